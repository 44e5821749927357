/*
 * Holds the nine TextViews exampleType0 to exampleType8 of layout_user_member_profile as final
 * fields for direct access. A subclass passes in the views it located, and 0 observable fields are
 * tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_user_member_profile. */
public abstract class LayoutUserMemberProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView exampleType0;

  @NonNull
  public final TextView exampleType1;

  @NonNull
  public final TextView exampleType2;

  @NonNull
  public final TextView exampleType3;

  @NonNull
  public final TextView exampleType4;

  @NonNull
  public final TextView exampleType5;

  @NonNull
  public final TextView exampleType6;

  @NonNull
  public final TextView exampleType7;

  @NonNull
  public final TextView exampleType8;

  /**
   * Assigns each TextView in parameter order. All nine share one type, so passing them out of
   * order compiles but wires the wrong view to a field, for example if the third and fourth
   * arguments are swapped.
   */
  public LayoutUserMemberProfileBinding(Object _bindingComponent, View _root, TextView exampleType0, TextView exampleType1, TextView exampleType2, TextView exampleType3, TextView exampleType4, TextView exampleType5, TextView exampleType6, TextView exampleType7, TextView exampleType8) {
    super(_bindingComponent, _root, 0);
    this.exampleType0 = exampleType0;
    this.exampleType1 = exampleType1;
    this.exampleType2 = exampleType2;
    this.exampleType3 = exampleType3;
    this.exampleType4 = exampleType4;
    this.exampleType5 = exampleType5;
    this.exampleType6 = exampleType6;
    this.exampleType7 = exampleType7;
    this.exampleType8 = exampleType8;
  }
}
