/*
 * Concrete binding for veldaren_play_video, which has no variables, expressions or includes.
 * Construction maps the inflated LinearLayout tree into nine slots, passes the eight views with
 * ids to the parent in its alphabetical field order, clears the root's tag and marks the binding
 * dirty. A single dirty flag under this object's lock is all the state there is: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package veldaren.particly.particlely.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import veldaren.particly.particlely.R;

public class VeldarenPlayVideoBindingImpl extends VeldarenPlayVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids take slots 1 to 8 in layout order. Slot 0 is the root LinearLayout, so
        // mapBindings is asked for nine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.tv_video_title, 2);
        sViewsWithIds.put(R.id.exo_player_video_detail, 3);
        sViewsWithIds.put(R.id.progress_bar_exoplayer, 4);
        sViewsWithIds.put(R.id.layout_download, 5);
        sViewsWithIds.put(R.id.pb_download, 6);
        sViewsWithIds.put(R.id.tv_download_progress, 7);
        sViewsWithIds.put(R.id.btn_use_template, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VeldarenPlayVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is root slot 0 plus the eight id slots; a smaller array would have no room for slot
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnUseTemplate comes first alphabetically and is taken from slot 8, while
     * tvVideoTitle comes last and is taken from slot 2.
     */
    private VeldarenPlayVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is set to null after mapBindings has run.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Leaves the flag at 1 after the all-ones initializer and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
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
        // The layout declares no variables, so every id is reported as set while nothing is kept.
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
            // With no expressions, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding is pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
