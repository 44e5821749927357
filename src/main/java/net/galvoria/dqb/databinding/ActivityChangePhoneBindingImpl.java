/*
 * Binds the change-phone layout. One mapBindings pass gathers the root LinearLayout and fourteen
 * id-mapped views into an array, and the private constructor casts slots 1 to 14 into the parent's
 * fields in order. There are no variables or watched fields, so the dirty flag is the only state,
 * and executeBindings only clears it.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.evbevia.lib_base.widgets.TitleLayout;

import net.galvoria.dqb.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids are numbered 1 to 14 in the same order as the casts below, so adding an id means
    // renumbering both this list and the cast list together.
    sViewsWithIds.put(R.id.et_new_code, 1);
    sViewsWithIds.put(R.id.et_new_phone, 2);
    sViewsWithIds.put(R.id.et_old_code, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.ll_jump_login, 5);
    sViewsWithIds.put(R.id.ll_new_num, 6);
    sViewsWithIds.put(R.id.ll_old_num, 7);
    sViewsWithIds.put(R.id.title_layout, 8);
    sViewsWithIds.put(R.id.tv_get_new_code, 9);
    sViewsWithIds.put(R.id.tv_get_old_code, 10);
    sViewsWithIds.put(R.id.tv_next, 11);
    sViewsWithIds.put(R.id.tv_old_phone, 12);
    sViewsWithIds.put(R.id.tv_submit, 13);
    sViewsWithIds.put(R.id.tv_to_login, 14);
  }

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A length of 15 is the fourteen mapped views plus index 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (ImageView) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (TitleLayout) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 1 marks everything dirty; hasPendingBindings then returns true until
      // executeBindings sets the flag back to 0.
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
