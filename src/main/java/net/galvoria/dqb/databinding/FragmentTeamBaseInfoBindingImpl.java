/*
 * Finds the team base info RecyclerView through a one-entry id table and hands it to the
 * superclass. A single dirty bit tracks pending rebinds, and executeBindings clears it because the
 * layout has no variables.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentTeamBaseInfoBindingImpl extends FragmentTeamBaseInfoBinding {

  /**
   * rv_team_base_info fills slot 1; with the root at slot 0, the array length is 2.
   */
  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    sIdViewMap.put(R.id.rv_team_base_info, 1);
  }

  public FragmentTeamBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // If rv_team_base_info is absent from the layout, slot 1 is null, and so is recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sIdViewMap));
  }

  private FragmentTeamBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view with that id that is not a RecyclerView makes this cast throw ClassCastException.
    super(bindingComponent, root,
        (RecyclerView) bindings[1]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x1 and requests the first pass.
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
      // A rebind is pending while any bit is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is answered with true; the value is not stored.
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
      // The pass has no view updates, so it just clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
