/*
 * Holds the views of a local video row and the factory methods that produce them. Five final
 * fields hold the card, the delete and share icons and the two thumbnail image views, each
 * assigned once in the protected constructor. inflate creates a new tree from the
 * row_layout_local_videos resource, and bind attaches to an existing tree. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowLayoutLocalVideosBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvDownloadedImages;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDownloadedThumb;
    @NonNull
    public final ImageView ivPlayDownloadedThumb;
    @NonNull
    public final ImageView ivShare;

    protected RowLayoutLocalVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvDownloadedImages
        , ImageView ivDelete
        , ImageView ivDownloadedThumb
        , ImageView ivPlayDownloadedThumb
        , ImageView ivShare
    ) {
        // The superclass receives the component, root and observed-field count before any field is
        // set, because Java requires super() to run first.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters arrive in field-name order. Four of them are ImageViews, so a subclass that
        // passes them in the wrong order still compiles and silently swaps views.
        this.cvDownloadedImages = cvDownloadedImages;
        this.ivDelete = ivDelete;
        this.ivDownloadedThumb = ivDownloadedThumb;
        this.ivPlayDownloadedThumb = ivPlayDownloadedThumb;
        this.ivShare = ivShare;
    }

    @NonNull
    public static RowLayoutLocalVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutLocalVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root. With root null, nothing is
        // attached and attachToRoot has no effect.
        return androidx.databinding.ViewDataBinding.<RowLayoutLocalVideosBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_local_videos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLayoutLocalVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutLocalVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the tree detached, so its root keeps only its own layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<RowLayoutLocalVideosBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_local_videos, null, false, bindingComponent);
    }
    @NonNull
    public static RowLayoutLocalVideosBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutLocalVideosBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The generic bind result is cast to this type. A view inflated from another layout would
        // not produce this class.
        return (RowLayoutLocalVideosBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.row_layout_local_videos);
    }
}
