package me.goldze.mvvmhabit.binding.viewadapter.edittext;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * 文本控件的下划线绑定
 */
public class ViewAdapter {

    /**
     * Sets the text when one is given, and turns the underline on or off.
     */
    @BindingAdapter(value = {"bottomLineText", "showBottomLine"}, requireAll = false)
    public static void setBottomLine(TextView textView, CharSequence text, boolean showBottomLine) {
        if (text != null) {
            textView.setText(text);
        }
        int flags = textView.getPaintFlags();
        textView.setPaintFlags(showBottomLine ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
