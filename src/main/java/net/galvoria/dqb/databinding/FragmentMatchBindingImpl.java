/*
 * Creates the fragment_match binding from an inflated root. mapBindings places the root at slot 0
 * and the six views that have ids at slots 1 to 6. The private constructor casts them for the
 * parent, registers the binding on the root, then calls invalidateAll. Later rebinds only clear
 * mDirtyFlags, since the layout has no bound variables or observed fields.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;
import net.galvoria.dqb.widget.PagerTabLayout;

import net.galvoria.dqb.R;

public class FragmentMatchBindingImpl extends FragmentMatchBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.filter_tab_layout, 1);
    sViewsWithIds.put(R.id.filter_view, 2);
    sViewsWithIds.put(R.id.history_view, 3);
    sViewsWithIds.put(R.id.setting_view, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  public FragmentMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 equals the largest mapped slot, 6, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast fails with ClassCastException if a mapped view's type differs, for example if
    // view_pager were not a ViewPager2.
    super(bindingComponent, root,
        (SegmentTabLayout) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (PagerTabLayout) bindings[5],
        (ViewPager2) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, because this layout binds none.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
