/*
 * Applies the styles set in a TextSpanStyle as spans over the first occurrence of its text inside
 * a string. The String extension wraps the string in a SpannableString and passes it to the
 * Spannable extension. That extension takes positions from allText and sets them on the receiver,
 * so both must hold the same characters. When a LinkCallback is set, its TextView is switched to
 * link movement so taps reach the callback.
 */
package com.brimeto.base.expand

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View

fun Spannable.updateTextStyle(allText: String, target: TextSpanStyle): Spannable {
    // Returns the receiver unchanged for empty input or when the target text is absent, so no span
    // gets invalid bounds.
    if (TextUtils.isEmpty(allText) || target.text.length <= 0 || !allText.contains(target.text)) return this
    // Only the first match is styled: for "Hello world" and "world", start is 6 and end is 11.
    val start = allText.indexOf(target.text)
    val end = start + target.text.length
    target.fontColor?.let {
        this.setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    target.fontSize?.let {
        // The false argument means the size is in pixels, not density-independent pixels.
        this.setSpan(AbsoluteSizeSpan(it, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    target.typeface?.let {
        // The value is a style constant such as Typeface.BOLD, not a Typeface object.
        this.setSpan(StyleSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    target.backgroundColor?.let {
        this.setSpan(BackgroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    target.strikeThrough?.let {
        if (it) {
            this.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    target.underline?.let {
        if (it) {
            this.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    target.subscript?.let {
        if (it) {
            this.setSpan(SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    target.superscript?.let {
        if (it) {
            this.setSpan(SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    target.link?.let {
        this.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                target.link?.onClick(widget)
            }

            // Without fontColor the link uses the paint's link color, and it is underlined only
            // when underline is true.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = target.fontColor ?: ds.linkColor
                ds.isUnderlineText = target.underline ?: false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes touches to the ClickableSpan, and the transparent highlight
        // hides the background shown while the link is pressed.
        it.getTextView().movementMethod = LinkMovementMethod.getInstance()
        it.getTextView().highlightColor = Color.TRANSPARENT
    }
    return this
}

fun String.updateTextStyle(target: TextSpanStyle): Spannable = SpannableString(this).updateTextStyle(this, target)
