/*
 * Uploads a log archive through the IM SDK's file message service and reports the outcome to
 * PulseReporter. uploadLogs copies the file into SDK file storage and sends it as a file
 * attachment. On result code 200, it hands the returned URL to uploadSuccess, which reports status
 * "finish" on a new thread and forwards the report's outcome to UploadCallback. uploadPulseError
 * reports a failure status with an empty URL and zero size, also on its own thread. Device info in
 * each report is the build brand and OS release joined by "$$".
 */
package com.qiyukf.module.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.qiyukf.nimlib.net.http.file.FileHelper;
import com.qiyukf.nimlib.util.NameUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.unicorn.report.PulseReporter;
import com.qiyukf.unicorn.util.file.FileExtension;
import com.qiyukf.unicorn.util.storage.StorageType;
import com.qiyukf.unicorn.util.storage.StorageUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadClient {

    private static Logger mLogger = LoggerFactory.getLogger("UploadClient");

    public static void uploadLogs(final Context context, final String businessLogTaskId, final File logFile, final long fileSize, final String uuid, final UploadCallback callback) {
        try {
            String filePath = logFile.getPath();
            String savePath;
            mLogger.info("upload file path={}", filePath);
            // The copy keeps the source's base name and extension, with its location chosen by
            // StorageUtil for file storage.
            savePath = StorageUtil.getStoragePath(NameUtil.getBaseName(filePath) + "." + FileExtension.getExtension(filePath), StorageType.TYPE_FILE);
            // A copy result of -1 means failure; in that case nothing is sent, no error is
            // reported, and the callback is never called.
            if (FileHelper.copy(filePath, savePath) != -1) {
                File f = new File(savePath);
                FileAttachment attachment = new FileAttachment();
                attachment.setPath(f.getPath());
                attachment.setSize(f.length());
                attachment.setDisplayName(f.getName());
                // The send is asynchronous, so onResult runs later.
                NIMClient.getService(MsgService.class).sendFile(attachment).setCallback(new RequestCallbackWrapper<FileAttachment>() {
                    @Override
                    public void onResult(int code, FileAttachment attachment, Throwable exception) {
                        // Only code 200 proceeds. Any other code is just logged, so neither the
                        // callback nor PulseReporter hears about it.
                        if (code == 200) {
                            mLogger.info("upload file to nos success");
                            uploadSuccess(context, businessLogTaskId, attachment.getUrl(), fileSize, uuid, callback);
                        } else {
                            mLogger.info("upload file to nos error code={}", code);
                        }
                    }
                });
            } else {
                mLogger.info("upload file copy file error");
            }
        } catch (Exception e) {
            Log.i("UploadClient", "upload file catch e:" + e);
            mLogger.info("upload file catch e={}", String.valueOf(e));
            uploadPulseError(context, businessLogTaskId, "upload_error", uuid, "upload file catch e" + e);
        }
    }

    /**
     * Reporting on a fresh thread keeps the caller unblocked. A null callback simply drops the
     * outcome.
     */
    private static void uploadSuccess(final Context context, final String businessLogTaskId, final String fileUrl, final long fileSize, final String uuid, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mLogger.info("uploadSuccess,businesslogtaskid = {},fileUrl = {}", businessLogTaskId, fileUrl);
                String deviceInfo = Build.BRAND + "$$" + Build.VERSION.RELEASE;
                String status = "finish";
                String msg = "";
                // The report's success, exception and failure outcomes each map one-to-one onto
                // UploadCallback's methods.
                PulseReporter.report(fileUrl, uuid, fileSize, deviceInfo, status, msg, businessLogTaskId, new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (callback != null) {
                            callback.onException(throwable);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        if (callback != null) {
                            callback.onFail(errorCode);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Fire-and-forget: the report's result is only logged, and nothing is returned to the caller.
     */
    public static void uploadPulseError(final Context context, final String businessLogTaskId, final String status, final String uuid, final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mLogger.info("uploadFail,status = {},exception = {}", status, msg);
                String deviceInfo = Build.BRAND + "$$" + Build.VERSION.RELEASE;
                // The URL is empty and the size is 0 because no file reached storage in these
                // cases.
                PulseReporter.report("", uuid, 0, deviceInfo, status, msg, businessLogTaskId, new RequestCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        mLogger.info("uploadPulseError is success");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mLogger.error("uploadPulseError is exception", throwable);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        mLogger.error("uploadPulseError is error errorCode={}", errorCode);
                    }
                });
            }
        }).start();
    }


    private static String getResponseResult(String data) {
        String result = "";
        try {
            JSONObject resultObj = new JSONObject(data);
            result = (String) resultObj.get("result");
        } catch (JSONException e) {
            result = String.valueOf(e);
        }
        return result;
    }

    private static String sign(Map<String, String> signMap, String signKey) {
        if (signMap == null) {
            return null;
        }
        signMap.remove("sign");
        StringBuilder ret = new StringBuilder();
        if (!signMap.isEmpty()) {
            ArrayList<String> signKeys = new ArrayList<>(signMap.keySet());
            Collections.sort(signKeys);
            for (String v : signKeys) {
                Object value = signMap.get(v);
                if (value == null) {
                    value = "";
                }
                ret.append(value);
            }
        }
        ret.append(signKey);
        String tmp = ret.toString();
        try {
            String hash;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(tmp.getBytes("utf-8"));
            byte byteData[] = md5.digest("".getBytes("utf-8"));
            hash = "";
            for (int i = 0; i < byteData.length; i++) {
                String hex = Integer.toHexString(0xFF & byteData[i]);
                if (hex.length() == 1) {
                    hash = hash + "0" + hex;
                } else {
                    hash = hash + hex.substring(hex.length() - 2);
                }
            }
            return hash.toUpperCase();
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Called only after the file send succeeded, with exactly one method invoked per report.
     */
    public interface UploadCallback {
        void onFail(int errorCode);

        void onSuccess();

        void onException(Throwable code);
    }

}
