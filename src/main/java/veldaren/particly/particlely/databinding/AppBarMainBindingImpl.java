/*
 * Concrete app_bar_main binding. mapBindings fills five slots from sViewsWithIds and sIncludes: 0
 * the root LinearLayout, 1 the toolbar, 2 img_filter, 3 category_btn and 4 the content_home
 * binding. The private constructor then casts each slot into the parent's fields. It holds no
 * variables and forwards invalidation, pending checks and execution to the nested content binding,
 * so one rebind of the app bar also reaches the list body.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    /**
     * The included layouts hang directly under the root (slot 0) and are bound through the
     * mapper into their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"content_home"},
            new int[] {4},
            new int[] {R.layout.content_home});
        // Slot 0 is the root; ids take slots 1 to 3 and the includes the rest, 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot decides which bindings entry the constructor reads, so changing a number
        // here means changing the casts below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_filter, 2);
        sViewsWithIds.put(R.id.category_btn, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ContentHomeBinding) bindings[4]
            , (ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Registered so content_home is rebound together with this binding.
        setContainedBinding(this.contentHome);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag names the layout on the root view.
        this.mboundView0.setTag("layout/app_bar_main_0");
        setRootTag(root);
        // Dirty at creation, so a rebind is requested before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too gives executeBindingsOn work to run in it.
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested content binding counts as pending here.
        if (contentHome.hasPendingBindings()) {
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
        // No observable fields are bound, so data changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change made during execution sets the flag
            // again.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass.
        executeBindingsOn(contentHome);
    }
    /**
     * All bits set at creation, so the binding counts as pending until executeBindings runs once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
