/*
 * Data-binding adapters for plain views. They build a GradientDrawable background from color
 * strings and dp sizes, swap to a solid color while a view is pressed, map a boolean to VISIBLE or
 * GONE, and set android:background from a color string. In both background adapters, a color
 * string that cannot be parsed is caught and printed, and the view keeps its previous background.
 */
package com.brimeto.base.binding.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.utils.DensityUtils;

public class ViewAdapter {


    /**
     * Gradient beats a single color, and a gradient needs both startColor and endColor. Per-corner
     * radii apply only if at least one is nonzero, and a positive radius then replaces them with
     * one uniform value. For example, radius=8 and topLeftRadius=4 gives 8dp on all four corners.
     */
    @BindingAdapter(value = {"color", "startColor", "endColor", "radius", "topLeftRadius", "topRightRadius",
            "bottomLeftRadius", "bottomRightRadius", "strokeWidth", "strokeColor"}, requireAll = false)
    public static void setBackground(View view, String color, String startColor, String endColor, float radius,
                                     float topLeftRadius, float topRightRadius, float bottomLeftRadius,
                                     float bottomRightRadius, float strokeWidth, String strokeColor){
        try {
            GradientDrawable drawable = new GradientDrawable();

            if (!TextUtils.isEmpty(startColor)&& !TextUtils.isEmpty(endColor)){
                int start = Color.parseColor(startColor);
                int end = Color.parseColor(endColor);
                drawable.setColors(new int[]{start, end});
            }else  if (!TextUtils.isEmpty(color)){
                drawable.setColor(Color.parseColor(color));
            }
            if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0){
                // GradientDrawable expects an x,y pair per corner in the order top-left,
                // top-right, bottom-right, bottom-left, so each corner's dp value fills two slots.
                float[] radii = new float[8];
                radii[0] = radii[1] = DensityUtils.dp2px(topLeftRadius);
                radii[2] = radii[3] = DensityUtils.dp2px(topRightRadius);
                radii[4] = radii[5] = DensityUtils.dp2px(bottomRightRadius);
                radii[6] = radii[7] = DensityUtils.dp2px(bottomLeftRadius);
                drawable.setCornerRadii(radii);
            }

            if (radius > 0){
                drawable.setCornerRadius(DensityUtils.dp2px(radius));
            }
            // strokeColor must parse whenever strokeWidth is positive. Otherwise the exception
            // skips the setBackground call below and the view keeps its old background.
            if (strokeWidth > 0){
                drawable.setStroke(DensityUtils.dp2px(strokeWidth), Color.parseColor(strokeColor));
            }
            view.setBackground(drawable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"v_press_color"}, requireAll = false)
    public static void setPressColor(View view, int pressColor) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Captured once, when the adapter runs. On release the view returns to this drawable,
            // not to whatever background it had at press time.
            Drawable originalBackground = view.getBackground();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(pressColor);
                } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL
                        || event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.setBackground(originalBackground);
                }
                // The event is not consumed, so click and long-click handling still see it.
                return false;
            }
        });
    }

    /**
     * @param isShow 是否显示
     */
    @BindingAdapter({"visibility"})
    public static void setVisibility(View view, boolean isShow) {
        // false maps to GONE, so the hidden view also gives up its layout space.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @BindingAdapter("android:background")
    public static void setBackground(View view, String color){
        try {
            view.setBackgroundColor(Color.parseColor(color));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
