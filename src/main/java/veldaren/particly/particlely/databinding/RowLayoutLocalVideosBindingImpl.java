/*
 * Wires the local video row into a six-slot array. The id table puts the card at slot 1, the two
 * thumbnails at slots 2 and 3, and the delete and share icons at slots 4 and 5, with the root
 * LinearLayout at slot 0. The constructor casts each slot into the base class, clears the root tag
 * and registers the binding on the root. Binding state is a single dirty flag guarded by the
 * instance lock.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class RowLayoutLocalVideosBindingImpl extends RowLayoutLocalVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_downloaded_images, 1);
        sViewsWithIds.put(R.id.iv_downloaded_thumb, 2);
        sViewsWithIds.put(R.id.iv_play_downloaded_thumb, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLayoutLocalVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one for the root plus five ids. A smaller count would leave index 5, used by
        // iv_share, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowLayoutLocalVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: ivDelete is the second view parameter but reads slot 4, and ivShare is
        // the last parameter and reads slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Unlike the other row bindings here, this one sets the root's tag to null rather than to
        // a layout string.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setVariable stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * 0xffffffffffffffffL is -1 as a long, so hasPendingBindings would report true. The
     * invalidateAll call in the constructor replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
