/*
 * Binds the category row layout by loading its views into a three-slot array and handing them to
 * the superclass constructor. Slot 0 holds the root, and the id table places the image view at
 * slot 1 and the title text view at slot 2. No variables or observable fields exist, so binding
 * work is only setting and clearing a dirty flag under the instance lock.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class RowLayoutCategoryListBindingImpl extends RowLayoutCategoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the array that mapBindings fills. The root is not listed
        // because it always takes index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cat, 1);
        sViewsWithIds.put(R.id.text_category_title, 2);
    }

    public RowLayoutCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes that array: one slot for the root plus one for each of the two ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowLayoutCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The root LinearLayout gets a layout tag string. setRootTag then links this binding to
        // the root view so the binding can be found from that view later.
        this.layoutMain.setTag("layout/row_layout_cat_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. executeBindings resets it to 0, and
                // hasPendingBindings reads it.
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
        // No variables are declared, so every id is reported as accepted and nothing is stored.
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
     * Starts with all 64 bits set. The initializer runs after super(...) returns, so the
     * invalidateAll call in the constructor body then replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
