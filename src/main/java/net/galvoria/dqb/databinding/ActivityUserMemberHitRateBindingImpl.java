/*
 * Fills the hit-rate screen's binding with a list, tab, text and image fields and binds no data
 * variables. mapBindings fills 23 slots from the id map. The root view in slot 0 is passed to the
 * parent as its rootLayout field rather than reached only through the root reference. After the
 * seventeen views are handed over, the root and the untagged LinearLayout in slot 1 have their
 * tags cleared, the root is tagged and a rebind is scheduled. The one dirty bit is set by
 * invalidateAll and cleared by executeBindings without any view updates.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

/**
 * 个人命中率
 */
public class ActivityUserMemberHitRateBindingImpl extends ActivityUserMemberHitRateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent from the map because its LinearLayout is found by position. Slots 2,
        // 11, 17, 18 and 22 are located but never passed to the parent. Of these, slots 2, 17 and
        // 18 are raw-id views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231830, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.tv_accuracy, 6);
        sViewsWithIds.put(R.id.rv_league, 7);
        sViewsWithIds.put(R.id.tv30_num, 8);
        sViewsWithIds.put(R.id.tv30_per, 9);
        sViewsWithIds.put(R.id.tv_order, 10);
        sViewsWithIds.put(R.id.ll_value_header, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.first_text_view, 13);
        sViewsWithIds.put(R.id.second_text_view, 14);
        sViewsWithIds.put(R.id.ll_order, 15);
        sViewsWithIds.put(R.id.tv_introduction, 16);
        sViewsWithIds.put(2131231300, 17);
        sViewsWithIds.put(2131231233, 18);
        sViewsWithIds.put(R.id.first_image_view, 19);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 20);
        sViewsWithIds.put(R.id.rv_hit_rate, 21);
        sViewsWithIds.put(R.id.price_view, 22);
    }

    public ActivityUserMemberHitRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 covers slots 0 through 22, the highest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityUserMemberHitRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters follow its own field order. Slot 0 appears third in that list
        // because it fills the rootLayout field, and the two RecyclerViews come from slots 21 and
        // 7 in that order.
        super(bindingComponent, root
            , (ImageView) bindings[19]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (RoundLinearLayout) bindings[15]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[20]
            , (SegmentTabLayout) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // rootLayout is the same object as slot 0, so this clears the root's tag through the typed
        // field.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
