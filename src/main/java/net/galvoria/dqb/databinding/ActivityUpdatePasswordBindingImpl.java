/*
 * Binds the change-password form. The constructor maps nine ids to slots, casts each slot to its
 * view type for the base class, tags the root and marks the binding dirty. With no variables or
 * observed fields, later passes only clear the flag.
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
import com.evbevia.lib_base.widgets.TitleLayout;

import net.galvoria.dqb.R;

public class ActivityUpdatePasswordBindingImpl extends ActivityUpdatePasswordBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids are numbered 1 to 9 in a fixed order that the casts below follow. Types repeat (three
    // EditText, then three LinearLayout), so a mismatch would show only as the wrong view, not as
    // a cast failure.
    sViewsWithIds.put(R.id.et_new_password, 1);
    sViewsWithIds.put(R.id.et_old_password, 2);
    sViewsWithIds.put(R.id.et_verify_password, 3);
    sViewsWithIds.put(R.id.ll_jump_login, 4);
    sViewsWithIds.put(R.id.ll_new_password, 5);
    sViewsWithIds.put(R.id.ll_old_password, 6);
    sViewsWithIds.put(R.id.title_bar, 7);
    sViewsWithIds.put(R.id.tv_jump_login, 8);
    sViewsWithIds.put(R.id.tv_submit_new_password, 9);
  }

  public ActivityUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at index 0 and the nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (TitleLayout) bindings[7],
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
    // Always false: the layout declares no variables to set.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      // There is nothing to apply, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
