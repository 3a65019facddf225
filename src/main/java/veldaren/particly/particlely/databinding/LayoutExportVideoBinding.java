/*
 * Gives typed access to the two views of the layout_export_video layout. The inflate forms all
 * reach ViewDataBinding.inflateInternal with R.layout.layout_export_video, and the bind forms
 * reach ViewDataBinding.bind with that id; the short forms supply the default component. The
 * subclass built for the layout finds both views and hands them to the protected constructor,
 * which keeps them for the life of the binding.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the export overlay of VideoMaking: the overlay layout and its progress bar (0 to 100).
 * Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutExportVideoBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar cpExportProgress;
    @NonNull
    public final RelativeLayout rlExportVideo;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected LayoutExportVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar cpExportProgress
        , RelativeLayout rlExportVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpExportProgress = cpExportProgress;
        this.rlExportVideo = rlExportVideo;
    }

    /**
     * With attachToRoot true the inflated views are also added to root; otherwise root only shapes
     * their layout parameters.
     */
    @NonNull
    public static LayoutExportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutExportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutExportVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_export_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the top view's layout parameters are dropped until the caller
     * attaches it.
     */
    @NonNull
    @Deprecated
    public static LayoutExportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutExportVideoBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_export_video, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a layout_export_video inflation.
     */
    @NonNull
    public static LayoutExportVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id selects the binding class the mapper builds; the cast assumes it matches this
     * type.
     */
    @NonNull
    @Deprecated
    public static LayoutExportVideoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutExportVideoBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.layout_export_video);
    }
}
