package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWarningBindingImpl extends FragmentWarningBinding {

  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    // Maps eight ids to slots 1 to 8, so mapBindings below needs 9 entries, including the root at
    // slot 0.
    sIdViewMap.put(2131231949, 1);
    sIdViewMap.put(2131231295, 2);
    sIdViewMap.put(2131231384, 3);
    sIdViewMap.put(2131232122, 4);
    sIdViewMap.put(2131232327, 5);
    sIdViewMap.put(2131231251, 6);
    sIdViewMap.put(2131231943, 7);
    sIdViewMap.put(2131231779, 8);
  }

  public FragmentWarningBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sIdViewMap));
  }

  private FragmentWarningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Starting at 0x1 makes hasPendingBindings true until the first executeBindings. With no
    // variables, that pass only clears the flag.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
