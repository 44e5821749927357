/*
 * Adapts LiveData updates to static handlers on BaseVMBActivity: each instance binds one activity
 * and a kind code, and every onChanged call casts the value and forwards it together with that
 * activity.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import com.evbevia.lib_base.base.BaseVMBActivity;
import com.evbevia.lib_base.data.bean.ApiResponse;

/**
 * Forwards a LiveData value to the activity handler selected by {@code kind}.
 */
public final class ActivityObserver implements Observer {

    public final int kind;
    public final BaseVMBActivity activity;

    public ActivityObserver(BaseVMBActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 treats the value as an Exception; every other kind, not just 1, treats it as an
        // ApiResponse, so a mismatched kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0: {
                BaseVMBActivity.onExceptionChanged(this.activity, (Exception) value);
                break;
            }

            default: {
                BaseVMBActivity.onResponseChanged(this.activity, (ApiResponse) value);
                break;
            }
        }
    }

}
