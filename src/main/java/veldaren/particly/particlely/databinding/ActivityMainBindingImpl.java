/*
 * Concrete activity_main binding. mapBindings walks the inflated tree into two slots: slot 0 is
 * the root LinearLayout and slot 1 is the app bar's own binding. The constructor registers that
 * child as contained, tags the root and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings each forward to the child, so pending work anywhere in the app bar is seen
 * and run from here. With no variables, a single dirty bit is all the state it keeps.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * The included layouts hang directly under the root (slot 0) and are bound through the
     * mapper into their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Two slots: 0 for the root and 1 for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must match the slots used in sIncludes, since each view or include is placed
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (AppBarMainBinding) bindings[1]
            );
        // Makes the app bar binding part of this one, so the two are rebound together.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag names the layout on the root view.
        this.mboundView0.setTag("layout/activity_main_0");
        setRootTag(root);
        // Dirty at creation, so a rebind is requested before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, because executeBindings here only runs the child's own
        // pending work.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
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
        // No observable fields are bound, so a change is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change made during execution sets the flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }
    /**
     * All bits set at creation, so the binding counts as pending until executeBindings runs once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
