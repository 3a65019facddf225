/* Stand-in for the androidx data binding runtime (not served here): the base of the generated
 * bindings. Maps a layout's views into slots (root tag, binding_N tags, ids, included layouts) and
 * runs pending bindings on the main thread. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    /** Root view -> its binding, as setRootTag records it. */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs the bindings at once; when the root is not attached to a window, the androidx
            // runnable first waits until it is.
            executePendingBindings();
        }
    };

    /**
     * bindingComponent and localFieldCount are both ignored; the androidx class keeps the
     * component and an observer slot per local field, so nothing here watches observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Records the binding in a static weak map; the androidx class stores it as a tag on the view
     * itself, so here the view's tags are left untouched.
     */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sRootBindings) {
            return sRootBindings.get(view);
        }
    }

    /** The binding of an included layout runs its bindings through the binding that holds it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Posts one executePendingBindings to the main thread; further requests wait for that one. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted through a Handler; on newer platforms the androidx class waits for the next frame
        // through Choreographer, and it also holds back while a set lifecycle owner is not
        // started.
        sUiHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Fills numBindings slots from the tree under root: the root's "layout/<name>_0" tag gives
     * slot 0, a "binding_N" tag slot N, an id in viewsWithIds its slot. An included layout's root
     * (by its id's slot or by its "layout/<name>_0" tag) is bound through the mapper and its
     * binding fills the slot; its views are left to that binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return; // the root of a layout bound on its own keeps its views
        }
        final Object objTag = view.getTag();
        final String tag = objTag instanceof String ? (String) objTag : null;
        if (!isRoot && includes != null && bindIncluded(bindingComponent, view, tag, bindings, includes, viewsWithIds)) {
            return;
        }
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(bindingComponent, viewGroup.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Binds view into an include slot if its id's slot or its root tag names an included layout. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View view, String tag, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        final int idSlot = viewsWithIds != null && view.getId() > 0 ? viewsWithIds.get(view.getId(), -1) : -1;
        String name = null;
        if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
            name = tag.substring("layout/".length(), tag.length() - 2);
        }
        for (int i = 0; i < includes.layouts.length; i++) {
            if (includes.layouts[i] == null) {
                continue;
            }
            for (int j = 0; j < includes.layouts[i].length; j++) {
                final int slot = includes.indexes[i][j];
                final boolean matches = slot == idSlot || includes.layouts[i][j].equals(name);
                if (matches && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i][j]);
                    return true;
                }
            }
        }
        return false;
    }

    private static int parseTagInt(String str, int startIndex) {
        try {
            return Integer.parseInt(str.substring(startIndex));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Layouts included by each bound view: names, target slots and layout ids, per parent slot. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
