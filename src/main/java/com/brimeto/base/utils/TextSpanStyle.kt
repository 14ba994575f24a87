/*
 * Mutable data holder that pairs a text string with optional style values such as size, colors and
 * decorations; every style field is nullable and defaults to null.
 */
package com.brimeto.base.utils

data class TextSpanStyle(
    var text: String,
    var fontSize: Int? = null,
    var fontColor: Int? = null,
    var typeface: Int? = null,
    var backgroundColor: Int? = null,
    var strikeThrough: Boolean? = null,
    var underline: Boolean? = null, //下划线
    var subscript: Boolean? = null, //下标
    var superscript: Boolean? = null, //上标
)
