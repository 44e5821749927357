/*
 * Serializes a SubTagsStatus, including its list of tags, into JSON for the StatusSerializer
 * contract, alongside its extra and status keys. After putBasicStatus fills the common fields, the
 * push id is added when non-empty. Each tag then becomes a small object of id and name inside a
 * tag_list array. Logging brackets the work, and a JSONException ends in a logged error and a null
 * return.
 */
package com.meizu.cloud.pushsdk.platform;

import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubTagsStatusSerializer implements PlatformMessageSender.StatusSerializer {

    public final SubTagsStatus subTagsStatus;

    public SubTagsStatusSerializer(SubTagsStatus status) {
        this.subTagsStatus = status;
    }

    @Override
    public final String getExtraKey() {
        return "extra_app_push_sub_tags_status";
    }

    @Override
    public final String getStatusKey() {
        return "sub_tags_status";
    }

    @Override
    public final BasicPushStatus getStatus() {
        return this.subTagsStatus;
    }

    @Override
    public final String statusToString() {
        SubTagsStatus status = this.subTagsStatus;
        String statusText = null;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("register status serialize subTagsStatusToString start, SubTagsStatus=");
        logBuilder.append(status);
        DebugLogger.i("StatusSerialize", logBuilder.toString());
        try {
            logBuilder = new StringBuilder();
            JSONObject object = com.meizu.cloud.pushsdk.platform.message.BasicStatusSerializer.putBasicStatus(new JSONObject(),status);
            if (!TextUtils.isEmpty(status.getPushId())) {
                object.put("push_id", status.getPushId());
            }
            // A null list omits tag_list, but an empty list still writes "tag_list":[], so readers
            // can tell the two apart.
            if (status.getTagList() != null) {
                JSONArray tagArray = new JSONArray();
                // Tags keep their list order; for two tags the array holds two objects, each with
                // exactly tag_id and tag_name.
                for (int i = 0; i < status.getTagList().size(); i++) {
                    JSONObject tagObject = new JSONObject();
                    tagObject.put("tag_id", status.getTagList().get(i).getTagId());
                    tagObject.put("tag_name", status.getTagList().get(i).getTagName());
                    tagArray.put(tagObject);
                }
                // Attached only after every tag is converted, so an exception inside the loop
                // leaves no partial array, and the whole result becomes null.
                object.put("tag_list", tagArray);
            }
            statusText = object.toString();
            logBuilder.append("register status serialize subTagsStatusToString success, statusText=");
            logBuilder.append(statusText);
            DebugLogger.i("StatusSerialize", logBuilder.toString());
        } catch (JSONException e) {
            logBuilder = new StringBuilder();
            logBuilder.append("register status serialize subTagsStatusToString error, ");
            logBuilder.append(e.getMessage());
            DebugLogger.e("StatusSerialize", logBuilder.toString());
            e.printStackTrace();
        }
        return statusText;
    }
}
