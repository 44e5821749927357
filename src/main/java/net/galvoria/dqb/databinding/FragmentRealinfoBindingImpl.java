/*
 * Binds the realinfo fragment layout's views to typed fields. The static id table tells
 * mapBindings which array slot each view fills, the private constructor casts those slots into the
 * superclass fields, and the dirty-flag methods track pending rebinds. The layout has no
 * variables, so executeBindings only clears the flag. invalidateAll, hasPendingBindings and
 * executeBindings all read or write mDirtyFlags under the object's lock.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.youth.banner.Banner;

public class FragmentRealinfoBindingImpl extends FragmentRealinfoBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is the root, so entries
     * start at 1, and the array length passed below is one past the highest slot, here 10.
     */
    @Nullable
    public static final SparseIntArray sIdViewMap = new SparseIntArray();

    static {
        sIdViewMap.put(R.id.realinfo_refresh, 1);
        sIdViewMap.put(R.id.app_bar_layout, 2);
        // This entry is given as a raw integer id instead of an R.id constant; it still fills slot
        // 3 during the lookup.
        sIdViewMap.put(2131231463, 3);
        sIdViewMap.put(R.id.banner, 4);
        sIdViewMap.put(R.id.iv_banner_default, 5);
        sIdViewMap.put(R.id.banner_container, 6);
        sIdViewMap.put(R.id.image_banner, 7);
        sIdViewMap.put(R.id.ll_value_header, 8);
        sIdViewMap.put(R.id.rv_realinfo, 9);
    }

    public FragmentRealinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 10-slot array; a mapped id that is
        // absent from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sIdViewMap));
    }
    private FragmentRealinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class or construction throws ClassCastException.
        // Slot numbers follow sIdViewMap: for example, R.id.banner maps to 4, so bindings[4] is
        // passed as the first Banner.
        super(bindingComponent, root
            , (AppBarLayout) bindings[2]
            , (Banner) bindings[4]
            , (Banner) bindings[7]
            , (ImageView) bindings[5]
            , (RoundLinearLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[9]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, after the root's plain tag is cleared, so the
        // binding can later be obtained from the view.
        setRootTag(root);
        // Replaces the field's initial all-ones value with 0x1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so none of them sees a
        // partly written 64-bit value; requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is pending; after construction the value is 0x1
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
        // returns false.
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
