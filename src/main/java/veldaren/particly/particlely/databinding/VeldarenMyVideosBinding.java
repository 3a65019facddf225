/*
 * Declares the binding type for veldaren_my_videos and the static entry points that create it.
 * Each inflate or bind call without a component argument fills in DataBindingUtil's default
 * component and forwards to the deprecated overload. That overload passes the layout id to
 * ViewDataBinding, which builds the concrete subclass from the view tree and returns it cast to
 * this type. The two public final fields are how callers reach the back button and the included
 * list binding.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the My Videos screen: its back button and the included list body. Fields are in
 * alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenMyVideosBinding extends ViewDataBinding {

    @NonNull
    public final ContentHomeBinding contentCategoryData;
    @NonNull
    public final ImageView ibBack;

    /**
     * _localFieldCount sizes the parent's table of observed objects; the concrete subclass passes
     * 0.
     */
    protected VeldarenMyVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentHomeBinding contentCategoryData
        , ImageView ibBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCategoryData = contentCategoryData;
        this.ibBack = ibBack;
    }

    @NonNull
    public static VeldarenMyVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the new view is added to root. With a non-null root and false,
     * root only supplies layout params.
     */
    @NonNull
    @Deprecated
    public static VeldarenMyVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenMyVideosBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_my_videos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VeldarenMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    @Deprecated
    public static VeldarenMyVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenMyVideosBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_my_videos, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a veldaren_my_videos inflation.
     */
    @NonNull
    public static VeldarenMyVideosBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding found for the view is cast to this type, so the view must come from this layout.
     */
    @NonNull
    @Deprecated
    public static VeldarenMyVideosBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenMyVideosBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_my_videos);
    }
}
