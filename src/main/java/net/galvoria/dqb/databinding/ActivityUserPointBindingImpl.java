/*
 * Builds the user-point screen's binding from an inflated view tree: mapBindings walks the tree
 * once into a five-slot array, and the private constructor casts the slots into the parent's typed
 * fields. The included swipe-refresh list keeps its own binding. invalidateAll, hasPendingBindings
 * and executeBindings each handle this binding's dirty flag and then pass on to that child.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

import net.galvoria.dqb.R;

public class ActivityUserPointBindingImpl extends ActivityUserPointBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes include_swiperefresh_recyclerview, whose binding goes in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"include_swiperefresh_recyclerview"},
        new int[] {4},
        new int[] {R.layout.include_swiperefresh_recyclerview});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor. R.id.balance_text maps to slot
    // 2, which is cast to TextView and passed as the third view argument.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.balance_text, 2);
    sViewsWithIds.put(R.id.rule_text, 3);
  }

  public ActivityUserPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 covers the root in slot 0, the three views with ids in slots 1 to 3, and the included
    // layout in slot 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityUserPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (IncludeSwiperefreshRecyclerviewBinding) bindings[4],
        (TitleLayout) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Must come after super, which assigns swipeRecyclerBinding; it makes the included binding
    // treat this one as its container.
    setContainedBinding(this.swipeRecyclerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    swipeRecyclerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return swipeRecyclerBinding.hasPendingBindings();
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
    executeBindingsOn(swipeRecyclerBinding);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
