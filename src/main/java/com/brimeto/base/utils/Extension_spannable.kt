/*
 * Spannable extensions that style the first occurrence of a substring. insertLink turns it into a
 * clickable, colored link, and updateTextStyle applies each non-null style field of a
 * TextSpanStyle. Offsets are found in the separate content string, so content must match the
 * Spannable's text or the spans land in the wrong place. Both return the same Spannable for
 * chaining, and the caller still has to assign it to the TextView.
 */
package com.brimeto.base.utils

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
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
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 插入链接富文本，插入后调用textView.text = span生效
 */
fun Spannable.insertLink(
    content: String,
    linkText: String?,
    textView: TextView,
    @ColorInt linkColor: Int,
    underline: Boolean = true,
    onClick: (View) -> Unit
): Spannable {
    if (linkText != null) {
        if (content.contains(linkText)) {
            // Only the first match is linked; for content "read the terms" and linkText "terms",
            // the span covers indices 9 to 14.
            val linkStart = content.indexOf(linkText)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor
                        ds.isUnderlineText = underline
                    }
                }, linkStart, linkStart + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The movement method is what lets taps reach the ClickableSpan, and the transparent
        // highlight hides the press color. This runs even when linkText does not occur in content.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
    return this
}

/**
 * 更新文本样式
 */
fun Spannable.updateTextStyle(
    content: String,
    target: TextSpanStyle
): Spannable {
    if (TextUtils.isEmpty(content)) return this
    // An empty target text leaves the Spannable unchanged, since an empty string would match at
    // index 0.
    if (target.text.isNotEmpty()) {
        if (content.contains(target.text)) {
            val start = content.indexOf(target.text)
            val end = start + target.text.length
            target.fontColor?.run {
                setSpan(ForegroundColorSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.fontSize?.run {
                // The true flag makes fontSize a dp value rather than pixels.
                val absSpan = AbsoluteSizeSpan(this, true)
                setSpan(absSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.typeface?.run {
                val typeface = StyleSpan(this)
                setSpan(typeface, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.backgroundColor?.run {
                setSpan(BackgroundColorSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.strikeThrough?.run {
                setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.underline?.run {
                setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.subscript?.run {
                setSpan(SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            target.superscript?.run {
                setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    }
    return this
}
