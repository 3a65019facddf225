/*
 * Gives typed access to the three views of one row_layout_category_list item. The inflate forms
 * all end in ViewDataBinding.inflateInternal with R.layout.row_layout_category_list, and the bind
 * forms end in ViewDataBinding.bind with that id; the short forms supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass built for the layout finds the
 * views and passes them to the protected constructor, so each inflated row carries its own binding
 * and its own set of views.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_layout_category_list: the category picture, the layoutMain root and the
 * title. Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class RowLayoutCategoryListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCat;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final TextView textCategoryTitle;

    /**
     * _localFieldCount is the number of observed fields the base class tracks for this binding.
     */
    protected RowLayoutCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCat
        , LinearLayout layoutMain
        , TextView textCategoryTitle
    ) {
        // The base class is set up first; each final field is then assigned once and never
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCat = ivCat;
        this.layoutMain = layoutMain;
        this.textCategoryTitle = textCategoryTitle;
    }

    /**
     * root supplies the layout parameters for the row's top view; with attachToRoot true the row
     * is also added to root.
     */
    @NonNull
    public static RowLayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<RowLayoutCategoryListBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_category_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the layout parameters written on the row's top view are dropped until
     * it is attached.
     */
    @NonNull
    @Deprecated
    public static RowLayoutCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<RowLayoutCategoryListBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_category_list, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a row_layout_category_list inflation.
     */
    @NonNull
    public static RowLayoutCategoryListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the mapper which binding class to build over the view; the result is
     * cast to this type.
     */
    @NonNull
    @Deprecated
    public static RowLayoutCategoryListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (RowLayoutCategoryListBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.row_layout_category_list);
    }
}
