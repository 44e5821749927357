/*
 * Holds the name edit field, a back image and a save text from its layout, each non-null and set
 * once by the constructor. The base class observes no fields for this binding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_update_username. */
public abstract class ActivityUpdateUsernameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  public ActivityUpdateUsernameBinding(Object _bindingComponent, View _root, EditText etName, ImageView ivBack, TextView tvSave) {
    super(_bindingComponent, _root, 0);
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }
}
