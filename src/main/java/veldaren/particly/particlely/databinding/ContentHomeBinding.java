/*
 * Gives typed access to the views of the content_home layout and creates that access by inflating
 * a new tree or binding an existing one. Every inflate form ends in
 * ViewDataBinding.inflateInternal with R.layout.content_home, and every bind form ends in
 * ViewDataBinding.bind with the same id; the short forms only add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass picked for the layout finds the
 * views and passes them to the protected constructor, which stores them.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the body of the list screens: the banner slot, the pull-to-refresh grid, its two progress
 * bars and the included try-again and empty-state blocks. Fields are in alphabetical order and set
 * once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ContentHomeBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view: the empty-state button and layout are reached through
     * its own fields.
     */
    @NonNull
    public final LayoutNoCreationsBinding layoutNoCreation;
    /**
     * Also a child binding; the retry button and its layout are one level further down.
     */
    @NonNull
    public final LayoutNoInternetBinding layoutNoInternet;
    @NonNull
    public final LinearLayout linearAds;
    @NonNull
    public final ProgressBar pbLoadMore;
    @NonNull
    public final ProgressBar progressVideoList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeVideoList;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 0.
     */
    protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutNoCreationsBinding layoutNoCreation
        , LayoutNoInternetBinding layoutNoInternet
        , LinearLayout linearAds
        , ProgressBar pbLoadMore
        , ProgressBar progressVideoList
        , androidx.recyclerview.widget.RecyclerView rvVideoList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeVideoList
    ) {
        // The base class is set up first; each final field is then assigned exactly once and never
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoCreation = layoutNoCreation;
        this.layoutNoInternet = layoutNoInternet;
        this.linearAds = linearAds;
        this.pbLoadMore = pbLoadMore;
        this.progressVideoList = progressVideoList;
        this.rvVideoList = rvVideoList;
        this.swipeVideoList = swipeVideoList;
    }

    /**
     * root supplies the layout parameters of the top view, and with attachToRoot true the new
     * views are also added to it.
     */
    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.content_home and returns the binding built for it; the other inflate forms
     * end here or in the parentless form below.
     */
    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.content_home, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, the layout parameters written on the top view are dropped until the caller
     * adds it to a container.
     */
    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.content_home, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a content_home inflation.
     */
    @NonNull
    public static ContentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the mapper which binding class to build over the view; the result is
     * cast to this type.
     */
    @NonNull
    @Deprecated
    public static ContentHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ContentHomeBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.content_home);
    }
}
