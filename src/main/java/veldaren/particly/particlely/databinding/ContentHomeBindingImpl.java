/*
 * Builds the content_home binding from an inflated view tree. The public constructor has
 * mapBindings walk the tree into an eight-slot array using the id table and the include table,
 * then casts the slots into the parent's fields, makes both included bindings its children and
 * tags the root. One dirty flag, touched only under this object's lock, drives the cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings checks it and the children, and
 * executeBindings clears it and runs the children.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class ContentHomeBindingImpl extends ContentHomeBinding  {

    /**
     * The included layouts hang directly under the root (slot 0) and are bound through the
     * mapper into their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; a view whose id is missing here is not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays run in parallel: include tag, target slot, layout; for example
        // layout_no_creations goes to slot 7 with R.layout.layout_no_creations.
        sIncludes.setIncludes(0,
            new String[] {"layout_no_internet", "layout_no_creations"},
            new int[] {6, 7},
            new int[] {R.layout.layout_no_internet, R.layout.layout_no_creations});
        // Slot 0 is the root; ids take slots 1 to 5 and the includes the rest, 8 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearAds, 1);
        sViewsWithIds.put(R.id.swipe_video_list, 2);
        sViewsWithIds.put(R.id.rv_video_list, 3);
        sViewsWithIds.put(R.id.progress_video_list, 4);
        sViewsWithIds.put(R.id.pb_load_more, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are computed inside the this(...) call because no statement may come before
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (LayoutNoCreationsBinding) bindings[7]
            , (LayoutNoInternetBinding) bindings[6]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Registering as parent lets a rebind requested by either include run through this
        // binding.
        setContainedBinding(this.layoutNoInternet);
        setContainedBinding(this.layoutNoCreation);
        // The cast needs the layout's root to stay a RelativeLayout; the tag lets the mapper
        // recognise this root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag("layout/content_home_0");
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Must come last: it calls into both includes, which are only set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The includes are invalidated as well, so one call refreshes all three bindings.
        layoutNoInternet.invalidateAll();
        layoutNoCreation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        if (layoutNoCreation.hasPendingBindings()) {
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
        return false;
    }

    /**
     * The flag is cleared before the children run, so an invalidation that arrives meanwhile sets
     * it again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNoInternet);
        executeBindingsOn(layoutNoCreation);
    }
    /**
     * All bits set at creation, so the binding counts as pending until executeBindings runs once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
