/*
 * Abstract binding for activity_main that exposes the included app bar's binding as appBarLayout.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * activity_main's id, and passes DataBindingUtil's default component when none is given. The
 * binding declares no variables, so it only gives typed access to views. ActivityMainBindingImpl
 * supplies the constructor arguments.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds MainActivity's screen: only the included app bar, which holds every view. Fields are in
 * alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarMainBinding appBarLayout;

    /**
     * _localFieldCount is the number of observed fields; ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarMainBinding appBarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a activity_main inflation.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id is passed, so the view is bound as activity_main.
        return (ActivityMainBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.activity_main);
    }
}
