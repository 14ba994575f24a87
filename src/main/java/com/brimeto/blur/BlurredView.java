package com.brimeto.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimeto.base.utils.BitmapUtils;

/**
 * Shows an image with a blurred copy laid over it; the blurred level sets how much of the copy
 * shows, from 0 (sharp) to 100 (fully blurred).
 */
public class BlurredView extends RelativeLayout {

    /**
     * The copy is shrunk by this factor and stretched back, which blurs it.
     */
    private static final int BLUR_SCALE = 8;

    private final ImageView originImg;
    private final ImageView blurredImg;
    private boolean blurEnabled;

    public BlurredView(Context context) {
        super(context);
        originImg = addImage();
        blurredImg = addImage();
        blurredImg.setAlpha(0f);
    }

    private ImageView addImage() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    /**
     * Until this is called the image stays sharp whatever the level.
     */
    public void enableBlurredView() {
        blurEnabled = true;
    }

    public void setBlurredLevel(int level) {
        if (blurEnabled) {
            blurredImg.setAlpha(Math.max(0, Math.min(100, level)) / 100f);
        }
    }

    public void setBlurredImg(Drawable drawable) {
        originImg.setImageDrawable(drawable);
        if (drawable == null) {
            blurredImg.setImageDrawable(null);
            return;
        }
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        blurredImg.setImageBitmap(BitmapUtils.zoomImage(bitmap,
                Math.max(bitmap.getWidth() / BLUR_SCALE, 1), Math.max(bitmap.getHeight() / BLUR_SCALE, 1)));
    }
}
