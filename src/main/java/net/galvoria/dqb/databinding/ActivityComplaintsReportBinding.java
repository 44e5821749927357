/*
 * Holds final references to the nineteen views of the complaints-report layout: two edit texts,
 * two linear layouts, a custom radio group with nine radio buttons, a photo list, a scroll view
 * and three text views. The subclass hands them over in one constructor call with a fixed order,
 * and swapping two arguments of the same type would still compile but point a field at the wrong
 * view.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.RadioGroupX;

/** The binding of layout activity_complaints_report. */
public abstract class ActivityComplaintsReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etReportDescription;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llTakePhoto;

  /**
   * Typed as RadioGroupX rather than the platform RadioGroup, so the view in the layout must be
   * that class or the subclass's cast fails.
   */
  @NonNull
  public final RadioGroupX radioGroup;

  /**
   * This is one of nine radio buttons; each is a separate final field rather than an array entry,
   * so code reads them by name.
   */
  @NonNull
  public final RadioButton rbBossReport;

  @NonNull
  public final RadioButton rbChildPornographyReport;

  @NonNull
  public final RadioButton rbGamblingReport;

  @NonNull
  public final RadioButton rbOtherReport;

  @NonNull
  public final RadioButton rbP2pReport;

  @NonNull
  public final RadioButton rbPoliticalReport;

  @NonNull
  public final RadioButton rbPornographyReport;

  @NonNull
  public final RadioButton rbV59Report;

  @NonNull
  public final RadioButton rbVirusReport;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ScrollView svFirst;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvReportSubmit;

  @NonNull
  public final TextView tvSecond;

  /**
   * Arguments follow the id order of slots 1 to 19 in the subclass; the 0 passed to the parent
   * means no observable fields are tracked.
   */
  public ActivityComplaintsReportBinding(Object _bindingComponent, View _root, EditText etContact, EditText etReportDescription, LinearLayout llNext, LinearLayout llTakePhoto, RadioGroupX radioGroup, RadioButton rbBossReport, RadioButton rbChildPornographyReport, RadioButton rbGamblingReport, RadioButton rbOtherReport, RadioButton rbP2pReport, RadioButton rbPoliticalReport, RadioButton rbPornographyReport, RadioButton rbV59Report, RadioButton rbVirusReport, RecyclerView rvPhotos, ScrollView svFirst, TextView tvBack, TextView tvReportSubmit, TextView tvSecond) {
    super(_bindingComponent, _root, 0);
    this.etContact = etContact;
    this.etReportDescription = etReportDescription;
    this.llNext = llNext;
    this.llTakePhoto = llTakePhoto;
    this.radioGroup = radioGroup;
    this.rbBossReport = rbBossReport;
    this.rbChildPornographyReport = rbChildPornographyReport;
    this.rbGamblingReport = rbGamblingReport;
    this.rbOtherReport = rbOtherReport;
    this.rbP2pReport = rbP2pReport;
    this.rbPoliticalReport = rbPoliticalReport;
    this.rbPornographyReport = rbPornographyReport;
    this.rbV59Report = rbV59Report;
    this.rbVirusReport = rbVirusReport;
    this.rvPhotos = rvPhotos;
    this.svFirst = svFirst;
    this.tvBack = tvBack;
    this.tvReportSubmit = tvReportSubmit;
    this.tvSecond = tvSecond;
  }
}
