/*
 * Builds the fragment_match_center binding. mapBindings walks the root and fills a seven-slot
 * array from sViewsWithIds, and the private constructor casts slots 1 to 6 into the parent's
 * fields. The binding is then tagged on its root and marked dirty. Afterwards only mDirtyFlags
 * changes: invalidateAll sets it and executeBindings clears it, under the instance lock.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import net.galvoria.dqb.widget.PagerTabLayout;

import net.galvoria.dqb.R;

public class FragmentMatchCenterBindingImpl extends FragmentMatchCenterBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Keys are layout ids and values are array slots; slot 0 stays reserved for the root
    // LinearLayout.
    sViewsWithIds.put(R.id.show_type, 1);
    sViewsWithIds.put(R.id.slide_tab_layout, 2);
    sViewsWithIds.put(R.id.tv_history, 3);
    sViewsWithIds.put(R.id.tv_menu, 4);
    sViewsWithIds.put(R.id.tv_setting, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  public FragmentMatchCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentMatchCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (RadioGroup) bindings[1],
        (PagerTabLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (ViewPager2) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can later be found from that view.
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
    // Any non-zero flag value means a rebind is still pending.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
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
