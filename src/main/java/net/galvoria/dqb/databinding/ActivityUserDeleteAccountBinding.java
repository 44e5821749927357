/*
 * Abstract holder for the four typed view references of the delete-account screen. A subclass
 * locates the views and passes them to the constructor, which stores each one in a final field.
 * The 0 passed to the superclass declares no observed local fields, because the screen binds no
 * data objects.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

/**
 * 删除账号
 */
public abstract class ActivityUserDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton deleteButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RoundTextView noticeText;

  @NonNull
  public final TextView hintText;

  public ActivityUserDeleteAccountBinding(Object _bindingComponent, View _root,
      RoundButton deleteButton, FrameLayout contentFrame,
      RoundTextView noticeText, TextView hintText) {
    super(_bindingComponent, _root, 0);
    this.deleteButton = deleteButton;
    this.contentFrame = contentFrame;
    this.noticeText = noticeText;
    this.hintText = hintText;
  }
}
