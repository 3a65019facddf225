/*
 * Exposes the views of a video list row that hosts a native ad, along with static methods that
 * inflate or bind the row_video_list_native_ad layout. Eighteen final fields cover the ad text
 * views, the call-to-action button, the icon, the MediaView and NativeAdView from the Google
 * Mobile Ads library, the rating bar, the card, and several RelativeLayout and LinearLayout
 * groups. The protected constructor sets every field once, taking its parameters in the same order
 * as the fields. The factory overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package veldaren.particly.particlely.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import veldaren.particly.particlely.utils.RoundRectCornerImageView;

@SuppressWarnings("unchecked")
public abstract class RowVideoListNativeAdBinding extends ViewDataBinding {

    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    /**
     * The subclass casts slot 11 to this type, so the view with id ad_icon must be of it.
     */
    @NonNull
    public final RoundRectCornerImageView adIcon;
    /**
     * MediaView and NativeAdView come from the Google Mobile Ads library. A view of another type
     * in their slots would fail the cast in the subclass.
     */
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final TextView adPrice;
    @NonNull
    public final RatingBar adStars;
    @NonNull
    public final TextView adStore;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final androidx.cardview.widget.CardView cvVideoThumb;
    @NonNull
    public final RelativeLayout llbottom;
    @NonNull
    public final LinearLayout llprice;
    @NonNull
    public final RelativeLayout profile;
    @NonNull
    public final RelativeLayout rlNoadView;
    @NonNull
    public final RelativeLayout rladView;
    @NonNull
    public final RelativeLayout rladtext;
    @NonNull
    public final RelativeLayout rlmain;

    protected RowVideoListNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adAdvertiser
        , TextView adBody
        , Button adCallToAction
        , TextView adHeadline
        , RoundRectCornerImageView adIcon
        , MediaView adMedia
        , TextView adPrice
        , RatingBar adStars
        , TextView adStore
        , NativeAdView adView
        , androidx.cardview.widget.CardView cvVideoThumb
        , RelativeLayout llbottom
        , LinearLayout llprice
        , RelativeLayout profile
        , RelativeLayout rlNoadView
        , RelativeLayout rladView
        , RelativeLayout rladtext
        , RelativeLayout rlmain
    ) {
        // The subclass in this package passes 0 as the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments keep the parameter order. Several parameters share a type (five TextViews,
        // five RelativeLayouts), so a subclass that passes those views out of order still compiles
        // and puts the wrong view in a field.
        this.adAdvertiser = adAdvertiser;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.cvVideoThumb = cvVideoThumb;
        this.llbottom = llbottom;
        this.llprice = llprice;
        this.profile = profile;
        this.rlNoadView = rlNoadView;
        this.rladView = rladView;
        this.rladtext = rladtext;
        this.rlmain = rlmain;
    }

    @NonNull
    public static RowVideoListNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowVideoListNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated row is added to root. Otherwise root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<RowVideoListNativeAdBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_video_list_native_ad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowVideoListNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowVideoListNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false: the row is inflated detached.
        return androidx.databinding.ViewDataBinding.<RowVideoListNativeAdBinding>inflateInternal(inflater, veldaren.particly.particlely.R.layout.row_video_list_native_ad, null, false, bindingComponent);
    }
    @NonNull
    public static RowVideoListNativeAdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowVideoListNativeAdBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds for views inflated from row_video_list_native_ad.
        return (RowVideoListNativeAdBinding)bind(bindingComponent, view, veldaren.particly.particlely.R.layout.row_video_list_native_ad);
    }
}
