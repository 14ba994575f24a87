/*
 * A reusable title bar that inflates its own layout, holding back and close icons, a title, right
 * and extra text buttons and a divider line, then configures these from XML attributes. The
 * constructor runs initView, initAttr and setListener in that order: the child views must be found
 * before attributes are applied, and the bar then becomes the click listener of its four clickable
 * children. onClick routes each tap to an IClickListener when one is set. Without one, only the
 * back icon reacts, finishing the activity AppManager reports as current. SampleClickListenerImpl
 * supplies default behaviour that callers extend, overriding only the callbacks they need.
 */
package com.brimeto.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeto.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.AppUtils;

public class CommonTitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * The ctb_theme attribute value is matched against these constants in switchTheme; any other
     * value leaves the colours unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleTheme {
        // 浅色
        int themeLight = 0;
        // 深色
        int themeDark = 1;
    }

    /**
     * Theme read from ctb_theme in initAttr, where it also picks the right and extra colour
     * fallbacks; stays 0 (light) when no attributes are given.
     */
    private int theme;
    private IClickListener clickListener;

    private ImageView closeIcon;
    private ImageView backIcon;
    private TextView titleView;
    private TextView rightTxtView;
    private TextView extraTxtView;
    private View lineView;

    public CommonTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces any id given in the layout XML, and every bar in a
        // hierarchy carries this same id.
        setId(R.id.ctb_title);
        initView(context);
        initAttr(context, attrs, defStyleAttr);
        setListener();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        this.backIcon = findViewById(R.id.iv_back);
        this.closeIcon = findViewById(R.id.iv_close);
        this.titleView = findViewById(R.id.tv_title);
        this.rightTxtView = findViewById(R.id.tv_right_btn);
        this.extraTxtView = findViewById(R.id.tv_extra_btn);
        this.lineView = findViewById(R.id.v_line);
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // The placeholder only survives when attrs is null, because setTitle(title) below always
        // runs and clears the text if ctb_title is missing.
        if (isInEditMode()) {
            setTitle("自定义标题");
        }
        // A bar created without attributes keeps the inflated layout's defaults; its click
        // listeners are still attached by the constructor.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        this.theme = ta.getInteger(R.styleable.CommonTitleBar_ctb_theme, 0);
        // Theme colours are applied first so that the explicit colour attributes read below can
        // override them.
        switchTheme(this.theme);

        boolean showBack = ta.getBoolean(R.styleable.CommonTitleBar_ctb_show_back, true);
        showBack(showBack);

        boolean showClose = ta.getBoolean(R.styleable.CommonTitleBar_ctb_show_close, false);
        showClose(showClose);
        // A missing ctb_close_color yields a null list, which clears any tint; mutate keeps the
        // tint from reaching other users of the same drawable.
        ColorStateList tint = ta.getColorStateList(R.styleable.CommonTitleBar_ctb_close_color);
        if (closeIcon.getDrawable() != null) {
            closeIcon.getDrawable().mutate().setTintList(tint);
        }

        String backTxt = ta.getString(R.styleable.CommonTitleBar_ctb_back_title);
        int backTxtRes = ta.getResourceId(R.styleable.CommonTitleBar_ctb_back_icon, 0);
        // setBackIcon ignores null, so the layout's back image stays unless ctb_back_icon is set.
        Drawable backIcon = ta.getDrawable(R.styleable.CommonTitleBar_ctb_back_icon);
        setBackIcon(backIcon);

        String title = ta.getString(R.styleable.CommonTitleBar_ctb_title);
        // Sizes are read in pixels, with defaults of 18dp for the title and 16dp for the text
        // buttons, converted by dp2Px.
        int titleSize = ta.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_title_size, AppUtils.dp2Px(context, 18));
        int titleColor = ta.getColor(R.styleable.CommonTitleBar_ctb_title_color, 0xffffffff);
        setTitle(title);
        setTitleSize(titleSize);
        // The colour is applied only when the attribute is present; otherwise the colour set by
        // switchTheme stays.
        if (ta.hasValue(R.styleable.CommonTitleBar_ctb_title_color)) {
            setTitleColor(titleColor);
        }

        boolean showRight = ta.getBoolean(R.styleable.CommonTitleBar_ctb_show_right, false);
        String rightTxt = ta.getString(R.styleable.CommonTitleBar_ctb_right_txt);
        int rightSize = ta.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_right_size, AppUtils.dp2Px(context, 16));
        int rightColor = ta.getColor(R.styleable.CommonTitleBar_ctb_right_color, this.theme== TitleTheme.themeDark ? 0x00ffffff : 0x00333333);
        int rightRes = ta.getResourceId(R.styleable.CommonTitleBar_ctb_right_icon, 0);
        showRight(showRight);
        setRightTxt(rightTxt);
        setRightTxtSize(rightSize);
        if (ta.hasValue(R.styleable.CommonTitleBar_ctb_right_color)) {
            setRightTxtColor(rightColor);
        }
        setRightTxtIcon(rightRes);

        boolean showExtra = ta.getBoolean(R.styleable.CommonTitleBar_ctb_show_extra, false);
        String extraTxt = ta.getString(R.styleable.CommonTitleBar_ctb_extra_txt);
        int extraTxtSize = ta.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_extra_size, AppUtils.dp2Px(context, 16));
        int extraTxtColor = ta.getColor(R.styleable.CommonTitleBar_ctb_extra_color, this.theme== TitleTheme.themeDark ? 0x00ffffff : 0x00333333);
        int extraRes = ta.getResourceId(R.styleable.CommonTitleBar_ctb_extra_icon, 0);
        showExtra(showExtra);
        setExtraTxt(extraTxt);
        setExtraTxtSize(extraTxtSize);
        if (ta.hasValue(R.styleable.CommonTitleBar_ctb_extra_color)) {
            setExtraTxtColor(extraTxtColor);
        }
        setExtraTxtIcon(extraRes);

        boolean showLine = ta.getBoolean(R.styleable.CommonTitleBar_ctb_show_line, false);
        showLine(showLine);

        // Returns the TypedArray to the system, so it must come after the last attribute read.
        ta.recycle();
    }

    /**
     * Puts the icon at the start of the text, with explicit bounds set to its minimum size because
     * setCompoundDrawables draws nothing without bounds; res 0, meaning the attribute is absent,
     * leaves the view unchanged.
     */
    private void setDrawable(TextView view, int res){
        if (res > 0) {
            Drawable drawable = getResources().getDrawable(res);
            drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The light theme paints every text and the back icon white; the dark theme makes the title
     * black and the back icon and both text buttons #333333.
     */
    private void switchTheme(int theme) {
        switch (theme) {
            case TitleTheme.themeLight:
                int lightTitleColor = Color.parseColor("#ffffff");
                setTitleColor(lightTitleColor);
                setRightTxtColor(lightTitleColor);
                setExtraTxtColor(lightTitleColor);
                setBackColor(lightTitleColor);
                break;
            case TitleTheme.themeDark:
                int darkTitleColor = Color.parseColor("#000000");
                int darkRightColor = Color.parseColor("#333333");
                setTitleColor(darkTitleColor);
                setRightTxtColor(darkRightColor);
                setExtraTxtColor(darkRightColor);
                setBackColor(darkRightColor);
                break;
            default:
                break;
        }
    }

    private void setListener() {
        closeIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        rightTxtView.setOnClickListener(this);
        extraTxtView.setOnClickListener(this);
    }

    public boolean isShowClose() {
        return this.closeIcon.getVisibility() == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // With no listener, a back tap falls back to finishing the current activity, while close,
        // right and extra taps are ignored.
        if (clickListener == null) {
            if (v.getId() == R.id.iv_back && AppManager.getAppManager().getCurrentActivity() != null) {
                Activity activity = AppManager.getAppManager().getCurrentActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }

        // Dispatch by child id; only the four children wired in setListener reach this method.
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            clickListener.onCloseClick(v);
        } else if (viewId == R.id.tv_extra_btn) {
            clickListener.onExtraClick(v);
        } else if (viewId == R.id.tv_right_btn) {
            clickListener.onRightClick(v);
        } else if (viewId == R.id.iv_back) {
            clickListener.onBackClick(v);
        }
    }

    public void setBackColor(int color) {
        // setImageTintList needs API 21; below that the back icon keeps its own colours.
        if (Build.VERSION.SDK_INT >= 21) {
            backIcon.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public void setBackIcon(Drawable res) {
        if (res != null) {
            backIcon.setImageDrawable(res);
        }
    }

    /**
     * Passing null restores the fallback behaviour in onClick.
     */
    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setExtraTxt(CharSequence extraTxt) {
        extraTxtView.setText(extraTxt);
    }

    public void setExtraTxtColor(int color) {
        extraTxtView.setTextColor(color);
    }

    public void setExtraTxtIcon(int res) {
        setDrawable(extraTxtView, res);
    }

    public void setExtraTxtSize(int size) {
        // Sizes of zero or less are ignored and keep the current size; the unit is pixels,
        // matching getDimensionPixelSize in initAttr.
        if (size > 0) {
            extraTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setRightTxt(CharSequence rightTxt) {
        rightTxtView.setText(rightTxt);
    }

    public void setRightTxtColor(int color) {
        rightTxtView.setTextColor(color);
    }

    public void setRightTxtIcon(int res) {
        setDrawable(rightTxtView, res);
    }

    public void setRightTxtSize(int size) {
        if (size > 0) {
            rightTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(int size) {
        if (size > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void showBack(boolean show) {
        // GONE rather than INVISIBLE, so a hidden element gives up its space in the layout;
        // showClose, showExtra, showLine and showRight below work the same way.
        this.backIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void showClose(boolean show) {
        this.closeIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void showExtra(boolean show) {
        this.extraTxtView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLine(boolean show) {
        this.lineView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRight(boolean show) {
        this.rightTxtView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * One callback per clickable part; implementers must cover all four or extend
     * SampleClickListenerImpl instead.
     */
    public interface IClickListener {
        void onBackClick(View view);
        void onCloseClick(View view);
        void onRightClick(View view);
        void onExtraClick(View view);
    }

    public static class SampleClickListenerImpl implements IClickListener {
        @Override
        public void onBackClick(View view) {
            // A null view makes this callback a no-op.
            if (view == null) {
                return;
            }
            // Finishes whichever activity AppManager reports as current, which is not necessarily
            // the one hosting this bar.
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onCloseClick(View view) {
            // Close finishes the activity at the top of AppManager's activity stack rather than
            // the current activity.
            finish();
        }

        /**
         * Right and extra taps do nothing by default; subclasses override them.
         */
        @Override
        public void onRightClick(View view) {

        }

        @Override
        public void onExtraClick(View view) {

        }

        private void finish() {
            // The emptiness check comes first so that peek is never called on an empty stack.
            if (!AppManager.getActivityStack().empty()) {
                Activity activity = AppManager.getActivityStack().peek();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
