/*
 * Wires nine views of an inflated tree into the parent's fields. mapBindings fills a ten-slot
 * array using the id-to-slot table. The private constructor casts slots 1 and 2 to LinearLayout,
 * slots 3, 4 and 6 to EditText, and slots 5, 7, 8 and 9 to TextView. Its state is a single dirty
 * flag guarded by synchronized blocks.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

  /**
   * The slot for each id decides which constructor argument receives that view, so reordering
   * entries here without reordering the casts binds views to the wrong fields.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_first, 1);
    sViewsWithIds.put(R.id.ll_next, 2);
    sViewsWithIds.put(R.id.login_filed_password, 3);
    sViewsWithIds.put(R.id.login_filed_phone, 4);
    sViewsWithIds.put(R.id.regainbtn, 5);
    sViewsWithIds.put(R.id.reset_edittext, 6);
    sViewsWithIds.put(R.id.reset_phone, 7);
    sViewsWithIds.put(R.id.reset_sumitt_btn, 8);
    sViewsWithIds.put(R.id.rgister_phone, 9);
  }

  public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 10: the root at slot 0 plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (EditText) bindings[3],
        (EditText) bindings[4],
        (TextView) bindings[5],
        (EditText) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind hands the update to ViewDataBinding, which later runs executeBindings; here
    // that only clears the flag.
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
