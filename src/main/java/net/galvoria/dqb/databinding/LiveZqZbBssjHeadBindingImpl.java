/*
 * Binds a layout whose root is a RelativeLayout with three more mapped views, none of which
 * receives data. The constructor maps the views into a four-slot array, clears the root's tag,
 * attaches the binding to the root and marks it dirty. executeBindings only clears the dirty flag,
 * so after the first pass hasPendingBindings reports false until invalidateAll runs again.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LiveZqZbBssjHeadBindingImpl extends LiveZqZbBssjHeadBinding {

    // layout view ids mapped to their binding indexes
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231211, 1);
        sViewsWithIds.put(2131231209, 2);
        sViewsWithIds.put(2131231214, 3);
    }

    public LiveZqZbBssjHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root, plus indexes 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiveZqZbBssjHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so this call replaces the all-ones start value
        // of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
