/*
 * Builds the image list row binding from an inflated tree. mapBindings fills a four-slot array
 * using the id table, and the constructor passes slots 1 to 3 to the base class. The root
 * LinearLayout in slot 0 has no id entry and is kept only in a private field. With no variables
 * and no observed fields, rebinding only clears a dirty flag.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class RowLayoutImageListBindingImpl extends RowLayoutImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the constructor: iv_plus is slot 3 and
        // iv_video_image is slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_parent_layout, 1);
        sViewsWithIds.put(R.id.iv_video_image, 2);
        sViewsWithIds.put(R.id.iv_plus, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowLayoutImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowLayoutImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. ivPlus reads
        // slot 3 before ivVideoImage reads slot 2. Swapping them would still compile and would
        // give each field the other image view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // The root has no id entry in the table, so mapBindings places it at index 0. Only this
        // private field keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/row_layout_image_list_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 and calling requestRebind schedules executeBindings, which clears the
                // flag back to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll call sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
