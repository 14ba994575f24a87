/*
 * Holds the text to style plus optional span settings; a null field means that style is not
 * applied.
 */
package com.brimeto.base.expand

data class TextSpanStyle(
    var text: String,
    var fontSize: Int? = null,
    var fontColor: Int? = null,
    var typeface: Int? = null,
    var backgroundColor: Int? = null,
    var strikeThrough: Boolean? = null,
    var underline: Boolean? = null,
    var subscript: Boolean? = null,
    var superscript: Boolean? = null,
    var link: LinkCallback? = null
)
