/*
 * Builds the layout_user_member_profile binding. A static table gives example_type0 through
 * example_type8 the slots 1 to 9, and mapBindings fills a ten-slot array from the inflated root.
 * The private constructor casts slots 1 to 9 to TextView in order, then tags the root and marks
 * the binding dirty. The rebind pass only clears that flag.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class LayoutUserMemberProfileBindingImpl extends LayoutUserMemberProfileBinding {

  /**
   * Each id's slot is its digit plus one, keeping slot 0 free for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.example_type0, 1);
    sViewsWithIds.put(R.id.example_type1, 2);
    sViewsWithIds.put(R.id.example_type2, 3);
    sViewsWithIds.put(R.id.example_type3, 4);
    sViewsWithIds.put(R.id.example_type4, 5);
    sViewsWithIds.put(R.id.example_type5, 6);
    sViewsWithIds.put(R.id.example_type6, 7);
    sViewsWithIds.put(R.id.example_type7, 8);
    sViewsWithIds.put(R.id.example_type8, 9);
  }

  public LayoutUserMemberProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots hold the root and nine TextViews; example_type4, for instance, lands in slot 5 and
    // becomes exampleType4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LayoutUserMemberProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag so hasPendingBindings returns true until executeBindings runs.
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
