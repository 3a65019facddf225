/*
 * Gives callers typed access to the views of veldaren_video_making and to one included layout
 * binding, and provides the static factories that build it. inflate and bind overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated forms. Those pass the
 * layout id to ViewDataBinding, which builds the concrete subclass; its constructor passes the
 * views here in field order. layoutExportVideo is itself a binding, not a View, so its views are
 * reached through its own fields.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the video making screen: back, the player area with its thumbnail and progress bar, the
 * image list, export, the banner slot and the included export overlay. Fields are in alphabetical
 * order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenVideoMakingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnExportVideo;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail;
    /**
     * exoThumb and ibBack are both ImageView, so swapping them in the constructor compiles but
     * mixes up the views.
     */
    @NonNull
    public final ImageView exoThumb;
    @NonNull
    public final ImageView ibBack;
    /**
     * A nested binding with its own dirty state, which the concrete subclass invalidates, checks
     * and runs together with its own.
     */
    @NonNull
    public final LayoutExportVideoBinding layoutExportVideo;
    @NonNull
    public final LinearLayout linearAds;
    @NonNull
    public final ProgressBar progressBarExoplayer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImageList;
    @NonNull
    public final RelativeLayout viewMain;

    /**
     * _localFieldCount sizes the parent's table of observed objects, and the concrete subclass
     * passes 0. The nine views must arrive in the parameter order below, which is alphabetical by
     * field name.
     */
    protected VeldarenVideoMakingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnExportVideo
        , com.google.android.exoplayer2.ui.PlayerView exoPlayerVideoDetail
        , ImageView exoThumb
        , ImageView ibBack
        , LayoutExportVideoBinding layoutExportVideo
        , LinearLayout linearAds
        , ProgressBar progressBarExoplayer
        , androidx.recyclerview.widget.RecyclerView rvImageList
        , RelativeLayout viewMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExportVideo = btnExportVideo;
        this.exoPlayerVideoDetail = exoPlayerVideoDetail;
        this.exoThumb = exoThumb;
        this.ibBack = ibBack;
        this.layoutExportVideo = layoutExportVideo;
        this.linearAds = linearAds;
        this.progressBarExoplayer = progressBarExoplayer;
        this.rvImageList = rvImageList;
        this.viewMain = viewMain;
    }

    @NonNull
    public static VeldarenVideoMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the new view is added to root. With a non-null root and false, root
     * only supplies layout params.
     */
    @NonNull
    @Deprecated
    public static VeldarenVideoMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenVideoMakingBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_video_making, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VeldarenVideoMakingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, as if root were null and attachToRoot were false.
     */
    @NonNull
    @Deprecated
    public static VeldarenVideoMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenVideoMakingBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_video_making, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a veldaren_video_making inflation.
     */
    @NonNull
    public static VeldarenVideoMakingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding found for the view is cast to this type, so the view must come from this layout.
     */
    @NonNull
    @Deprecated
    public static VeldarenVideoMakingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenVideoMakingBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_video_making);
    }
}
