/*
 * Binds a layout of 54 mapped views under a RelativeLayout root, and keeps only the root and two
 * TextViews as fields. The constructor fills a 55-slot array, hands slots 0, 3 and 5 to the
 * superclass, clears the root's tag, attaches the binding to the root and marks it dirty. No
 * variable or observable is bound, so executeBindings only clears the dirty flag, and
 * hasPendingBindings turns false after the first pass.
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

public class LiveZqZbBssjtjBindingImpl extends LiveZqZbBssjtjBinding {

    // layout view ids mapped to their binding indexes
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot, and the slots run from 1 to 54 with no gaps,
        // which is why the array below needs 55 places.
        sViewsWithIds.put(2131231800, 1);
        sViewsWithIds.put(2131232666, 2);
        sViewsWithIds.put(R.id.out_time, 3);
        sViewsWithIds.put(2131232670, 4);
        sViewsWithIds.put(R.id.bf_home_score, 5);
        sViewsWithIds.put(2131232725, 6);
        sViewsWithIds.put(2131232485, 7);
        sViewsWithIds.put(2131232498, 8);
        sViewsWithIds.put(2131231661, 9);
        sViewsWithIds.put(2131231674, 10);
        sViewsWithIds.put(2131232486, 11);
        sViewsWithIds.put(2131232499, 12);
        sViewsWithIds.put(2131231662, 13);
        sViewsWithIds.put(2131231675, 14);
        sViewsWithIds.put(2131232489, 15);
        sViewsWithIds.put(2131232502, 16);
        sViewsWithIds.put(2131231665, 17);
        sViewsWithIds.put(2131231678, 18);
        sViewsWithIds.put(2131232490, 19);
        sViewsWithIds.put(2131232503, 20);
        sViewsWithIds.put(2131231666, 21);
        sViewsWithIds.put(2131231679, 22);
        sViewsWithIds.put(2131232491, 23);
        sViewsWithIds.put(2131232504, 24);
        sViewsWithIds.put(2131231667, 25);
        sViewsWithIds.put(2131231680, 26);
        sViewsWithIds.put(2131232492, 27);
        sViewsWithIds.put(2131232505, 28);
        sViewsWithIds.put(2131231668, 29);
        sViewsWithIds.put(2131231681, 30);
        sViewsWithIds.put(2131232493, 31);
        sViewsWithIds.put(2131232506, 32);
        sViewsWithIds.put(2131231669, 33);
        sViewsWithIds.put(2131231682, 34);
        sViewsWithIds.put(2131232494, 35);
        sViewsWithIds.put(2131232507, 36);
        sViewsWithIds.put(2131231670, 37);
        sViewsWithIds.put(2131231683, 38);
        sViewsWithIds.put(2131232495, 39);
        sViewsWithIds.put(2131232508, 40);
        sViewsWithIds.put(2131231671, 41);
        sViewsWithIds.put(2131231684, 42);
        sViewsWithIds.put(2131232496, 43);
        sViewsWithIds.put(2131232509, 44);
        sViewsWithIds.put(2131231672, 45);
        sViewsWithIds.put(2131231685, 46);
        sViewsWithIds.put(2131232487, 47);
        sViewsWithIds.put(2131232500, 48);
        sViewsWithIds.put(2131231663, 49);
        sViewsWithIds.put(2131231676, 50);
        sViewsWithIds.put(2131232488, 51);
        sViewsWithIds.put(2131232501, 52);
        sViewsWithIds.put(2131231664, 53);
        sViewsWithIds.put(2131231677, 54);
    }

    public LiveZqZbBssjtjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is slot 0 for the root plus the 54 slots listed above, so adding a mapping means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }
    private LiveZqZbBssjtjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: slot 5 is bf_home_score, slot 3 is
        // out_time, and slot 0 is the root, cast to RelativeLayout.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the root's tag once mapping is done, and setRootTag then lets the binding be
        // looked up from the root view.
        this.butLayout.setTag(null);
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
        // Nothing is bound here, and clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
