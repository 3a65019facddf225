/*
 * Exposes the views of a video list row and the static methods that create or attach them. Four
 * final fields hold the thumbnail card, the row's LinearLayout, the name text view and the
 * thumbnail image view, each set once in the protected constructor. inflate builds a new tree from
 * the row_layout_video_list11 resource, and bind wraps an existing one. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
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

@SuppressWarnings("unchecked")
public abstract class RowLayoutVideoList11Binding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvVideoThumb;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final TextView tvVideoName;
    @NonNull
    public final ImageView videoListThumb;

    protected RowLayoutVideoList11Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvVideoThumb
        , LinearLayout parentLayout
        , TextView tvVideoName
        , ImageView videoListThumb
    ) {
        // The observed-field count passes straight to ViewDataBinding. The subclass in this
        // package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored under the same name. The types differ, so a misordered call
        // fails to compile instead of swapping views.
        this.cvVideoThumb = cvVideoThumb;
        this.parentLayout = parentLayout;
        this.tvVideoName = tvVideoName;
        this.videoListThumb = videoListThumb;
    }

    @NonNull
    public static RowLayoutVideoList11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutVideoList11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the new tree joins root. When it is false, root only lends
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<RowLayoutVideoList11Binding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_video_list11, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLayoutVideoList11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutVideoList11Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent with false: the inflated tree is returned unattached.
        return androidx.databinding.ViewDataBinding.<RowLayoutVideoList11Binding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_layout_video_list11, null, false, bindingComponent);
    }
    @NonNull
    public static RowLayoutVideoList11Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowLayoutVideoList11Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the library building this class for the row_layout_video_list11
        // layout.
        return (RowLayoutVideoList11Binding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.row_layout_video_list11);
    }
}
