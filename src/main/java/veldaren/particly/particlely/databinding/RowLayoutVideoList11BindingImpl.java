/*
 * Builds the video list row binding from a four-slot array. The id table puts the card at slot 1,
 * the thumbnail image at slot 2 and the name text at slot 3. Slot 0 is the root LinearLayout,
 * which the base class exposes as parentLayout. With no variables or observed fields, the binding
 * methods only set and clear a dirty flag.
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

public class RowLayoutVideoList11BindingImpl extends RowLayoutVideoList11Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the thumbnail image and slot 3 holds the name text. The constructor must
        // read them in that arrangement.
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.video_list_thumb, 2);
        sViewsWithIds.put(R.id.tv_video_name, 3);
    }

    public RowLayoutVideoList11BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowLayoutVideoList11BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow base parameter order. parentLayout takes slot 0, the root, so the root
        // is public here. tvVideoName takes slot 3 and videoListThumb takes slot 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Tags the root view with a layout string, then setRootTag links this binding to it.
        this.parentLayout.setTag("layout/row_layout_video_list_0");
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
        // The lock pairs with the writes in invalidateAll and executeBindings, so all three
        // methods see one consistent value.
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
            // No expressions need evaluating, so executing bindings only marks the work done.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll call sets the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
