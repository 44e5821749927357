/*
 * Stores references to its layout's views: a round avatar image, five LinearLayout rows and three
 * TextView values, each assigned once in the constructor. The base class receives a local field
 * count of 0.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.CircleImageView;

/**
 * Binds the profile screen: the avatar, nick, profile and phone rows and the password entry.
 */
public abstract class ActivityUserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout editPassword;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final LinearLayout rlNickName;

  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final LinearLayout rlProfile;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView signature;

  /**
   * Five LinearLayout parameters and three TextView parameters run in a row, so a swapped argument
   * still compiles. Keep the order in step with whatever builds this binding.
   */
  public ActivityUserInfoEditBinding(Object _bindingComponent, View _root, CircleImageView head, LinearLayout editPassword, LinearLayout rlHead, LinearLayout rlNickName, LinearLayout rlPhone, LinearLayout rlProfile, TextView nickname, TextView phoneNumber, TextView signature) {
    super(_bindingComponent, _root, 0);
    this.head = head;
    this.editPassword = editPassword;
    this.rlHead = rlHead;
    this.rlNickName = rlNickName;
    this.rlPhone = rlPhone;
    this.rlProfile = rlProfile;
    this.nickname = nickname;
    this.phoneNumber = phoneNumber;
    this.signature = signature;
  }
}
