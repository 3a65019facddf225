/*
 * Gives typed access to the category screen's veldaren_category_data layout, including the list
 * body as a nested binding. The inflate forms end in ViewDataBinding.inflateInternal with
 * R.layout.veldaren_category_data, and the bind forms in ViewDataBinding.bind with that id; the
 * short forms add the default component. The concrete subclass finds the toolbar views and the
 * included body and passes them to the protected constructor, which stores them once.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the category screen: its toolbar with back, title and filter, and the included list body.
 * Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class VeldarenCategoryDataBinding extends ViewDataBinding {

    /**
     * A child binding, not a view: the list, its progress bars and refresh layout are reached as
     * contentCategoryData.rvVideoList and so on, and the try-again and empty-state views one level
     * deeper again.
     */
    @NonNull
    public final ContentHomeBinding contentCategoryData;
    @NonNull
    public final ImageView ibBack;
    @NonNull
    public final ImageView ibFilter;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * _localFieldCount is the number of observed fields the base class tracks for this binding.
     */
    protected VeldarenCategoryDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentHomeBinding contentCategoryData
        , ImageView ibBack
        , ImageView ibFilter
        , TextView textTitle
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base class is set up first; each final field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCategoryData = contentCategoryData;
        this.ibBack = ibBack;
        this.ibFilter = ibFilter;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    /**
     * root supplies the layout parameters for the top view; with attachToRoot true the views are
     * also added to it.
     */
    @NonNull
    public static VeldarenCategoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VeldarenCategoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenCategoryDataBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_category_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VeldarenCategoryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the top view's layout parameters are dropped until the caller
     * attaches it.
     */
    @NonNull
    @Deprecated
    public static VeldarenCategoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<VeldarenCategoryDataBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.veldaren_category_data, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a veldaren_category_data inflation.
     */
    @NonNull
    public static VeldarenCategoryDataBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the mapper which binding class to build over the view; the result is
     * cast to this type.
     */
    @NonNull
    @Deprecated
    public static VeldarenCategoryDataBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (VeldarenCategoryDataBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.veldaren_category_data);
    }
}
