/*
 * Fills the help-center binding's four text-view fields from its layout and binds no data
 * variables. mapBindings places views into nine slots using the id map. The constructor passes
 * slots 4, 5, 3 and 6 to the parent in that order, then untags the root and schedules a rebind.
 * The one dirty bit follows the same cycle as the other bindings: invalidateAll sets it and
 * executeBindings clears it.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * 帮助中心
 */
public class ActivityUserHelpCenterBindingImpl extends ActivityUserHelpCenterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1, 2, 7 and 8 are located but are not given to the parent. Only the four text
        // views in slots 3 to 6 end up as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(2131231941, 2);
        sViewsWithIds.put(R.id.tv_other_service, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_other_login, 5);
        sViewsWithIds.put(R.id.tv_version_content, 6);
        sViewsWithIds.put(2131231985, 7);
        sViewsWithIds.put(2131231857, 8);
    }

    public ActivityUserHelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must exceed the largest slot index in the map, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityUserHelpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is fixed by the parent constructor's parameter order. Reordering
        // these casts would put the wrong text view into each field.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
