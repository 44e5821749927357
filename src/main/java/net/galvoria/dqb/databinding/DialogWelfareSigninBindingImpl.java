/*
 * Builds the dialog_welfare_signin binding: mapBindings fills a four-slot array by id, with the
 * root LinearLayout in slot 0. The private constructor casts slots 1 to 3 into tvMessage, rvSignIn
 * and btnSignIn. No variables exist, so invalidateAll and executeBindings only set and clear the
 * dirty flag.
 */
package net.galvoria.dqb.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class DialogWelfareSigninBindingImpl extends DialogWelfareSigninBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.rvSignIn goes to slot 2, which the constructor casts to RecyclerView and passes as the
    // second view argument.
    sViewsWithIds.put(R.id.tvMessage, 1);
    sViewsWithIds.put(R.id.rvSignIn, 2);
    sViewsWithIds.put(R.id.btnSignIn, 3);
  }

  public DialogWelfareSigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the highest slot in the table, 3, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogWelfareSigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3]);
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
