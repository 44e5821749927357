/*
 * On click, dismisses one of SettingActivity's four callbacks, chosen by type, and does nothing if
 * that callback is null.
 */
package setting;

import android.view.View;

import callback.Callback;

import net.galvoria.dqb.ui.setting.SettingActivity;

public final class CancelClickListener implements View.OnClickListener {
    // selects which of the activity's four callbacks is used
    public final int type;
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        Callback callback;
        switch (type) {
            case 0:
                callback = activity.firstCallback;
                // Each field is read at click time, so a callback set after this listener was made
                // is still used.
                if (callback == null) {
                    return;
                }
                break;
            case 1:
                callback = activity.secondCallback;
                if (callback == null) {
                    return;
                }
                break;
            case 2:
                callback = activity.thirdCallback;
                if (callback == null) {
                    return;
                }
                break;
            // Any type other than 0, 1 or 2, including negative values, uses fourthCallback.
            default:
                callback = activity.fourthCallback;
                if (callback == null) {
                    return;
                }
                break;
        }
        // This point is reached only with a non-null callback, because every case returns on null.
        callback.dismiss();
    }

    public CancelClickListener(SettingActivity settingActivity, int type) {
        this.type = type;
        activity = settingActivity;
    }
}
