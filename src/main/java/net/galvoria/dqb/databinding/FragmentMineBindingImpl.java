/*
 * Builds the fragment_mine binding from an inflated root view. A static table gives each view id
 * an index, and mapBindings walks the tree into a 23-slot array. The private constructor then
 * casts slots 1 to 22 into the superclass fields in parameter order. The layout has no variables,
 * so the rebind cycle only moves a dirty-flag word between 1 and 0. The constructor calls
 * invalidateAll, which sets the flag and asks for a rebind, and executeBindings later clears the
 * flag without writing to any view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.galvoria.dqb.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * take 1 to 22, and each index must equal the position at which the private constructor casts
   * that slot.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_attach, 1);
    sViewsWithIds.put(R.id.cl_bind_mobile, 2);
    sViewsWithIds.put(R.id.cl_fans, 3);
    sViewsWithIds.put(R.id.cl_help_center, 4);
    sViewsWithIds.put(R.id.cl_instruction, 5);
    sViewsWithIds.put(R.id.cl_mine, 6);
    sViewsWithIds.put(R.id.cl_mine2, 7);
    sViewsWithIds.put(R.id.cl_setting, 8);
    sViewsWithIds.put(R.id.cl_user_agreement, 9);
    sViewsWithIds.put(R.id.cl_user_top, 10);
    sViewsWithIds.put(R.id.cl_vip, 11);
    sViewsWithIds.put(R.id.drawable_vip_left, 12);
    sViewsWithIds.put(R.id.height_view, 13);
    sViewsWithIds.put(R.id.iv_avatar, 14);
    sViewsWithIds.put(R.id.iv_member_integral, 15);
    sViewsWithIds.put(R.id.iv_new, 16);
    sViewsWithIds.put(R.id.swipe, 17);
    sViewsWithIds.put(R.id.tv_deadline, 18);
    sViewsWithIds.put(R.id.tv_fees_spending, 19);
    sViewsWithIds.put(R.id.tv_integral_number, 20);
    sViewsWithIds.put(R.id.tv_user_name, 21);
    sViewsWithIds.put(R.id.tv_user_text, 22);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array size: the root in slot 0 plus the 22 id slots. Passing null for includes
    // means no nested layout bindings are created.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts assume each id sits on a view of the listed type; a mismatch in the layout fails
    // here with ClassCastException.
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (ImageView) bindings[12],
        (TextView) bindings[13],
        (ImageView) bindings[14],
        (ImageView) bindings[15],
        (ImageView) bindings[16],
        (SwipeRefreshLayout) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // This runs after the fields are assigned. mDirtyFlags still holds its all-ones initial value
    // at this point, and invalidateAll resets it to 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so only the flag write is guarded; the library decides when
    // executeBindings runs.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction or invalidateAll until executeBindings has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variable id is refused with false.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind through this path.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  /**
   * Nonzero means a pass is pending. All reads and writes of this field happen under the instance
   * lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
