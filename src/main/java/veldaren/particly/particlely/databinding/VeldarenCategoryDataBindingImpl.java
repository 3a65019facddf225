/*
 * Binds the veldaren_category_data layout. Its LinearLayout root holds four views with ids and an
 * included content_home layout. The public constructor runs mapBindings over the inflated root to
 * fill a six-slot array. The private constructor hands those slots to the parent's fields, adopts
 * the include as a child and marks everything dirty. After that, invalidateAll, hasPendingBindings
 * and executeBindings each act first on this binding's one dirty bit and then pass on to
 * contentCategoryData, because the layout has no variables or observed fields of its own.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class VeldarenCategoryDataBindingImpl extends VeldarenCategoryDataBinding  {

    /**
     * The included layouts hang directly under the root (slot 0) and are bound through the
     * mapper into their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"content_home"},
            new int[] {5},
            new int[] {R.layout.content_home});
        // Slot 0 is the root; ids take slots 1 to 4 and the includes the rest, 6 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.ib_filter, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VeldarenCategoryDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view with an id, and each include, into
        // the slot given by the two static tables. The length 6 must be the highest slot plus one;
        // here the highest is the include's slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VeldarenCategoryDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (ContentHomeBinding) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Makes contentCategoryData a child of this binding, so its rebind requests go through
        // this one instead of being scheduled on their own.
        setContainedBinding(this.contentCategoryData);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("layout/veldaren_category_data_0");
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so a single executeBindings pass refreshes both.
        contentCategoryData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, because the include keeps its own state; true here
        // means pending even when this binding's own flag is 0.
        if (contentCategoryData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the parent, so false is returned for every field and no
        // observed change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the include runs, so an invalidateAll that arrives during
            // the include's pass leaves a fresh pending bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentCategoryData);
    }
    /**
     * All bits set at creation, so the binding counts as pending until executeBindings runs once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
