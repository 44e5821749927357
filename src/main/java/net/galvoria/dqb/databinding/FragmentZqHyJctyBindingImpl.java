/*
 * Builds the fragment_zq_hy_jcty binding and manages its nested empty-view binding. mapBindings
 * uses sIncludes to inflate-bind custom_empty_view1 into slot 4 and sViewsWithIds to place three
 * views in slots 1 to 3 and the layout_vip view in slot 5. That view is wrapped with
 * LayoutVipBinding.bind. invalidateAll, hasPendingBindings and executeBindings each pass through
 * to layoutEmpty, so the parent and that child invalidate, report and run their passes together.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.galvoria.dqb.R;

public class FragmentZqHyJctyBindingImpl extends FragmentZqHyJctyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six slots in total: the root, three mapped views, the included binding and the layout_vip
    // view.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // Inside the view at slot 0 (the root), the include named custom_empty_view1 gets its binding
    // stored at slot 4.
    sIncludes.setIncludes(0,
        new String[] {"custom_empty_view1"},
        new int[] {4},
        new int[] {R.layout.custom_empty_view1});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    // Slot 4 is skipped here because sIncludes fills it. layout_vip is found only as a plain View
    // in slot 5.
    sViewsWithIds.put(R.id.layout_vip, 5);
  }

  public FragmentZqHyJctyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Both tables are passed, so slot 4 receives a CustomEmptyView1Binding while the other slots
    // hold views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentZqHyJctyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass signature, not slot order: slot 4 comes first and slot
    // 5 is wrapped by LayoutVipBinding.bind before it is passed.
    super(bindingComponent, root,
        (CustomEmptyView1Binding) bindings[4],
        (LinearLayout) bindings[1],
        (SwipeRefreshLayout) bindings[2],
        (LinearLayout) bindings[3],
        LayoutVipBinding.bind((View) bindings[5]));
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers layoutEmpty as a child of this binding; layoutVip is not registered here.
    setContainedBinding(this.layoutEmpty);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the included empty-view binding dirty along with this one.
    layoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first under the lock. If they are 0, the result is the child's, so a
    // clean parent with a dirty layoutEmpty still reports true.
    return layoutEmpty.hasPendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout defines no variables, so every id is rejected.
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
    // After its own flags are cleared, the pass runs the pending bindings of layoutEmpty.
    executeBindingsOn(layoutEmpty);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
