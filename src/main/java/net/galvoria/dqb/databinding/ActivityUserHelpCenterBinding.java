/*
 * Holds four TextView references from its layout, each set once by the constructor and never null.
 * The base class is told that no local fields are observed.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the help centre: its four entries (feedback, service, complaint, account deletion).
 */
public abstract class ActivityUserHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvOtherService;

  @NonNull
  public final TextView tvVersionContent;

  /**
   * All four parameters are TextView, so the argument order alone decides which field gets which
   * view.
   */
  public ActivityUserHelpCenterBinding(Object _bindingComponent, View _root, TextView tvContent, TextView tvOtherLogin, TextView tvOtherService, TextView tvVersionContent) {
    super(_bindingComponent, _root, 0);
    this.tvContent = tvContent;
    this.tvOtherLogin = tvOtherLogin;
    this.tvOtherService = tvOtherService;
    this.tvVersionContent = tvVersionContent;
  }
}
