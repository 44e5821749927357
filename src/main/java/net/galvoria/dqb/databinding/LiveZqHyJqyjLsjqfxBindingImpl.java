/*
 * Binds a layout with nine id-mapped child views under a LinearLayout root. The static block gives
 * each id a slot from 1 to 9, and mapBindings fills a ten-slot array from the view tree. The
 * private constructor casts each slot to its declared type and hands the views to the base
 * constructor, then tags the root and queues a rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.CircleProgressBar;

import net.galvoria.dqb.R;

public class LiveZqHyJqyjLsjqfxBindingImpl extends LiveZqHyJqyjLsjqfxBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must line up with the casts in the private constructor. For example, slot
    // 4 is cast to CircleProgressBar for pb_away_cirecle.
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(R.id.iv_away_team_icon, 2);
    sViewsWithIds.put(R.id.iv_home_team_icon, 3);
    sViewsWithIds.put(R.id.pb_away_cirecle, 4);
    sViewsWithIds.put(R.id.pb_home_cirecle, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.tv_away_name, 7);
    sViewsWithIds.put(R.id.tv_home_con, 8);
    sViewsWithIds.put(R.id.tv_home_name, 9);
  }

  public LiveZqHyJqyjLsjqfxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at index 0 plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LiveZqHyJqyjLsjqfxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type differs from its cast, such as a non-RecyclerView under recycler_view,
    // throws ClassCastException here.
    super(bindingComponent, root,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (CircleProgressBar) bindings[4],
        (CircleProgressBar) bindings[5],
        (RecyclerView) bindings[6],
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
