/*
 * Wraps Glide behind a fluent builder: callers configure an ImageBuilder, and start() creates an
 * ImageLoader that runs load() once with it. load() picks Glide's lifecycle scope from the
 * fragment, activity or context given to with(), falling back to the target view's context. It
 * then applies the scale type, builds a corner-rounding transformation paired with CenterCrop or
 * FitCenter, and hands Glide the URL, placeholder, error image and listener. setUrl rewrites the
 * URL at the moment it is called, so limitWidth must be set before setUrl to affect the request.
 */
package com.brimeto.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.brimeto.base.R;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.CornerTransform;

public class ImageLoader {
    private ImageBuilder builder;


    private void load() {
        if (builder == null) {
            throw new RuntimeException("you need create ImageLoader with ImageBuilder");
        }
        // A destroyed activity returns here and leaves the view untouched, whereas a failure
        // inside the try below would set the placeholder. The fragment and context branches have
        // no such check.
        if (builder.activity != null && builder.activity.isDestroyed()) {
            return;
        }
        RequestManager manager;
        // Priority is fragment, then activity, then context, then the view's context. Each with()
        // factory sets at most one of the first three.
        try {
            if (builder.fragment != null) {
                manager = Glide.with(builder.fragment);
            } else if (builder.activity != null) {
                manager = Glide.with(builder.activity);
            } else if (builder.context != null) {
                manager = Glide.with(builder.context);
            } else {
                manager = Glide.with(builder.getTargetView().getContext());
            }
        } catch (Exception e) {
            // Only a positive placeholder id is applied on failure; the default 0 leaves the view
            // as it was.
            if (builder.placeHolder > 0) {
                builder.getTargetView().setImageResource(builder.placeHolder);
            }
            e.printStackTrace();
            return;
        }


        RequestOptions options = new RequestOptions();

        MultiTransformation multiTransformation = null;
        // The scale type reaches the view only when one was set. It also picks the transformation
        // below, where null matches neither CENTER_CROP nor FIT_CENTER.
        if (builder.scaleType != null) {
            builder.targetView.setScaleType(builder.scaleType);
        }
        // Each builder corner flag is passed negated to setExceptCorner. MultiTransformation
        // applies in order, so with CENTER_CROP and cornerDp 8 the image is cropped first, then
        // rounded by 8 dp converted to pixels.
        if (ImageView.ScaleType.CENTER_CROP == builder.getScaleType() && builder.getCornerDp() > 0) {
            CornerTransform transform = new CornerTransform(builder.getTargetView().getContext(), AppUtils.dp2Px(builder.getTargetView().getContext(), builder.getCornerDp()));
            transform.setExceptCorner(!builder.startTopCorner, !builder.endTopCorner, !builder.startBottomCorner, !builder.endBottomCorner);
            //设置图片的显示方式
            multiTransformation = new MultiTransformation<>(new CenterCrop(), transform);

        } else if (builder.getCornerDp() > 0) {
            CornerTransform transform = new CornerTransform(builder.getTargetView().getContext(), AppUtils.dp2Px(builder.getTargetView().getContext(), builder.getCornerDp()));
            transform.setExceptCorner(!builder.startTopCorner, !builder.endTopCorner, !builder.startBottomCorner, !builder.endBottomCorner);
            //设置图片的显示方式
            if (ImageView.ScaleType.FIT_CENTER == builder.getScaleType()) { // 完全显示不裁减时也要加入 圆角
                multiTransformation = new MultiTransformation<>(new FitCenter(), transform);
            } else {
                // Other scale types, including none, get only the corner transform, with no crop
                // or fit step.
                multiTransformation = new MultiTransformation<>(transform);
            }
        }

        // The default placeholder resource is used only when the placeholder id is negative.
        RequestOptions placeHolder = options.placeholder(builder.getPlaceHolder() >= 0 ? builder.getPlaceHolder() : R.mipmap.feed_app_icon_placeholder);
        RequestBuilder glideBuilder = manager
                .load(builder.getUrl())
                .error(builder.errorHolder)
                .addListener(builder.requestListener)
                .apply(placeHolder);
        // Without a corner radius no transformation is set here, leaving Glide's own defaults for
        // the view.
        if (multiTransformation != null) {
            glideBuilder.transform(multiTransformation);
        }
        // Exceptions from into() are printed and swallowed, so load() returns normally.
        try {
            glideBuilder.into(builder.getTargetView());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only start() constructs a loader, one per call, so each start issues a new request using the
     * builder's current values.
     */
    private ImageLoader(ImageBuilder builder) {
        this.builder = builder;
    }

    /**
     * Holds every request option. The setters return this for chaining, and all values except the
     * URL are read only when start() runs.
     */
    public static class ImageBuilder {


        private Fragment fragment;
        private Activity activity;
        private Context context;
        private ImageView targetView;
        private String url;
        private boolean startTopCorner = true;
        private boolean startBottomCorner = true;
        private boolean endTopCorner = true;
        private boolean endBottomCorner = true;
        private int cornerDp;
        private RequestListener requestListener;
        private int placeHolder;
        private int errorHolder;
        private ImageView.ScaleType scaleType;
        /**
         * Read only by setUrl, which appends it to the URL as a resize width; a value set after
         * setUrl never reaches the request.
         */
        private int limitWidth;


        public static ImageBuilder with(Activity activity) {
            ImageBuilder createBuilder = new ImageBuilder();
            createBuilder.activity = activity;
            return createBuilder;
        }

        public static ImageBuilder with(Context context) {
            ImageBuilder createBuilder = new ImageBuilder();
            createBuilder.context = context;
            return createBuilder;
        }

        public static ImageBuilder with(Fragment fragment) {
            ImageBuilder createBuilder = new ImageBuilder();
            createBuilder.fragment = fragment;
            return createBuilder;
        }

        /**
         * Leaves fragment, activity and context null, so load() takes Glide's scope from the
         * target view's context.
         */
        public static ImageBuilder with() {
            return new ImageBuilder();
        }


        public int getCornerDp() {
            return cornerDp;
        }

        public int getErrorHolder() {
            return errorHolder;
        }

        public int getLimitWidth() {
            return limitWidth;
        }

        public int getPlaceHolder() {
            return placeHolder;
        }

        public RequestListener getRequestListener() {
            return requestListener;
        }

        public ImageView.ScaleType getScaleType() {
            return scaleType;
        }

        public ImageView getTargetView() {
            return targetView;
        }

        public String getUrl() {
            return url;
        }

        public boolean isEndBottomCorner() {
            return endBottomCorner;
        }

        public boolean isEndTopCorner() {
            return endTopCorner;
        }

        public boolean isStartBottomCorner() {
            return startBottomCorner;
        }

        public boolean isStartTopCorner() {
            return startTopCorner;
        }

        public ImageBuilder setCornerDp(int cornerDp) {
            this.cornerDp = cornerDp;
            return this;
        }

        public ImageBuilder setEndBottomCorner(boolean endBottomCorner) {
            this.endBottomCorner = endBottomCorner;
            return this;
        }

        public ImageBuilder setEndTopCorner(boolean endTopCorner) {
            this.endTopCorner = endTopCorner;
            return this;
        }

        public ImageBuilder setErrorHolder(int errorHolder) {
            this.errorHolder = errorHolder;
            return this;
        }

        public ImageBuilder setLimitWidth(int limitWidth) {
            this.limitWidth = limitWidth;
            return this;
        }

        public ImageBuilder setPlaceHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public ImageBuilder setRequestListener(RequestListener requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        public ImageBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ImageBuilder setStartBottomCorner(boolean startBottomCorner) {
            this.startBottomCorner = startBottomCorner;
            return this;
        }

        public ImageBuilder setStartTopCorner(boolean startTopCorner) {
            this.startTopCorner = startTopCorner;
            return this;
        }

        public ImageBuilder setTargetView(ImageView targetView) {
            this.targetView = targetView;
            return this;
        }

        public ImageBuilder setUrl(String url) {
            if (url != null && !url.startsWith("http")) {
                url = String.format("https:%s", url);
            }
            if (limitWidth > 0) {
                this.url = String.format("%s?x-oss-process=image/resize,w_%s", url, limitWidth);
            } else {
                this.url = url;
            }
            return this;
        }

        public void start() {
            new ImageLoader(this).load();
        }

    }
}
