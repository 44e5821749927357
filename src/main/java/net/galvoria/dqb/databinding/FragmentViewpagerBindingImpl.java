/*
 * Binds the view-pager fragment layout and drives one view from data: a progress bar at slot 1
 * that is shown when visible is true and gone otherwise. setVisible and setVariable store the
 * value, set dirty bit 0x1 and schedule a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, then applies the visibility if either
 * bit was set.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding {

  /**
   * Only slots 2 to 4 come from ids. Slot 0 is the root ConstraintLayout, and slot 1, which is
   * absent here, is filled from the progress bar's binding tag.
   */
  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    sIdViewMap.put(R.id.title_layout, 2);
    sIdViewMap.put(R.id.tab_layout_pager, 3);
    sIdViewMap.put(R.id.view_pager, 4);
  }

  // views
  @NonNull
  public final ProgressBar mboundView1;

  public FragmentViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A 5-slot array: the root, the progress bar, then the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sIdViewMap));
  }

  private FragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[0],
        (TabLayout) bindings[3],
        (ViewPager2) bindings[4]
    );
    // Clears the root's plain tag. The root is the constraintLayout handle, so this runs after
    // super has assigned it.
    this.constraintLayout.setTag(null);
    // This is the one view executeBindings writes to; its tag is cleared next, like the root's.
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first pass applies visibility even if visible was never set; a
    // null value then gives GONE.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Id 7 is the same id that setVisible reports through notifyPropertyChanged. A non-Boolean
    // value makes the cast throw ClassCastException, and any other id returns false.
    if (7 == variableId) {
      setVisible((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setVisible(@Nullable Boolean Visible) {
    // The field is written outside the lock; only the flag update is locked.
    this.visible = Visible;
    synchronized (this) {
      // The OR keeps bit 0x2 if a full invalidate is still pending; for example, flags of 0x2
      // become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 7 changed, before the rebind is scheduled.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset happen together under the lock, so a setVisible that arrives during the
      // pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released, so the pass uses whatever value is current at this point.
    java.lang.Boolean visible = this.visible;
    int visibilityProgressBarAndroidVisible = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // read visible
      boolean visibleJavaLangBooleanFalse = false;
      // safeUnbox turns null into false, so an unset visible hides the bar.
      visibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 0x3L) != 0) {
        if (visibleJavaLangBooleanFalse) {
          // Bits 0x8 and 0x4 record which branch was taken in the local copy only; mDirtyFlags is
          // unaffected.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // read visible ? View.VISIBLE : View.GONE
      visibilityProgressBarAndroidVisible =
          ((visibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: after setVisible(true), the snapshot is 0x1 (or 0x3 on the first pass), the mask
    // matches, and the bar gets View.VISIBLE; with false or null it gets View.GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(visibilityProgressBarAndroidVisible);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): null
      flag 2 (0x4L): visible ? View.VISIBLE : View.GONE
      flag 3 (0x8L): visible ? View.VISIBLE : View.GONE
      flag mapping end*/
}
