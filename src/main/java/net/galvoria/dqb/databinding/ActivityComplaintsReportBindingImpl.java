/*
 * Binds the complaints-report layout. mapBindings walks the tree once and fills a twenty-slot
 * array with the root at index 0 and nineteen id-mapped views after it, and the private
 * constructor casts each slot to its field type in order. The layout has no variables and watches
 * no fields, so the only state is the dirty flag, which is set at construction and cleared by
 * executeBindings.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.RadioGroupX;

import net.galvoria.dqb.R;

public class ActivityComplaintsReportBindingImpl extends ActivityComplaintsReportBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers 1 to 19 must match the cast positions below; if a radio button's id were given
    // the scroll view's slot, for example, construction would throw ClassCastException.
    sViewsWithIds.put(R.id.et_contact, 1);
    sViewsWithIds.put(R.id.et_report_description, 2);
    sViewsWithIds.put(R.id.ll_next, 3);
    sViewsWithIds.put(R.id.ll_take_photo, 4);
    sViewsWithIds.put(R.id.radio_group, 5);
    sViewsWithIds.put(R.id.rb_boss_report, 6);
    sViewsWithIds.put(R.id.rb_child_pornography_report, 7);
    sViewsWithIds.put(R.id.rb_gambling_report, 8);
    sViewsWithIds.put(R.id.rb_other_report, 9);
    sViewsWithIds.put(R.id.rb_p2p_report, 10);
    sViewsWithIds.put(R.id.rb_political_report, 11);
    sViewsWithIds.put(R.id.rb_pornography_report, 12);
    sViewsWithIds.put(R.id.rb_v59_report, 13);
    sViewsWithIds.put(R.id.rb_virus_report, 14);
    sViewsWithIds.put(R.id.rv_photos, 15);
    sViewsWithIds.put(R.id.sv_first, 16);
    sViewsWithIds.put(R.id.tv_back, 17);
    sViewsWithIds.put(R.id.tv_report_submit, 18);
    sViewsWithIds.put(R.id.tv_second, 19);
  }

  public ActivityComplaintsReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 20 slots are the nineteen mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ActivityComplaintsReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (RadioGroupX) bindings[5],
        (RadioButton) bindings[6],
        (RadioButton) bindings[7],
        (RadioButton) bindings[8],
        (RadioButton) bindings[9],
        (RadioButton) bindings[10],
        (RadioButton) bindings[11],
        (RadioButton) bindings[12],
        (RadioButton) bindings[13],
        (RadioButton) bindings[14],
        (RecyclerView) bindings[15],
        (ScrollView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings instead of running it here.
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
    // Always returns false, because no observable field is registered.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      // Once this runs, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set, and the constructor's invalidateAll then replaces that value with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
