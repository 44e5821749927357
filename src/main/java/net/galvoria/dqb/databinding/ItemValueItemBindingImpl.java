/*
 * Builds the item_value_item binding. A static table assigns eight view ids the slots 1 to 8, and
 * mapBindings fills a nine-slot array from the inflated root. The private constructor casts each
 * slot to its base-class field type, then tags the root and marks the binding dirty. Rebinding
 * only clears the dirty flag, as no variables or observed fields are handled.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

import net.galvoria.dqb.R;

public class ItemValueItemBindingImpl extends ItemValueItemBinding {

  /**
   * Slot numbers here must line up with the casts in the private constructor; slot 0 is reserved
   * for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_arrow, 1);
    sViewsWithIds.put(R.id.layout_fold, 2);
    sViewsWithIds.put(R.id.layout_win_rate, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.tv_accuracy, 6);
    sViewsWithIds.put(R.id.tv_win_rate_result, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
  }

  public ItemValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots hold the root plus eight ids; for example tab_layout is put in slot 5 and cast to
    // SegmentTabLayout for tabLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[4],
        (SegmentTabLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (ViewPager2) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind pass runs.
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
