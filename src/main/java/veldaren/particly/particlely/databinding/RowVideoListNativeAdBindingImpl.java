/*
 * Builds the native ad row binding from an eighteen-slot array. The id table assigns seventeen
 * view ids to slots 1 through 17, and mapBindings puts the root at slot 0. The constructor casts
 * every slot into the base class, with the root RelativeLayout becoming rlmain, which gets a
 * layout tag and is registered with this binding. No variables or observed fields exist, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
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

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.utils.RoundRectCornerImageView;

public class RowVideoListNativeAdBindingImpl extends RowVideoListNativeAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table, not the constructor order. For example, ad_view is slot
        // 2 but adView is the tenth base parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.rladView, 3);
        sViewsWithIds.put(R.id.rladtext, 4);
        sViewsWithIds.put(R.id.ad_media, 5);
        sViewsWithIds.put(R.id.llprice, 6);
        sViewsWithIds.put(R.id.ad_price, 7);
        sViewsWithIds.put(R.id.ad_store, 8);
        sViewsWithIds.put(R.id.ad_body, 9);
        sViewsWithIds.put(R.id.profile, 10);
        sViewsWithIds.put(R.id.ad_icon, 11);
        sViewsWithIds.put(R.id.ad_headline, 12);
        sViewsWithIds.put(R.id.ad_advertiser, 13);
        sViewsWithIds.put(R.id.ad_stars, 14);
        sViewsWithIds.put(R.id.llbottom, 15);
        sViewsWithIds.put(R.id.ad_call_to_action, 16);
        sViewsWithIds.put(R.id.rlNoadView, 17);
    }

    public RowVideoListNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus 17 ids. The highest index used is 17 (rlNoadView), so a smaller
        // count would leave that view out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowVideoListNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: adAdvertiser reads slot 13 because R.id.ad_advertiser maps to 13.
        // rlmain, the last parameter, reads slot 0, the root.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (Button) bindings[16]
            , (TextView) bindings[12]
            , (RoundRectCornerImageView) bindings[11]
            , (MediaView) bindings[5]
            , (TextView) bindings[7]
            , (RatingBar) bindings[14]
            , (TextView) bindings[8]
            , (NativeAdView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // The layout tag goes on the root, and setRootTag then links this binding to it.
        this.rlmain.setTag("layout/row_video_list_native_ad_0");
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one pending rebind. requestRebind schedules executeBindings,
                // which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read consistent with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the only binding work, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll call sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
