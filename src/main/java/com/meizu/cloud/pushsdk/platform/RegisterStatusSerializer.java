/*
 * Serializes a RegisterStatus into the JSON text that the StatusSerializer contract asks for, and
 * names the extra key and status key that go with it. The common fields come from putBasicStatus
 * on a new JSONObject. On top of these, the push id and the expiry time are each added only when
 * they carry a value. A JSONException yields a logged error and a null result instead of a string.
 */
package com.meizu.cloud.pushsdk.platform;

import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterStatusSerializer implements PlatformMessageSender.StatusSerializer {

    public final RegisterStatus registerStatus;

    public RegisterStatusSerializer(RegisterStatus status) {
        this.registerStatus = status;
    }

    @Override
    public final String getExtraKey() {
        return "extra_app_push_register_status";
    }

    @Override
    public final BasicPushStatus getStatus() {
        return this.registerStatus;
    }

    @Override
    public final String getStatusKey() {
        return "register_status";
    }

    @Override
    public final String statusToString() {
        RegisterStatus status = this.registerStatus;
        String statusText = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("register status serialize registerStatusToString start, RegisterStatus=");
        logBuilder.append(status);
        DebugLogger.i("StatusSerialize", logBuilder.toString());
        try {
            logBuilder = new StringBuilder();
            JSONObject object = com.meizu.cloud.pushsdk.platform.message.BasicStatusSerializer.putBasicStatus(new JSONObject(),status);
            // A null or empty push id leaves out the push_id key rather than writing an empty
            // string.
            if (!TextUtils.isEmpty(status.getPushId())) {
                object.put("push_id", status.getPushId());
            }
            // Only a positive expiry is written: a time of 0 or -1 leaves expire_time out, while
            // 3600 gives "expire_time":3600.
            if (status.getExpireTime()>0) {
                object.put("expire_time", status.getExpireTime());
            }
            statusText = object.toString();
            logBuilder.append("register status serialize registerStatusToString success, statusText=");
            logBuilder.append(statusText);
            DebugLogger.i("StatusSerialize", logBuilder.toString());
        } catch (JSONException e) {
            logBuilder = new StringBuilder();
            logBuilder.append("register status serialize registerStatusToString error, ");
            logBuilder.append(e.getMessage());
            DebugLogger.e("StatusSerialize", logBuilder.toString());
            e.printStackTrace();
        }
        // Still null here if the JSON step threw, since statusText is assigned only after toString
        // succeeds.
        return statusText;
    }
}
