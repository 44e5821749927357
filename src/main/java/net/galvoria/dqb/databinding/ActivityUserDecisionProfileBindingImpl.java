/*
 * Gives the decision-profile screen typed references to its views and holds no data variables. The
 * static id map tells mapBindings which view goes into which slot of a six-slot array. The private
 * constructor casts those slots into the parent's fields, clears the root's tag and schedules a
 * first rebind. invalidateAll sets the single dirty bit and executeBindings clears it without
 * pushing any values, so hasPendingBindings is true only between those two calls.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevia.lib_base.widgets.AdjustImageView;
import com.evbevia.lib_base.widgets.TitleLayout;

import net.galvoria.dqb.ui.additionalDiscount.UserMemberPriceView;

/**
 * 用户决策资料
 */
public class ActivityUserDecisionProfileBindingImpl extends ActivityUserDecisionProfileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is the root
        // RelativeLayout, so the map starts at 1. Slot 3 is filled, but the constructor never
        // passes it to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(2131231942, 3);
        sViewsWithIds.put(R.id.iv_profile, 4);
        sViewsWithIds.put(R.id.price_view, 5);
    }

    public ActivityUserDecisionProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array to hold slots 0 through 5. It must stay larger than the
        // highest slot index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityUserDecisionProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdjustImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (UserMemberPriceView) bindings[5]
            , (TitleLayout) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later lookup on this view find this binding instead of inflating
        // a new one.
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
