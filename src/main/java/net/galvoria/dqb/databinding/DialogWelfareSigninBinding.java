/*
 * Base binding for dialog_welfare_signin holding three views, the TextView tvMessage, the
 * RecyclerView rvSignIn and the TextView btnSignIn, each non-null and assigned once.
 */
package net.galvoria.dqb.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_welfare_signin. */
public abstract class DialogWelfareSigninBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final TextView btnSignIn;

  /**
   * Argument order matches slots 1 to 3 as cast by the subclass; the 0 is the count of observable
   * fields.
   */
  public DialogWelfareSigninBinding(Object _bindingComponent, View _root, TextView tvMessage, RecyclerView rvSignIn, TextView btnSignIn) {
    super(_bindingComponent, _root, 0);
    this.tvMessage = tvMessage;
    this.rvSignIn = rvSignIn;
    this.btnSignIn = btnSignIn;
  }
}
