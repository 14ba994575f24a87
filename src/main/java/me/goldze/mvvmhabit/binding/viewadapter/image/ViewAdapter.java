/*
 * Binding adapter that loads a network image into an ImageView with Glide. It supports an optional
 * placeholder and optional rounding of each corner. The radius is given in dp and converted
 * through AppUtils before CornerTransform applies it.
 */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.CornerTransform;

/**
 * 网络图片绑定
 */
public class ViewAdapter {

    /**
     * Loads url with Glide. With a positive radius (dp) the image is centre-cropped and its
     * corners rounded; a corner flag of false keeps that corner square, null counts as true.
     * An empty url shows the placeholder only.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "radius", "startTopCorner", "endTopCorner",
            "startBottomCorner", "endBottomCorner"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int radius,
                                   Boolean startTopCorner, Boolean endTopCorner,
                                   Boolean startBottomCorner, Boolean endBottomCorner) {
        // With no url, the placeholder is set directly and Glide is not used. If placeholderRes is
        // also 0, the view keeps whatever it already showed.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        // 0 is the value when the attribute is omitted, so it means no placeholder. The same
        // drawable is shown if loading fails.
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        if (radius > 0) {
            CornerTransform corner = new CornerTransform(imageView.getContext(), AppUtils.dp2Px(imageView.getContext(), radius));
            // The flags are inverted: setExceptCorner receives true for each corner to leave
            // square. For example, startTopCorner false with the others null gives (true, false,
            // false, false), so only the start-top corner stays square.
            corner.setExceptCorner(Boolean.FALSE.equals(startTopCorner), Boolean.FALSE.equals(endTopCorner),
                    Boolean.FALSE.equals(startBottomCorner), Boolean.FALSE.equals(endBottomCorner));
            // CenterCrop runs first, so the corners are rounded on the final cropped bitmap.
            request = request.transform(new MultiTransformation<>(new CenterCrop(), corner));
        }
        request.into(imageView);
    }
}
