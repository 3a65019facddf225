/*
 * Concrete binding for veldaren_video_making: a FrameLayout root with eight views that have ids
 * and an included layout_export_video. Construction maps the tree into ten slots, passes the eight
 * views and the include binding to the parent in its alphabetical order, adopts the include as a
 * child, tags the root and marks everything dirty. After that, this binding's single dirty bit and
 * the include's own state move together. invalidateAll sets both, hasPendingBindings checks both,
 * and executeBindings clears this one and then runs the include.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class VeldarenVideoMakingBindingImpl extends VeldarenVideoMakingBinding  {

    /**
     * The included layouts hang directly under the root (slot 0) and are bound through the
     * mapper into their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_export_video"},
            new int[] {9},
            new int[] {R.layout.layout_export_video});
        // Slot 0 is the root; ids take slots 1 to 8 and the includes the rest, 10 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.view_main, 2);
        sViewsWithIds.put(R.id.exo_player_video_detail, 3);
        sViewsWithIds.put(R.id.exo_thumb, 4);
        sViewsWithIds.put(R.id.progress_bar_exoplayer, 5);
        sViewsWithIds.put(R.id.rv_image_list, 6);
        sViewsWithIds.put(R.id.btn_export_video, 7);
        sViewsWithIds.put(R.id.linearAds, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VeldarenVideoMakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, ids 1 to 8 and the include at 9. Moving an id slot or the include
        // index past 9 means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnExportVideo comes first in field order and is taken from slot 7, viewMain
     * comes last and is taken from slot 2, and layoutExportVideo is the include in slot 9.
     */
    private VeldarenVideoMakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LayoutExportVideoBinding) bindings[9]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (RelativeLayout) bindings[2]
            );
        // Makes the export layout's binding a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutExportVideo);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag("layout/veldaren_video_making_0");
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Called after every field is assigned; it drops the all-ones flag to 1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used.
                mDirtyFlags = 0x1L;
        }
        // Passed on so the export layout refreshes in the same pass.
        layoutExportVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; true here keeps the binding pending even when its
        // own flag is 0.
        if (layoutExportVideo.hasPendingBindings()) {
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
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so an invalidateAll during that run leaves this
            // binding pending again.
            mDirtyFlags = 0;
        }
        // Runs the export layout's pending bindings; this binding has no expressions of its own.
        executeBindingsOn(layoutExportVideo);
    }
    /**
     * All bits set at creation, so the binding counts as pending until executeBindings runs once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
