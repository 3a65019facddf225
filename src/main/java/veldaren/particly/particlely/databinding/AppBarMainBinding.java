/*
 * Abstract binding for app_bar_main, giving typed non-null access to three views and the nested
 * content_home binding. Its inflate and bind overloads differ only in whether a parent and a
 * component are supplied. All of them reach ViewDataBinding with app_bar_main's id, so a binding
 * made here always matches that layout. AppBarMainBindingImpl maps the views and calls the
 * protected constructor.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the app bar of MainActivity: its toolbar, the filter button, the category button and the
 * included list body. Back and search reach handleClick through android:onClick and have no field.
 * Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class AppBarMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout categoryBtn;
    @NonNull
    public final ContentHomeBinding contentHome;
    @NonNull
    public final ImageView imgFilter;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * A subclass must pass the views in this order, categoryBtn, contentHome, imgFilter, toolbar,
     * whatever slots they came from.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout categoryBtn
        , ContentHomeBinding contentHome
        , ImageView imgFilter
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryBtn = categoryBtn;
        this.contentHome = contentHome;
        this.imgFilter = imgFilter;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same one the deprecated form would otherwise be given
        // explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.app_bar_main, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a app_bar_main inflation.
     */
    @NonNull
    public static AppBarMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binding goes through the layout id, so the view is treated as app_bar_main.
        return (AppBarMainBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.app_bar_main);
    }
}
