/*
 * Gives typed access to the two views of the layout_no_creations layout. Each inflate form ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_no_creations, and each bind form in
 * ViewDataBinding.bind with that id, the short forms adding the default component. The subclass
 * built for the layout finds both views and passes them to the protected constructor; when the
 * layout is included elsewhere, the outer binding holds an instance of this type.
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
 * Holds the empty-state block of a list screen: its hidden layout and the start-creating button.
 * Fields are in alphabetical order and set once by the subclass constructor.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutNoCreationsBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnStartCreating;
    @NonNull
    public final LinearLayout layoutStartCreating;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected LayoutNoCreationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnStartCreating
        , LinearLayout layoutStartCreating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCreating = btnStartCreating;
        this.layoutStartCreating = layoutStartCreating;
    }

    /**
     * With attachToRoot true the views are added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutNoCreationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNoCreationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutNoCreationsBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_no_creations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNoCreationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the top view's layout parameters are not applied until it is
     * attached.
     */
    @NonNull
    @Deprecated
    public static LayoutNoCreationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutNoCreationsBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.layout_no_creations, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a layout_no_creations inflation.
     */
    @NonNull
    public static LayoutNoCreationsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id decides which binding class the mapper builds; the result is cast to this
     * type.
     */
    @NonNull
    @Deprecated
    public static LayoutNoCreationsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutNoCreationsBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.layout_no_creations);
    }
}
