/*
 * Declares the binding type for veldaren_play_my_video, whose fields expose a PlayerView, two
 * ImageViews, a ProgressBar and a plain View. All the static inflate and bind overloads end in
 * ViewDataBinding. The short forms supply DataBindingUtil's default component, and the long forms
 * pass the layout id so the matching concrete subclass is created and then cast to this type. The
 * public fields are final and are filled once by the constructor, before any caller gets the
 * object.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of veldaren_play_my_video that carry ids. The constructor takes them in
 * alphabetical field order, and subclasses must pass them in that order.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenPlayMyVideoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail;
    /**
     * ibBack and ivPlayVideo are both ImageView, so passing them to the constructor in swapped
     * order compiles but mixes up the views.
     */
    @NonNull
    public final ImageView ibBack;
    @NonNull
    public final ImageView ivPlayVideo;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    @NonNull
    public final View viewMain;

    /**
     * _localFieldCount sizes the parent's table of observed objects; the concrete subclass passes
     * 0.
     */
    protected VeldarenPlayMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail
        , ImageView ibBack
        , ImageView ivPlayVideo
        , ProgressBar progressBarExoplayer
        , View viewMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayerVideoDetail = exoPlayerVideoDetail;
        this.ibBack = ibBack;
        this.ivPlayVideo = ivPlayVideo;
        this.progressBarExoplayer = progressBarExoplayer;
        this.viewMain = viewMain;
    }

    /**
     * With attachToRoot true, the new view is added to root. With a non-null root and false, root
     * only supplies layout params.
     */
    @NonNull
    public static VeldarenPlayMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenPlayMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenPlayMyVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_play_my_video, root, attachToRoot, bindingComponent);
    }
    /**
     * Has no parent argument: it inflates detached, as if root were null and attachToRoot were
     * false.
     */
    @NonNull
    public static VeldarenPlayMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenPlayMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenPlayMyVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_play_my_video, null, false, bindingComponent);
    }
    /**
     * view must be the root of a veldaren_play_my_video inflation, and the binding found for it is
     * cast to this type.
     */
    @NonNull
    public static VeldarenPlayMyVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenPlayMyVideoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenPlayMyVideoBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_play_my_video);
    }
}
