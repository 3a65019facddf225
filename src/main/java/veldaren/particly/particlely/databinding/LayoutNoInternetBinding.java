/*
 * Gives typed access to the two views of the layout_no_internet layout. All inflate forms end in
 * ViewDataBinding.inflateInternal with R.layout.layout_no_internet, and the bind forms in
 * ViewDataBinding.bind with that id; the short forms pass the default component. The subclass
 * built for the layout finds both views and passes them to the protected constructor; an outer
 * layout that includes this one keeps an instance of this type.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the try-again block of a list screen: its hidden layout and the retry button. Fields are in
 * alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutNoInternetBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnTryAgain;
    @NonNull
    public final LinearLayout layoutTryAgain;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnTryAgain
        , LinearLayout layoutTryAgain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.layoutTryAgain = layoutTryAgain;
    }

    /**
     * With attachToRoot true the views are added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_no_internet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the top view's layout parameters are not applied until it is
     * attached.
     */
    @NonNull
    @Deprecated
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_no_internet, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a layout_no_internet inflation.
     */
    @NonNull
    public static LayoutNoInternetBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which binding class the mapper builds; the result is cast to this
     * type.
     */
    @NonNull
    @Deprecated
    public static LayoutNoInternetBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutNoInternetBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.layout_no_internet);
    }
}
