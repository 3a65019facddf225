/*
 * Declares the binding type for veldaren_play_video, whose eight fields expose TextViews, a
 * PlayerView, an ImageView, a LinearLayout and two ProgressBars. Every static factory ends in
 * ViewDataBinding with the veldaren_play_video layout id. The short overloads fill in
 * DataBindingUtil's default component, and the parentless inflate passes a null parent with
 * attachToRoot false. The object returned is the concrete subclass cast to this type, and its
 * public final fields are set once in the constructor.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the eight views of veldaren_play_video that carry ids. The constructor takes them in
 * alphabetical field order, and subclasses must pass them in that order.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenPlayVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnUseTemplate;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail;
    @NonNull
    public final ImageView ibBack;
    @NonNull
    public final LinearLayout layoutDownload;
    /**
     * pbDownload and progressBarExoplayer share a type, so passing them in the wrong order
     * compiles but swaps the views.
     */
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    /**
     * tvDownloadProgress, tvVideoTitle and btnUseTemplate are all TextView, so the compiler does
     * not catch an order mistake among them.
     */
    @NonNull
    public final TextView tvDownloadProgress;
    @NonNull
    public final TextView tvVideoTitle;

    /**
     * _localFieldCount sizes the parent's table of observed objects; the concrete subclass passes
     * 0.
     */
    protected VeldarenPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnUseTemplate
        , com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail
        , ImageView ibBack
        , LinearLayout layoutDownload
        , ProgressBar pbDownload
        , ProgressBar progressBarExoplayer
        , TextView tvDownloadProgress
        , TextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUseTemplate = btnUseTemplate;
        this.exoPlayerVideoDetail = exoPlayerVideoDetail;
        this.ibBack = ibBack;
        this.layoutDownload = layoutDownload;
        this.pbDownload = pbDownload;
        this.progressBarExoplayer = progressBarExoplayer;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvVideoTitle = tvVideoTitle;
    }

    @NonNull
    public static VeldarenPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated form takes the component explicitly, and the three-argument inflate forwards
     * here. With attachToRoot true the view is added to root; otherwise a non-null root only lends
     * layout params.
     */
    @NonNull
    @Deprecated
    public static VeldarenPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenPlayVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_play_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VeldarenPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static VeldarenPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenPlayVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_play_video, null, false, bindingComponent);
    }
    /**
     * view must be the root of a veldaren_play_video inflation, and the binding found for it is
     * cast to this type.
     */
    @NonNull
    public static VeldarenPlayVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenPlayVideoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenPlayVideoBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_play_video);
    }
}
