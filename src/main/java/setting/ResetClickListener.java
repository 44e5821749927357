/*
 * On click, delivers the value of one of SettingActivity's four callbacks and then dismisses it;
 * types 0 to 2 pick the first three, and any other type picks the fourth.
 */
package setting;

import android.view.View;

import callback.Callback;
import callback.ValueCallback;

import net.galvoria.dqb.ui.setting.SettingActivity;

public final class ResetClickListener implements View.OnClickListener {
    // selects which of the activity's four callbacks is used
    public final int type;
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The same field is read once as ValueCallback<String> and once as Callback, so
                // its declared type must be assignable to both.
                ValueCallback<String> valueCallback = activity.firstCallback;
                if (valueCallback != null) {
                    // The value is delivered before dismiss is called, and a null callback skips
                    // both steps.
                    valueCallback.deliverValue();
                }
                // The field is read again instead of reusing the variable, so if deliverValue set
                // it to null, dismiss is skipped.
                Callback callback = activity.firstCallback;
                if (callback != null) {
                    callback.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                ValueCallback<String> valueCallback = activity.secondCallback;
                if (valueCallback != null) {
                    valueCallback.deliverValue();
                }
                Callback callback = activity.secondCallback;
                if (callback != null) {
                    callback.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                ValueCallback<String> valueCallback = activity.thirdCallback;
                if (valueCallback != null) {
                    valueCallback.deliverValue();
                }
                Callback callback = activity.thirdCallback;
                if (callback != null) {
                    callback.dismiss();
                    return;
                }
                return;
            }
            // Any type other than 0 to 2, including negative values, lands here and uses
            // fourthCallback.
            default: {
                ValueCallback<String> valueCallback = activity.fourthCallback;
                if (valueCallback != null) {
                    valueCallback.deliverValue();
                }
                Callback callback = activity.fourthCallback;
                if (callback != null) {
                    callback.dismiss();
                    return;
                }
                return;
            }
        }
    }

    public ResetClickListener(SettingActivity settingActivity, int type) {
        this.type = type;
        activity = settingActivity;
    }
}
