// Stand-in for SuperTextView (com.github.chenBingX:SuperTextView, not served): a TextView whose background is
// drawn from a solid colour or a start/end gradient, rounded corners and a stroke. Only the members the app
// calls; no XML attributes of its own. This is a stand-in, not the library.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private int shaderStartColor;
    private int shaderEndColor;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCorner() {
        return corner;
    }

    public void setCorner(float corner) {
        this.corner = corner;
        updateBackground();
    }

    public void setCorner(int corner) {
        setCorner((float) corner);
    }

    public int getSolid() {
        return solid;
    }

    public void setSolid(int solid) {
        this.solid = solid;
        updateBackground();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        updateBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public int getShaderStartColor() {
        return shaderStartColor;
    }

    public void setShaderStartColor(int shaderStartColor) {
        this.shaderStartColor = shaderStartColor;
        updateBackground();
    }

    public int getShaderEndColor() {
        return shaderEndColor;
    }

    public void setShaderEndColor(int shaderEndColor) {
        this.shaderEndColor = shaderEndColor;
        updateBackground();
    }

    /**
     * Tints the compound drawables.
     */
    public void setDrawableTint(int color) {
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setTint(color);
            }
        }
    }

    private void updateBackground() {
        GradientDrawable background = new GradientDrawable();
        // A nonzero start or end colour alone switches to the top-to-bottom gradient here, unlike
        // SuperTextView, which draws its shader only once the shader is enabled. A nonzero solid
        // colour is ignored while either shader colour is set.
        if (shaderStartColor != 0 || shaderEndColor != 0) {
            background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            background.setColors(new int[]{shaderStartColor, shaderEndColor});
        } else {
            background.setColor(solid);
        }
        background.setCornerRadius(corner);
        if (strokeWidth > 0) {
            background.setStroke((int) strokeWidth, strokeColor);
        }
        setBackground(background);
    }
}
