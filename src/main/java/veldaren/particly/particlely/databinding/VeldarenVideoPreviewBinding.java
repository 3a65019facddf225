/*
 * Binding for the veldaren_video_preview layout: it exposes the layout's views that have ids as
 * final fields and offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.veldaren_video_preview. The data binding
 * runtime answers with the concrete subclass for that layout id, such as
 * VeldarenVideoPreviewBindingImpl, which fills the fields through the protected constructor. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * component overloads are the only place the layout id is used.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the preview screen: the player area, its play sign and progress bar, and the banner slot.
 * The back, home and share buttons reach handleClick through android:onClick and have no field.
 * Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenVideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail;
    /**
     * Shown while the preview is paused and hidden while it plays, as MakeVideoTest checks.
     */
    @NonNull
    public final ImageView ivPlayVideo;
    @NonNull
    public final LinearLayout linearAds;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    @NonNull
    public final RelativeLayout viewMain;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * VeldarenVideoPreviewBindingImpl passes 0.
     */
    protected VeldarenVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail
        , ImageView ivPlayVideo
        , LinearLayout linearAds
        , ProgressBar progressBarExoplayer
        , RelativeLayout viewMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayerVideoDetail = exoPlayerVideoDetail;
        this.ivPlayVideo = ivPlayVideo;
        this.linearAds = linearAds;
        this.progressBarExoplayer = progressBarExoplayer;
        this.viewMain = viewMain;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * the layout params.
     */
    @NonNull
    public static VeldarenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenVideoPreviewBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_video_preview, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root element's layout_ attributes are ignored until the
     * view is added to one.
     */
    @NonNull
    public static VeldarenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenVideoPreviewBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_video_preview, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a veldaren_video_preview inflation.
     */
    @NonNull
    public static VeldarenVideoPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The ViewDataBinding that comes back is cast; this holds because the runtime builds the
     * subclass registered for this layout id.
     */
    @NonNull
    @Deprecated
    public static VeldarenVideoPreviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenVideoPreviewBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_video_preview);
    }
}
