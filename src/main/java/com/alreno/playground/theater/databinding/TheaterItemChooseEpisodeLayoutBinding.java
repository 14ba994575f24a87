/*
 * Declares the binding for one choose-episode list item. It holds seven public view references
 * (two images and five text views), the bindable ChooseEpisodeItemVM, and static factories. The
 * overloads without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component. Those inflate R.layout.theater_item_choose_episode_layout through inflateInternal or
 * bind an existing view from it. A concrete subclass implements setItemViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM;

public abstract class TheaterItemChooseEpisodeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final SuperTextView textView3;
    @NonNull
    public final SuperTextView textView4;
    @NonNull
    public final SuperTextView textView7;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView5;

    /**
     * Unlike the other bindings here, this field has no m prefix. It is set by the subclass's
     * setItemViewModel, read by getItemViewModel, and may be null.
     */
    @Bindable
    protected ChooseEpisodeItemVM itemViewModel;

    /**
     * Views are stored by position, not by parameter name: badgeImage goes to imageView2,
     * titleText to textView3, subtitleText to textView4, priceText to textView7, durationText to
     * textView6 and tagText to textView5.
     */
    protected TheaterItemChooseEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView badgeImage, SuperTextView titleText, SuperTextView subtitleText, SuperTextView priceText, TextView durationText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.imageView2 = badgeImage;
        this.textView3 = titleText;
        this.textView4 = subtitleText;
        this.textView7 = priceText;
        this.textView6 = durationText;
        this.textView5 = tagText;
    }

    public abstract void setItemViewModel(@Nullable ChooseEpisodeItemVM itemViewModel);

    @Nullable
    public ChooseEpisodeItemVM getItemViewModel() {
        return itemViewModel;
    }

    @NonNull
    public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TheaterItemChooseEpisodeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged. With attachToRoot false, root only
        // provides layout params.
        return ViewDataBinding.<TheaterItemChooseEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_choose_episode_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<TheaterItemChooseEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_choose_episode_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static TheaterItemChooseEpisodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, because the base bind resolves the binding class
        // from the layout id.
        return (TheaterItemChooseEpisodeLayoutBinding)bind(component, view, R.layout.theater_item_choose_episode_layout);
    }
}
