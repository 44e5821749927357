/*
 * Turns an inflated feedback view tree into a typed binding. The public constructor asks
 * mapBindings for an array of the views listed in sViewsWithIds. The private constructor casts
 * each slot to its widget type and passes them to the parent in slot order. With no layout
 * variables or observed fields, the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import net.galvoria.dqb.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  /**
   * Keys are view ids and values are array slots 1 to 13, matching the parent constructor's
   * argument order, while slot 0 is reserved for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_add_image, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_submit, 3);
    sViewsWithIds.put(R.id.et_contact, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.ll_next, 6);
    sViewsWithIds.put(R.id.rb_first, 7);
    sViewsWithIds.put(R.id.rb_second, 8);
    sViewsWithIds.put(R.id.rb_third, 9);
    sViewsWithIds.put(R.id.rg_type, 10);
    sViewsWithIds.put(R.id.rv_image, 11);
    sViewsWithIds.put(R.id.sv_first, 12);
    sViewsWithIds.put(R.id.tv_countdown, 13);
  }

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 is the root slot plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (EditText) bindings[4],
        (EditText) bindings[5],
        (LinearLayout) bindings[6],
        (RadioButton) bindings[7],
        (RadioButton) bindings[8],
        (RadioButton) bindings[9],
        (RadioGroup) bindings[10],
        (RecyclerView) bindings[11],
        (ScrollView) bindings[12],
        (TextView) bindings[13]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The cast above needs the layout root to be a LinearLayout, or construction throws
    // ClassCastException; the root's tag is cleared before setRootTag stores this binding on the
    // root view.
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
