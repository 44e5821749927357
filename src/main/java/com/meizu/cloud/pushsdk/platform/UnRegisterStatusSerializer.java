/*
 * Produces the JSON text for an UnRegisterStatus under the StatusSerializer contract and supplies
 * the extra and status keys that name it. Unlike the other status serializers here, it adds no
 * push id. After putBasicStatus fills the common fields, only the unregister-success flag is
 * appended.
 */
package com.meizu.cloud.pushsdk.platform;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnRegisterStatusSerializer implements PlatformMessageSender.StatusSerializer {

    public final UnRegisterStatus unRegisterStatus;

    public UnRegisterStatusSerializer(UnRegisterStatus status) {
        this.unRegisterStatus = status;
    }

    @Override
    public final String getExtraKey() {
        return "extra_app_push_un_register_status";
    }

    @Override
    public final String getStatusKey() {
        return "un_register_status";
    }

    /**
     * Logs the status first, then the resulting text; on a JSONException it logs the message and
     * returns null instead of a string.
     */
    @Override
    public final String statusToString() {
        UnRegisterStatus status = this.unRegisterStatus;
        String statusText = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("register status serialize unregisterStatusToString start, UnRegisterStatus=");
        logBuilder.append(status);
        DebugLogger.i("StatusSerialize", logBuilder.toString());
        try {
            logBuilder = new StringBuilder();
            JSONObject object = com.meizu.cloud.pushsdk.platform.message.BasicStatusSerializer.putBasicStatus(new JSONObject(),status);
            // The flag is always written as a JSON boolean, so a failed unregister appears as
            // false rather than as a missing key.
            object.put("is_unregister_success", status.isUnRegisterSuccess());
            statusText = object.toString();
            logBuilder.append("register status serialize unregisterStatusToString success, statusText=");
            logBuilder.append(statusText);
            DebugLogger.i("StatusSerialize", logBuilder.toString());
        } catch (JSONException e) {
            logBuilder = new StringBuilder();
            logBuilder.append("register status serialize unregisterStatusToString error, ");
            logBuilder.append(e.getMessage());
            DebugLogger.e("StatusSerialize", logBuilder.toString());
            e.printStackTrace();
        }
        return statusText;
    }

    @Override
    public final BasicPushStatus getStatus() {
        return this.unRegisterStatus;
    }
}
