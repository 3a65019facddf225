/*
 * Declares the view handles for the image list row and the static methods that create them. Three
 * final fields hold the card container, the plus icon and the image view, and are set once in the
 * protected constructor. inflate builds a new view tree from the row_layout_image_list resource,
 * while bind wraps a tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the matching deprecated overload.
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
public abstract class RowLayoutImageListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvParentLayout;
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final ImageView ivVideoImage;

    protected RowLayoutImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvParentLayout
        , ImageView ivPlus
        , ImageView ivVideoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and assigned only here, so callers read the views directly with no
        // id lookups.
        this.cvParentLayout = cvParentLayout;
        this.ivPlus = ivPlus;
        this.ivVideoImage = ivVideoImage;
    }

    @NonNull
    public static RowLayoutImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the new tree is added to root. With false, root only supplies
        // layout parameters. inflateInternal builds the binding for the new tree as part of
        // inflation.
        return androidx.databinding.ViewDataBinding.<RowLayoutImageListBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_image_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLayoutImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new tree stays detached and gets no layout
        // parameters from a parent.
        return androidx.databinding.ViewDataBinding.<RowLayoutImageListBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_image_list, null, false, bindingComponent);
    }
    @NonNull
    public static RowLayoutImageListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutImageListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result of the library bind is cast to this type. The cast holds only for a view
        // inflated from row_layout_image_list.
        return (RowLayoutImageListBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.row_layout_image_list);
    }
}
