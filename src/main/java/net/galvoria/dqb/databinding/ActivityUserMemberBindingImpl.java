package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundTextView;

import net.galvoria.dqb.BR;

/**
 * 会员中心
 */
public class ActivityUserMemberBindingImpl extends ActivityUserMemberBinding {

    /**
     * Slot 1, the LinearLayout, holds one include of layout_user_member_profile whose binding goes
     * in slot 2. 65 is the size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(65);
        // Slot 2 is reserved for the include, so sViewsWithIds values start at 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_member_profile"},
            new int[] {2},
            new int[] {net.galvoria.dqb.R.layout.layout_user_member_profile});
        // Values 3 to 64 must stay below the 65 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231333, 3);
        sViewsWithIds.put(2131231783, 4);
        sViewsWithIds.put(2131231942, 5);
        sViewsWithIds.put(2131231824, 6);
        sViewsWithIds.put(2131231463, 7);
        sViewsWithIds.put(2131232347, 8);
        sViewsWithIds.put(2131232328, 9);
        sViewsWithIds.put(2131231420, 10);
        sViewsWithIds.put(2131232353, 11);
        sViewsWithIds.put(2131231440, 12);
        sViewsWithIds.put(2131231631, 13);
        sViewsWithIds.put(2131231407, 14);
        sViewsWithIds.put(2131231441, 15);
        sViewsWithIds.put(2131231275, 16);
        sViewsWithIds.put(2131231464, 17);
        sViewsWithIds.put(2131232140, 18);
        sViewsWithIds.put(2131232130, 19);
        sViewsWithIds.put(2131232431, 20);
        sViewsWithIds.put(2131232550, 21);
        sViewsWithIds.put(2131232384, 22);
        sViewsWithIds.put(2131232512, 23);
        sViewsWithIds.put(2131231818, 24);
        sViewsWithIds.put(2131231442, 25);
        sViewsWithIds.put(2131231276, 26);
        sViewsWithIds.put(2131231465, 27);
        sViewsWithIds.put(2131232141, 28);
        sViewsWithIds.put(2131232131, 29);
        sViewsWithIds.put(2131232432, 30);
        sViewsWithIds.put(2131232385, 31);
        sViewsWithIds.put(2131232513, 32);
        sViewsWithIds.put(2131231819, 33);
        sViewsWithIds.put(2131231443, 34);
        sViewsWithIds.put(2131231277, 35);
        sViewsWithIds.put(2131231466, 36);
        sViewsWithIds.put(2131232142, 37);
        sViewsWithIds.put(2131232132, 38);
        sViewsWithIds.put(2131232433, 39);
        sViewsWithIds.put(2131232386, 40);
        sViewsWithIds.put(2131232514, 41);
        sViewsWithIds.put(2131231820, 42);
        sViewsWithIds.put(2131231444, 43);
        sViewsWithIds.put(2131231278, 44);
        sViewsWithIds.put(2131231467, 45);
        sViewsWithIds.put(2131232143, 46);
        sViewsWithIds.put(2131232133, 47);
        sViewsWithIds.put(2131232434, 48);
        sViewsWithIds.put(2131232551, 49);
        sViewsWithIds.put(2131232387, 50);
        sViewsWithIds.put(2131232515, 51);
        sViewsWithIds.put(2131231821, 52);
        sViewsWithIds.put(2131232464, 53);
        sViewsWithIds.put(2131232465, 54);
        sViewsWithIds.put(2131232466, 55);
        sViewsWithIds.put(2131232467, 56);
        sViewsWithIds.put(2131231797, 57);
        sViewsWithIds.put(2131232382, 58);
        sViewsWithIds.put(2131231829, 59);
        sViewsWithIds.put(2131231748, 60);
        sViewsWithIds.put(2131232453, 61);
        sViewsWithIds.put(2131231376, 62);
        sViewsWithIds.put(2131232401, 63);
        sViewsWithIds.put(2131232157, 64);
    }

    public ActivityUserMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityUserMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes back as the include's own binding object, not a view, hence the cast to
        // LayoutUserMemberProfileBinding.
        super(bindingComponent, root
            , (LayoutUserMemberProfileBinding) bindings[2]
            , (ImageView) bindings[16]
            , (ImageView) bindings[26]
            , (ImageView) bindings[35]
            , (ImageView) bindings[44]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[43]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[45]
            , (CheckBox) bindings[60]
            , (SwipeRefreshLayout) bindings[4]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[42]
            , (RelativeLayout) bindings[52]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[38]
            , (TextView) bindings[47]
            , (RoundTextView) bindings[18]
            , (RoundTextView) bindings[28]
            , (RoundTextView) bindings[37]
            , (RoundTextView) bindings[46]
            , (TextView) bindings[64]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (RoundTextView) bindings[58]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[40]
            , (TextView) bindings[50]
            , (TextView) bindings[63]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[39]
            , (TextView) bindings[48]
            , (TextView) bindings[61]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[56]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[41]
            , (TextView) bindings[51]
            , (TextView) bindings[21]
            , (TextView) bindings[49]
            );
        // Links the include to this binding so its rebinds are run from executeBindings here.
        // invalidateAll below also calls into userMemberProfile, so slot 2 must already be filled.
        setContainedBinding(this.userMemberProfile);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag, and bit 0x1 is left to the include's change
                // callback. The include is invalidated too, so both rebuild.
                mDirtyFlags = 0x2L;
        }
        userMemberProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (userMemberProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables; any id is accepted and the value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the include observes data under the same lifecycle owner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        userMemberProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included profile binding; every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserMemberProfile((LayoutUserMemberProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserMemberProfile(LayoutUserMemberProfileBinding memberProfile, int fieldId) {
        // Only a change covering all of the include's fields marks it dirty. A single-field change
        // is not propagated and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the include's pending bindings run. This layout binds no
        // expressions of its own.
        executeBindingsOn(userMemberProfile);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userMemberProfile
        flag 1 (0x2L): null
    flag mapping end*/
}
