/*
 * Builds styled CharSequences for TextViews: icons placed before text with VerticalAlignImageSpan,
 * text runs with their own size and color, and colored highlights inside a string. Icon size comes
 * from the height DrawUtils measures for a sample string at the given text size, so icons scale
 * with the font. The getSpanTxt variants return an empty SpannableString instead of failing when
 * their arrays don't fit.
 */
package com.brimeto.base.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.List;

public class SpannableUtils {

    /**
     * 文字前面增加图标
     */
    public static SpannableString addDrawable(@DrawableRes int drawableRes, String tex,
                                              float textSize) {

        // Two spaces: the image span covers the first, and the second leaves a gap before the
        // text.
        SpannableString spannableString = new SpannableString("  " + tex);
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        int[] textWidthAndHeight = DrawUtils.calculateTextWidthAndHeight("测试文字行高", paint);
        Drawable drawable = ResourceUtils.getDrawable(drawableRes);
        int intrinsicWidth = drawable.getIntrinsicWidth();//获取图片的原始宽度
        int intrinsicHeight = drawable.getIntrinsicHeight();//获取图片的原始高度
        // Height is 80% of the measured text height (the second entry of the result), and width
        // keeps the drawable's aspect ratio. For example, text height 40 and a 60x30 drawable give
        // 64x32.
        drawable.setBounds(0, 0, (int) (intrinsicWidth
                * ((float) textWidthAndHeight[1] / intrinsicHeight) * 0.8),
                           (int) (textWidthAndHeight[1] * 0.8));
        VerticalAlignImageSpan span = new VerticalAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;

    }

    /**
     * 多个ImageSpan（image和string混用）
     */
    public static CharSequence addDrawables(@DrawableRes List<Integer> list,
                                            CharSequence charSequence, float textSize) {

        // Each resource id becomes its own two-space span, sized as in addDrawable, so icons
        // appear in list order. A null or empty list returns just charSequence.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        int[] textWidthAndHeight = DrawUtils.calculateTextWidthAndHeight("测试文字行高", paint);

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int drawableId = list.get(i);
                SpannableString dot = new SpannableString("  ");
                Drawable drawable = ResourceUtils.getDrawable(drawableId);
                int intrinsicWidth = drawable.getIntrinsicWidth();//获取图片的原始宽度
                int intrinsicHeight = drawable.getIntrinsicHeight();//获取图片的原始高度
                drawable.setBounds(0, 0, (int) (intrinsicWidth
                        * ((float) textWidthAndHeight[1] / intrinsicHeight) * 0.8),
                                   (int) (textWidthAndHeight[1] * 0.8));
                VerticalAlignImageSpan span = new VerticalAlignImageSpan(drawable);
                dot.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(dot);
            }
        }

        // charSequence goes after all icons and keeps any spans it carries.
        builder.append(charSequence);

        return builder;
    }

    /**
     * 显示SpannableString文字
     */
    public static Spannable getSpanTxt(String[] textArr, int[] textSizeArr, @ColorInt int[] colorArr) {
        if (textArr == null || textSizeArr == null || colorArr == null) {
            return new SpannableString("");
        }
        // Returns empty unless both style arrays are at least as long as textArr and the three
        // lengths add up to a multiple of three. For example, lengths 2, 2, 2 pass, while 2, 3, 2
        // add up to 7 and return empty.
        if ((textArr.length + textSizeArr.length + colorArr.length) % 3 != 0
                || textSizeArr.length < textArr.length || colorArr.length < textArr.length) {
            return new SpannableString("");
        }
        if (textArr.length == 0) {
            return new SpannableString("");
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        for (int i = 0; i < textArr.length; i++) {
            SpannableString colorPrice = new SpannableString(textArr[i]);
            colorPrice.setSpan(new ForegroundColorSpan(colorArr[i]), 0, colorPrice.length(),
                               Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with one argument takes the size in pixels, not sp.
            colorPrice.setSpan(new AbsoluteSizeSpan(textSizeArr[i]), 0, colorPrice.length(),
                               Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(colorPrice);
        }

        return ssb;
    }

    /**
     * 设置高亮文本
     */
    public static Spannable highLightText(String source, String[] highLightTexts, @ColorInt
            int[] colorArray) {
        // A null or empty source returns an empty span. highLightTexts must not be null, and
        // colorArray needs an entry for every index reached.
        String text = TextUtils.isEmpty(source) ? "" : source;
        if (TextUtils.isEmpty(text) || highLightTexts.length <= 0) {
            return new SpannableString(text);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int start = 0;
        int end = 0;
        for (int i = 0, icount = highLightTexts.length; i < icount; i++) {
            String highLightText = highLightTexts[i];
            if (!TextUtils.isEmpty(highLightText)) {
                if (source.contains(highLightText)) {
                    // Only the first occurrence is colored; with source "a-b-a" and "a", only
                    // index 0 to 1 is colored.
                    start = source.indexOf(highLightText);
                    end = start + highLightText.length();
                    ssb.setSpan(new ForegroundColorSpan(colorArray[i]), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        return ssb;
    }

    /**
     * 设置高亮文本
     */
    public static Spannable highLightText(String source, String lightText, @ColorInt int color) {
        return highLightText(source, new String[]{lightText}, new int[]{color});
    }

    /**
     * 显示SpannableString文字
     */
    public static Spannable getSpanTxt(String[] textArr, int[] textSizeArr) {
        if (textArr == null || textSizeArr == null) {
            return new SpannableString("");
        }
        if (textArr.length == 0) {
            return new SpannableString("");
        }
        // Unlike the three-array form, the two lengths must match exactly.
        if (textArr.length != textSizeArr.length) {
            return new SpannableString("");
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        for (int i = 0; i < textArr.length; i++) {
            SpannableString colorPrice = new SpannableString(textArr[i]);
            colorPrice.setSpan(new AbsoluteSizeSpan(textSizeArr[i]), 0, colorPrice.length(),
                               Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(colorPrice);
        }

        return ssb;
    }

}
