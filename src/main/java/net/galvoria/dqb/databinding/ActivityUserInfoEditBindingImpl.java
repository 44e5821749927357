/*
 * Fills the profile-editing screen's binding with one image view, five row containers and three
 * text views, and binds no data. The id map starts at slot 2 because slot 1 is an untagged
 * LinearLayout that the constructor finds by position and only clears the tag of. After the parent
 * receives its nine views, the root and slot 1 are untagged and a first rebind is scheduled. The
 * single dirty bit is set by invalidateAll and cleared by executeBindings, which updates no views.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbevia.lib_base.widgets.CircleImageView;

/**
 * 个人信息
 */
public class ActivityUserInfoEditBindingImpl extends ActivityUserInfoEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 6 hold raw-id views that the constructor never passes to the parent. Every
        // other slot from 2 to 13 except slot 2, the title layout, reaches a parent field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.rl_nick_name, 3);
        sViewsWithIds.put(2131231249, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(2131231271, 6);
        sViewsWithIds.put(R.id.rl_profile, 7);
        sViewsWithIds.put(R.id.signature, 8);
        sViewsWithIds.put(R.id.rl_head, 9);
        sViewsWithIds.put(R.id.phone_number, 10);
        sViewsWithIds.put(R.id.edit_password, 11);
        sViewsWithIds.put(R.id.nickname, 12);
        sViewsWithIds.put(R.id.rl_phone, 13);
    }

    public ActivityUserInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 gives slots 0 through 13: the root, the untagged slot 1 and the twelve
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityUserInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must match the views at those slots. For example, slot 11 is the
        // edit-password row and must be a LinearLayout, or the cast throws when the screen is
        // created.
        super(bindingComponent, root
            , (CircleImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Both tags are cleared before the root is tagged, so only the root carries a binding tag.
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
