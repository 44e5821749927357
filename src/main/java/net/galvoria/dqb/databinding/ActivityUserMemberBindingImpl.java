/*
 * Fills the member-center binding with a large set of view fields for four price plans, plus one
 * included profile layout that has its own child binding. The include table puts the child binding
 * in slot 2, nested inside the LinearLayout at slot 1. The id map fills slots 3 to 64. This
 * binding uses two dirty bits: 0x1 marks a whole-object change in the child, and 0x2 marks a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
 * the child binding, so the parent and the included layout stay in step. The child must exist
 * before any of these are called, since none of them checks for null.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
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

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 65 slots as the bindings array. setIncludes says
        // the view in slot 1 holds one include, identified by the layout name string, whose
        // binding is stored in slot 2 and inflated from the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(65);
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_member_profile"},
            new int[] {2},
            new int[] {net.galvoria.dqb.R.layout.layout_user_member_profile});
        // Most entries come in groups of four, one per plan, with plan 1 starting at slot 15, plan
        // 2 at 25, plan 3 at 34 and plan 4 at 43. Plans 2 and 3 have no free-trial view, so their
        // groups are shorter. Raw-id entries at slots 3, 5, 6, 7, 10, 11, 12, 13, 59 and 62 are
        // located but never passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231333, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(2131231942, 5);
        sViewsWithIds.put(2131231824, 6);
        sViewsWithIds.put(2131231463, 7);
        sViewsWithIds.put(R.id.tv_select_expire, 8);
        sViewsWithIds.put(R.id.tv_protocol, 9);
        sViewsWithIds.put(2131231420, 10);
        sViewsWithIds.put(2131232353, 11);
        sViewsWithIds.put(2131231440, 12);
        sViewsWithIds.put(2131231631, 13);
        sViewsWithIds.put(R.id.layout_prices, 14);
        sViewsWithIds.put(R.id.layout_plan1, 15);
        sViewsWithIds.put(R.id.iv_selected1, 16);
        sViewsWithIds.put(R.id.bg_plan_top1, 17);
        sViewsWithIds.put(R.id.tv_discount1, 18);
        sViewsWithIds.put(R.id.tv_days1, 19);
        sViewsWithIds.put(R.id.tv_original_price1, 20);
        sViewsWithIds.put(R.id.tv_free_trial1, 21);
        sViewsWithIds.put(R.id.tv_gift1, 22);
        sViewsWithIds.put(R.id.tv_price1, 23);
        sViewsWithIds.put(R.id.mask_used1, 24);
        sViewsWithIds.put(R.id.layout_plan2, 25);
        sViewsWithIds.put(R.id.iv_selected2, 26);
        sViewsWithIds.put(R.id.bg_plan_top2, 27);
        sViewsWithIds.put(R.id.tv_discount2, 28);
        sViewsWithIds.put(R.id.tv_days2, 29);
        sViewsWithIds.put(R.id.tv_original_price2, 30);
        sViewsWithIds.put(R.id.tv_gift2, 31);
        sViewsWithIds.put(R.id.tv_price2, 32);
        sViewsWithIds.put(R.id.mask_used2, 33);
        sViewsWithIds.put(R.id.layout_plan3, 34);
        sViewsWithIds.put(R.id.iv_selected3, 35);
        sViewsWithIds.put(R.id.bg_plan_top3, 36);
        sViewsWithIds.put(R.id.tv_discount3, 37);
        sViewsWithIds.put(R.id.tv_days3, 38);
        sViewsWithIds.put(R.id.tv_original_price3, 39);
        sViewsWithIds.put(R.id.tv_gift3, 40);
        sViewsWithIds.put(R.id.tv_price3, 41);
        sViewsWithIds.put(R.id.mask_used3, 42);
        sViewsWithIds.put(R.id.layout_plan4, 43);
        sViewsWithIds.put(R.id.iv_selected4, 44);
        sViewsWithIds.put(R.id.bg_plan_top4, 45);
        sViewsWithIds.put(R.id.tv_discount4, 46);
        sViewsWithIds.put(R.id.tv_days4, 47);
        sViewsWithIds.put(R.id.tv_original_price4, 48);
        sViewsWithIds.put(R.id.tv_free_trial4, 49);
        sViewsWithIds.put(R.id.tv_gift4, 50);
        sViewsWithIds.put(R.id.tv_price4, 51);
        sViewsWithIds.put(R.id.mask_used4, 52);
        sViewsWithIds.put(R.id.bg_plan_bottom1, 53);
        sViewsWithIds.put(R.id.bg_plan_bottom2, 54);
        sViewsWithIds.put(R.id.bg_plan_bottom3, 55);
        sViewsWithIds.put(R.id.bg_plan_bottom4, 56);
        sViewsWithIds.put(R.id.price_view, 57);
        sViewsWithIds.put(R.id.tv_pay, 58);
        sViewsWithIds.put(2131231829, 59);
        sViewsWithIds.put(R.id.cb_agreement, 60);
        sViewsWithIds.put(R.id.tv_vip_limit, 61);
        sViewsWithIds.put(2131231376, 62);
        sViewsWithIds.put(R.id.tv_select_price, 63);
        sViewsWithIds.put(R.id.tv_match_info, 64);
    }

    public ActivityUserMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 65 equals the highest mapped slot, 64, plus one. The include table is passed
        // here so that mapBindings creates the child binding in slot 2 rather than a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityUserMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent groups its parameters by view kind across the four plans. For example, slots
        // 16, 26, 35 and 44 are the four selection icons, in plan order. Each cast must match the
        // view found in that slot.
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
        // Links the included binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.userMemberProfile);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. Bit 0x1 is left for whole-object changes
                // reported by the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one invalidation refreshes both layouts.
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
        // Even when this binding's own flags are zero, unfinished work in the child counts as
        // pending.
        if (userMemberProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle as this screen.
        userMemberProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included profile binding. Any other id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeUserMemberProfile((LayoutUserMemberProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserMemberProfile(LayoutUserMemberProfileBinding memberProfile, int fieldId) {
        // Only a whole-object notification, BR._all, sets bit 0x1 and returns true. A change to a
        // single field of the child returns false and does not dirty this binding.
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
        // Clears this binding's flags first, then lets the child apply its own pending bindings
        // within the same pass.
        executeBindingsOn(userMemberProfile);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userMemberProfile
        flag 1 (0x2L): null
    flag mapping end*/
}
