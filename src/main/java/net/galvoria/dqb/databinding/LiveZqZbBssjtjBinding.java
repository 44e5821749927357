/*
 * Abstract binding for one layout that exposes two TextViews and the RelativeLayout passed in by
 * the subclass, and tracks no observable fields (the 0 passed to super).
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveZqZbBssjtjBinding extends ViewDataBinding {
  @NonNull
  public final TextView bfHomeScore;

  @NonNull
  public final RelativeLayout butLayout;

  @NonNull
  public final TextView outTime;

  public LiveZqZbBssjtjBinding(Object _bindingComponent, View _root, TextView bfHomeScore,
      RelativeLayout butLayout, TextView outTime) {
    super(_bindingComponent, _root, 0);
    this.bfHomeScore = bfHomeScore;
    this.butLayout = butLayout;
    this.outTime = outTime;
  }
}
