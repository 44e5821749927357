/*
 * Holds final references to thirteen views of the feedback screen, set once in the constructor and
 * never reassigned, so callers reach each widget through a field instead of searching by id. Only
 * a subclass can build it, and it must pass the views in the fixed argument order below. Each
 * field carries @NonNull, so passing null for any of them breaks that promise to callers.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout activity_feedback. */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddImage;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ScrollView svFirst;

  @NonNull
  public final TextView tvCountdown;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, TextView btnAddImage, TextView btnBack, TextView btnSubmit, EditText etContact, EditText etContent, LinearLayout llNext, RadioButton rbFirst, RadioButton rbSecond, RadioButton rbThird, RadioGroup rgType, RecyclerView rvImage, ScrollView svFirst, TextView tvCountdown) {
    // The 0 tells ViewDataBinding how many observable fields this binding tracks, and here it
    // tracks none.
    super(_bindingComponent, _root, 0);
    this.btnAddImage = btnAddImage;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.llNext = llNext;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.rgType = rgType;
    this.rvImage = rvImage;
    this.svFirst = svFirst;
    this.tvCountdown = tvCountdown;
  }
}
