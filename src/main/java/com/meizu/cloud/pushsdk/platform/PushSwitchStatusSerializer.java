/*
 * Turns a PushSwitchStatus into a JSON string for the shared StatusSerializer contract and reports
 * the two fixed keys that go with it. statusToString starts from the JSONObject that
 * putBasicStatus fills with common fields, then adds the push id when present and both switch
 * flags. It logs the input before the work and the text after it. The wrapped status is fixed at
 * construction, and getStatus hands it back unchanged.
 */
package com.meizu.cloud.pushsdk.platform;

import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushSwitchStatusSerializer implements PlatformMessageSender.StatusSerializer {

    public final PushSwitchStatus pushSwitchStatus;

    public PushSwitchStatusSerializer(PushSwitchStatus status) {
        this.pushSwitchStatus = status;
    }

    @Override
    public final String getExtraKey() {
        return "extra_app_push_switch_status";
    }

    @Override
    public final BasicPushStatus getStatus() {
        return this.pushSwitchStatus;
    }

    @Override
    public final String getStatusKey() {
        return "push_status";
    }

    /**
     * Returns null rather than throwing when building the JSON fails, so callers must handle a
     * null result; the error is logged and its stack trace printed.
     */
    @Override
    public final String statusToString() {
        PushSwitchStatus status = this.pushSwitchStatus;
        String statusText = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("register status serialize pushSwitchStatusToString start, PushSwitchStatus=");
        logBuilder.append(status);
        DebugLogger.i("StatusSerialize", logBuilder.toString());
        try {
            logBuilder = new StringBuilder();
            JSONObject object = com.meizu.cloud.pushsdk.platform.message.BasicStatusSerializer.putBasicStatus(new JSONObject(),status);
            // TextUtils.isEmpty is true for both null and an empty string, so in either case no
            // push_id key is written at all.
            if (!TextUtils.isEmpty(status.getPushId())) {
                object.put("push_id", status.getPushId());
            }
            // Both switch flags are always written as JSON booleans, even when false.
            object.put("is_switch_notification", status.isSwitchNotificationMessage());
            object.put("is_switch_through", status.isSwitchThroughMessage());
            statusText = object.toString();
            logBuilder.append("register status serialize pushSwitchStatusToString success, statusText=");
            logBuilder.append(statusText);
            DebugLogger.i("StatusSerialize", logBuilder.toString());
        } catch (JSONException e) {
            logBuilder = new StringBuilder();
            logBuilder.append("register status serialize pushSwitchStatusToString error, ");
            logBuilder.append(e.getMessage());
            DebugLogger.e("StatusSerialize", logBuilder.toString());
            e.printStackTrace();
        }
        return statusText;
    }
}
