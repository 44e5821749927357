/*
 * Holds a text field and a title bar from its layout, each non-null and set once by the
 * constructor. The base class observes no local fields for this binding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_update_user_profile. */
public abstract class ActivityUpdateUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProfile;

  @NonNull
  public final TitleLayout titleBar;

  public ActivityUpdateUserProfileBinding(Object _bindingComponent, View _root, EditText etProfile, TitleLayout titleBar) {
    super(_bindingComponent, _root, 0);
    this.etProfile = etProfile;
    this.titleBar = titleBar;
  }
}
