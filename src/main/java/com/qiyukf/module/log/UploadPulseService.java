/*
 * An IntentService that, for each start request, collects logs from the requested time window and
 * uploads them on its worker thread named "Upload-Pulse". startPulseService copies a TaskBean into
 * intent extras. onHandleIntent reads start time, end time, task id and uuid back, then runs
 * LogPulseClient.findLogs. Its callbacks record the found size, turn each status map into JSON,
 * report "logs_find_error" through UploadClient, and upload the archive on success. The local
 * archive is deleted once the upload report ends, whatever the outcome.
 */
package com.qiyukf.module.log;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.qiyukf.module.log.entry.FindLogCallback;
import com.qiyukf.module.log.entry.TaskBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadPulseService extends IntentService {

    /**
     * These keys are shared by startPulseService and onHandleIntent; log type and network are
     * written but not read by onHandleIntent.
     */
    public static final String EXTRA_TAKSID = "businesslogtaskid";
    public static final String EXTRA_LOG_TYPE = "log_type";
    public static final String EXTRA_HM_NET = "network";
    public static final String THREAD_TAG = "Upload-Pulse";
    public static final String EXTRA_TIME_MILLis_START = "startTime";
    public static final String EXTRA_TIME_MILLis_END = "endTime";
    public static final String UUID = "upload-uuid";

    private final Logger mLogger = LoggerFactory.getLogger(UploadPulseService.class);

    public UploadPulseService() {
        super(THREAD_TAG);
    }

    public static void startPulseService(Context context, TaskBean taskBean) {
        Intent intent = new Intent(context, UploadPulseService.class);
        intent.putExtra(EXTRA_TIME_MILLis_START, taskBean.getStartTime());
        intent.putExtra(EXTRA_TIME_MILLis_END, taskBean.getEndTime());
        intent.putExtra(EXTRA_TAKSID, taskBean.getTaskId());
        intent.putExtra(EXTRA_LOG_TYPE, taskBean.getLogType());
        intent.putExtra(EXTRA_HM_NET, taskBean.getNetWork());
        intent.putExtra(UUID, taskBean.getUuid());
        context.startService(intent);
    }

    /**
     * fileSize is in kilobytes, taken from onFindFile.
     */
    private void upload(final File file, final String taskId, final String uuid, long fileSize) {
        mLogger.info("start upload: file={} taskId={}  uuid={}  size={}", file, taskId, uuid, fileSize);
        // If the archive is missing, the method returns without reporting anything.
        if (file == null || (!file.exists())) {
            mLogger.info("upload file is not exit");
            return;
        }
        // Every outcome deletes the archive, so a failed upload is not retried from this file.
        UploadClient.uploadLogs(UploadPulseService.this, taskId, file, fileSize, uuid, new UploadClient.UploadCallback() {
            @Override
            public void onFail(int errorCode) {
                mLogger.info("upload is onFail");
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onSuccess() {
                mLogger.info("upload is onSuccess");
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onException(Throwable code) {
                mLogger.info("upload is onException");
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    /**
     * Sends the JSON string stored under this status, or "" when no map is given.
     */
    private void uploadErrorInfo(String status, String taskId, final String uuid, Map<String, String> stateInfoMap) {
        String msg = stateInfoMap == null ? "" : stateInfoMap.get(status);
        UploadClient.uploadPulseError(UploadPulseService.this, taskId, status, uuid, msg);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Missing extras default to the current time, giving a window of roughly "now to now" that
        // matches few rolled logs.
        long startTime = intent.getLongExtra(EXTRA_TIME_MILLis_START, System.currentTimeMillis());
        long endTime = intent.getLongExtra(EXTRA_TIME_MILLis_END, System.currentTimeMillis());
        final String taskId = intent.getStringExtra(EXTRA_TAKSID);
        final String uuid = intent.getStringExtra(UUID);
        final Map<String, String> stateInfoMap = new HashMap<>();
        // One-element arrays let the anonymous callback write these values. findLogs calls
        // onFindFile before onSuccess on the same thread, so fileSize[0] is set by the time upload
        // reads it.
        final int[] fileCount = {0};
        final long[] fileSize = {0};
        LogPulseClient.findLogs(taskId, startTime, endTime, new FindLogCallback() {
            @Override
            public void onSuccess(File file) {
                upload(file, taskId, uuid, fileSize[0]);
            }

            @Override
            public void onStatusChange(String status, Map<String, String> infoMap) {
                String infoStr;
                try {
                    // The uuid is added to the map before it is converted to JSON.
                    infoMap.put("uuid", uuid);
                    JSONObject jsonData = new JSONObject();
                    if (infoMap.size() > 0) {
                        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                            jsonData.put(entry.getKey(), entry.getValue());
                        }
                    }
                    infoStr = jsonData.toString();
                    // The JSON is stored by status so uploadErrorInfo can look it up with the same
                    // key.
                    stateInfoMap.put(status, infoStr);
                    mLogger.info("onStatusChange status={}, infoMap={}", status, infoStr);
                    // Only this status triggers an error report; "logs_finding" is just stored and
                    // logged.
                    if (status.equals("logs_find_error")) {
                        uploadErrorInfo(status, taskId, uuid, stateInfoMap);
                    }
                } catch (JSONException e) {
                    mLogger.info("onStatusChange JSONException e={}", String.valueOf(e));
                    stateInfoMap.put("json_exception", "put info error: json exception" + e);
                    uploadErrorInfo("json_exception", taskId, uuid, stateInfoMap);
                }
            }

            @Override
            public void onFindFile(int fileNum, long fileMem) {
                fileCount[0] = fileNum;
                fileSize[0] = fileMem;
            }
        });
    }


    private boolean networkCanUpload(String netWork) {
        return true;
    }
}
