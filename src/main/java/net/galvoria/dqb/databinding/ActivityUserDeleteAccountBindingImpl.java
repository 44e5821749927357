/*
 * Fills the delete-account binding's view fields from the inflated layout and binds no data.
 * mapBindings uses the id map to place views into a seven-slot array. The constructor hands four
 * of those slots to the parent, untags the root and schedules a first rebind. The dirty flag goes
 * to 0x1 on invalidateAll and back to 0 on executeBindings, and hasPendingBindings reports only
 * whether it is nonzero.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

/**
 * 删除账号
 */
public class ActivityUserDeleteAccountBindingImpl extends ActivityUserDeleteAccountBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2, the title layout and the raw-id view, are filled but are not passed to
        // the parent. Slots 3 to 6 become the button, frame, hint and notice fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(2131231173, 2);
        sViewsWithIds.put(R.id.delete_button, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.hint_text, 5);
        sViewsWithIds.put(R.id.notice_text, 6);
    }

    public ActivityUserDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slot 0, the root, plus slots 1 through 6 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUserDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order, so the notice
        // text comes from slot 6 and the hint text from slot 5.
        super(bindingComponent, root
            , (RoundButton) bindings[3]
            , (FrameLayout) bindings[4]
            , (RoundTextView) bindings[6]
            , (TextView) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single full-rebind bit and asks for a
        // rebind pass.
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
