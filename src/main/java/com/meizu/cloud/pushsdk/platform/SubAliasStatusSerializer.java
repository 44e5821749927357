/*
 * Builds the JSON text for a SubAliasStatus under the StatusSerializer contract and reports its
 * own extra and status keys. statusToString layers the push id, when non-empty, and the alias onto
 * the JSONObject that putBasicStatus fills, logging before and after. Failures are caught and
 * logged, and they turn into a null return.
 */
package com.meizu.cloud.pushsdk.platform;

import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubAliasStatusSerializer implements PlatformMessageSender.StatusSerializer {

    /**
     * Set once in the constructor; getStatus and statusToString both read this same instance.
     */
    public final SubAliasStatus subAliasStatus;

    public SubAliasStatusSerializer(SubAliasStatus status) {
        this.subAliasStatus = status;
    }

    @Override
    public final String getExtraKey() {
        return "extra_app_push_sub_alias_status";
    }

    @Override
    public final String getStatusKey() {
        return "sub_alias_status";
    }

    @Override
    public final BasicPushStatus getStatus() {
        return this.subAliasStatus;
    }

    @Override
    public final String statusToString() {
        SubAliasStatus status = this.subAliasStatus;
        String statusText = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("register status serialize subAliasStatusToString start, SubAliasStatus=");
        logBuilder.append(status);
        DebugLogger.i("StatusSerialize", logBuilder.toString());
        try {
            logBuilder = new StringBuilder();
            JSONObject object =  com.meizu.cloud.pushsdk.platform.message.BasicStatusSerializer.putBasicStatus(new JSONObject(),status);
            if (!TextUtils.isEmpty(status.getPushId())) {
                object.put("push_id", status.getPushId());
            }
            // Written without a check, unlike push_id: with Android's JSONObject a null alias
            // removes the name, so the key is then absent, while an empty alias is kept as
            // "alias":"".
            object.put("alias", status.getAlias());
            statusText = object.toString();
            logBuilder.append("register status serialize subAliasStatusToString success, statusText=");
            logBuilder.append(statusText);
            DebugLogger.i("StatusSerialize", logBuilder.toString());
        } catch (JSONException e) {
            logBuilder = new StringBuilder();
            logBuilder.append("register status serialize subAliasStatusToString error, ");
            logBuilder.append(e.getMessage());
            DebugLogger.e("StatusSerialize", logBuilder.toString());
            e.printStackTrace();
        }
        return statusText;
    }
}
