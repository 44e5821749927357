/*
 * Lets a chat screen send a video either recorded with the camera or chosen from the device. The
 * result is copied into the video storage area and handed to a VideoMessageHelperListener.
 * goCaptureVideo and goVideoAlbum check permissions and may first route through an app-supplied
 * permission event. chooseVideoFromCamera or chooseVideoFromLocal then request the permissions and
 * launch CaptureVideoActivity or the Matisse picker under the saved request code. The host must
 * forward its activity results to onCaptureVideoResult or onSelectLocalVideoResult, and the
 * capture path relies on videoFile having been set when the camera was launched.
 */
package com.qiyukf.uikit.session.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.AppContextHolder;
import com.qiyukf.nimlib.net.file.util.FileHelper;
import com.qiyukf.nimlib.util.FileNameUtil;
import com.qiyukf.uikit.session.activity.CaptureVideoActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.permission.PermissionConstants;
import com.qiyukf.unicorn.mediaselect.Matisse;
import com.qiyukf.unicorn.mediaselect.MimeType;
import com.qiyukf.unicorn.util.AndroidVersionUtil;
import com.qiyukf.unicorn.util.PermissionHelper;
import com.qiyukf.unicorn.util.ToastHelper;
import com.qiyukf.unicorn.util.UriUtil;
import com.qiyukf.unicorn.util.file.FileUtil;
import com.qiyukf.unicorn.util.storage.StorageType;
import com.qiyukf.unicorn.util.storage.StorageUtil;

import events.RequestEventFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class VideoMsgHelper {
    /**
     * Saved by goCaptureVideo and read later inside the permission callback, which runs after that
     * method has returned.
     */
    private int captureRequestCode;
    /**
     * Saved by goVideoAlbum and read later by the picker launch in the permission callback.
     */
    private int localRequestCode;
    /**
     * Each constructor sets one of activity and fragment and leaves the other null; the launch
     * methods check fragment first.
     */
    private Activity activity;
    private Fragment fragment;
    /**
     * Temporary file that CaptureVideoActivity records into, set when the camera is launched;
     * onCaptureVideoResult may replace it with the path from the result extra.
     */
    private File videoFile;
    private String videoFilePath;
    private VideoMessageHelperListener listener;

    public VideoMsgHelper(Fragment fragment, VideoMessageHelperListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public VideoMsgHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Records the request code, then goes straight to the camera flow unless an event factory is
     * configured and the capture permissions are missing. In that case event 5 is asked for a
     * handler, which runs before the camera flow continues.
     */
    public void goCaptureVideo(final int requestCode) {
        captureRequestCode = requestCode;
        // Starts true so that, with no event factory configured, permission handling is left
        // entirely to chooseVideoFromCamera's own request.
        boolean hasPermission = true;
        if (Unicorn.getOptions().sdkEvents != null && Unicorn.getOptions().sdkEvents.eventProcessFactory != null) {
            Context context = fragment == null ? activity : fragment.getContext();
            if (!PermissionHelper.hasPermissions(context, PermissionConstants.VIDEO_CAPTURE_PERMISSIONS)) {
                hasPermission = false;
            }
        }
        if (hasPermission) {
            chooseVideoFromCamera(null, null);
            return;
        }

        // Reached only when hasPermission was cleared, and that happens only inside the non-null
        // check above, so sdkEvents and eventProcessFactory are set here.
        final UnicornEventBase unicornEventBase = Unicorn.getOptions().sdkEvents.eventProcessFactory.eventOf(5);
        if (unicornEventBase != null) {
            final RequestPermissionEventEntry eventEntry = RequestEventFactory.createPermissionEventEntry(1, Arrays.asList(PermissionConstants.VIDEO_CAPTURE_PERMISSIONS));
            // An intercept ends the flow with a toast. Not processing, an error or success all
            // continue to the real permission request, keeping the handler and entry for the
            // denial case.
            unicornEventBase.onEvent(eventEntry, activity == null ? fragment.getContext() : activity, new EventCallback() {
                @Override
                public void onInterceptEvent() {
                    ToastHelper.showToast(R.string.ysf_no_permission_video);
                }

                @Override
                public void onNotPorcessEvent() {
                    chooseVideoFromCamera(unicornEventBase, eventEntry);
                }

                @Override
                public void onPorcessEventError() {
                    chooseVideoFromCamera(unicornEventBase, eventEntry);
                }

                @Override
                public void onProcessEventSuccess(Object result) {
                    chooseVideoFromCamera(unicornEventBase, eventEntry);
                }
            });
        } else {
            // No handler for this event, so permissions are requested without one and a denial
            // only shows the toast.
            chooseVideoFromCamera(null, null);
        }
    }

    /**
     * Builds a PermissionHelper for the host, fragment first, and does nothing if there is no
     * host. On grant it needs video storage to be ready and a writable temp path. It then starts
     * CaptureVideoActivity with that path and captureRequestCode.
     */
    public void chooseVideoFromCamera(final UnicornEventBase unicornEventBase, final RequestPermissionEventEntry eventEntry) {
        PermissionHelper permissionHelper = null;
        if (fragment != null) {
            permissionHelper = PermissionHelper.with(fragment);
        } else {
            if (activity != null) {
                permissionHelper = PermissionHelper.with(activity);
            }
        }
        if (permissionHelper == null) {
            return;
        }
        // Kept for onDenied, which runs after this method returns.
        final Context context = activity == null ? fragment.getContext() : activity;
        permissionHelper.permissions(PermissionConstants.VIDEO_CAPTURE_PERMISSIONS).setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // If video storage is not ready it returns silently and launches nothing.
                if (!StorageUtil.isStorageReady(StorageType.TYPE_VIDEO)) {
                    return;
                }
                //指定目录存放
                StorageType directory = StorageType.TYPE_TEMP;
                // A random UUID name stops a new recording from overwriting an earlier temp file;
                // the file is later moved into video storage under a display name.
                videoFilePath = StorageUtil.getWritePath(UUID.randomUUID().toString() + ".mp4", directory);
                if (videoFilePath == null) {
                    Log.e("TAG", "videoFilePath = " + videoFilePath + "this is ");
                    return;
                }
                // Remembered so onCaptureVideoResult can find the recording when the result comes
                // back.
                videoFile = new File(videoFilePath);
                if (fragment != null) {
                    CaptureVideoActivity.start(fragment, videoFilePath, captureRequestCode);
                } else {
                    if (activity != null) {
                        CaptureVideoActivity.start(activity, videoFilePath, captureRequestCode);
                    }
                }
            }

            @Override
            public void onDenied() {
                // The event handler gets the first chance to respond to the denial; the toast
                // appears when there is no handler or it returns false.
                if (unicornEventBase == null || !unicornEventBase.onDenyEvent(context, eventEntry)) {
                    ToastHelper.showToast(R.string.ysf_no_permission_video);
                }
            }
        }).request();
    }

    /**
     * Same flow as goCaptureVideo, but it checks album permissions, builds an event entry of type
     * 4 and shows the photo permission message.
     */
    public void goVideoAlbum(final int requestCode) {
        localRequestCode = requestCode;
        boolean hasPermission = true;
        if (Unicorn.getOptions().sdkEvents != null && Unicorn.getOptions().sdkEvents.eventProcessFactory != null) {
            Context context = fragment == null ? activity : fragment.getContext();
            if (!PermissionHelper.hasPermissions(context, PermissionConstants.ALBUM_PERMISSIONS)) {
                hasPermission = false;
            }
        }
        if (hasPermission) {
            chooseVideoFromLocal(null, null);
            return;
        }

        final UnicornEventBase unicornEventBase = Unicorn.getOptions().sdkEvents.eventProcessFactory.eventOf(5);
        if (unicornEventBase != null) {
            final RequestPermissionEventEntry eventEntry = RequestEventFactory.createPermissionEventEntry(4, Arrays.asList(PermissionConstants.ALBUM_PERMISSIONS));
            unicornEventBase.onEvent(eventEntry, activity == null ? fragment.getContext() : activity, new EventCallback() {
                @Override
                public void onInterceptEvent() {
                    ToastHelper.showToast(R.string.ysf_no_permission_photo);
                }

                @Override
                public void onNotPorcessEvent() {
                    chooseVideoFromLocal(unicornEventBase, eventEntry);
                }

                @Override
                public void onPorcessEventError() {
                    chooseVideoFromLocal(unicornEventBase, eventEntry);
                }

                @Override
                public void onProcessEventSuccess(Object result) {
                    chooseVideoFromLocal(unicornEventBase, eventEntry);
                }
            });
        } else {
            chooseVideoFromLocal(null, null);
        }
    }

    /**
     * Mirrors chooseVideoFromCamera for album permissions. On grant it opens the Matisse picker
     * limited to video MIME types, with at most one item, and reports back under localRequestCode.
     */
    public void chooseVideoFromLocal(final UnicornEventBase unicornEventBase, final RequestPermissionEventEntry eventEntry) {

        PermissionHelper permissionHelper = null;
        if (fragment != null) {
            permissionHelper = PermissionHelper.with(fragment);
        } else {
            if (activity != null) {
                permissionHelper = PermissionHelper.with(activity);
            }
        }
        if (permissionHelper == null) {
            return;
        }
        final Context context = activity == null ? fragment.getContext() : activity;
        permissionHelper.permissions(PermissionConstants.ALBUM_PERMISSIONS).setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                if (fragment != null) {
                    Matisse.startSelectMediaFile(fragment, MimeType.ofVideo(), 1, localRequestCode);
                } else {
                    if (activity != null) {
                        Matisse.startSelectMediaFile(activity, MimeType.ofVideo(), 1, localRequestCode);
                    }
                }
            }

            @Override
            public void onDenied() {
                // Same denial rule as the camera flow: the handler may take over, otherwise the
                // photo permission toast is shown.
                if (unicornEventBase == null || !unicornEventBase.onDenyEvent(context, eventEntry)) {
                    ToastHelper.showToast(R.string.ysf_no_permission_photo);
                }
            }
        }).request();
    }

    /**
     * Handles the CaptureVideoActivity result. A missing SELECT_VIDEO_TYPE_TAG reads as 0, the
     * recorded-clip case. Any other value means a local file was picked on the capture page, so
     * the data is passed on to onCapturePageSelectLocalVideoResult.
     */
    public void onCaptureVideoResult(Intent data) {
        if (data == null) {
            return;
        }

        int selectVideoTypeResult = data.getIntExtra("SELECT_VIDEO_TYPE_TAG", 0);
        //0：小视频（拍照），1：选择本地视频文件
        if (selectVideoTypeResult == 0) { // 本质是拍摄的小视频

            // If the remembered file is null or gone, it falls back to the path the capture page
            // put in EXTRA_DATA_FILE_NAME.
            if (videoFile == null || !videoFile.exists()) {
                String videoFileName = data.getStringExtra("EXTRA_DATA_FILE_NAME");
                if (!TextUtils.isEmpty(videoFileName)) {
                    videoFile = new File(videoFileName);
                }
            }
            if (videoFile == null || !videoFile.exists()) {
                return;
            }
            // A zero-length recording is deleted and nothing is reported.
            if (videoFile.length() <= 0) {
                videoFile.delete();
                return;
            }
            String sourcePath = videoFile.getPath();

            // The display name comes from the result extra, not from videoFile, and the file is
            // moved to that name plus .mp4 in video storage. The listener is called only if the
            // transfer succeeds.
            String displayName = FileNameUtil.getNameFromPath(data.getStringExtra("EXTRA_DATA_FILE_NAME"));
            String target = StorageUtil.getWritePath(displayName + ".mp4", StorageType.TYPE_VIDEO);
            boolean result = FileHelper.transferFile(sourcePath, target);
            if (result) {
                if (listener != null) {
                    listener.onVideoPicked(new File(target), displayName);
                }
            }
        } else {
            onCapturePageSelectLocalVideoResult(data, listener);
        }
    }

    /**
     * Copies the first local video chosen on the capture page into video storage. On Android Q and
     * later it reads a Uri list and copies from the Uri using the application context. On earlier
     * versions it reads a path list and copies the file directly. Either way the target is the
     * display name plus the source extension, and a failed copy shows a toast.
     */
    private void onCapturePageSelectLocalVideoResult(Intent data, VideoMsgHelper.VideoMessageHelperListener listener) {
        if (data == null) {
            return;
        }

        if (AndroidVersionUtil.isAndroidQ()) {
            List<Uri> selectedUriList = data.getParcelableArrayListExtra("EXTRA_DATA_VIDEO_URL_LIST");
            // An empty list, or a null first entry, ends the method without any message.
            if (selectedUriList != null && selectedUriList.size() != 0 && selectedUriList.get(0) != null) {
                String displayName = FileNameUtil.getNameFromUri(AppContextHolder.getContext(), selectedUriList.get(0));
                String suffix = FileUtil.getExtension(UriUtil.getPath(AppContextHolder.getContext(), selectedUriList.get(0)));
                String target = StorageUtil.getWritePath(displayName + "." + suffix, StorageType.TYPE_VIDEO);
                boolean result = FileHelper.copyUriToFile(AppContextHolder.getContext(), selectedUriList.get(0), target);
                if (result) {
                    if (listener != null) {
                        listener.onVideoPicked(new File(target), displayName);
                    }
                } else {
                    ToastHelper.showToast(R.string.ysf_video_exception);
                }
            }
        } else {
            List<String> selectedPathList = data.getStringArrayListExtra("EXTRA_DATA_VIDEO_PATH");
            if (selectedPathList != null && selectedPathList.size() != 0 && !TextUtils.isEmpty(selectedPathList.get(0))) {
                String displayName = FileNameUtil.getNameFromPath(selectedPathList.get(0));
                String suffix = FileUtil.getExtension(selectedPathList.get(0));
                String target = StorageUtil.getWritePath(displayName + "." + suffix, StorageType.TYPE_VIDEO);
                long fileSize = FileHelper.copyFile(selectedPathList.get(0), target);
                // copyFile reports failure as -1; any other returned size counts as success.
                if (fileSize != -1) {
                    if (listener != null) {
                        listener.onVideoPicked(new File(target), displayName);
                    }
                } else {
                    ToastHelper.showToast(R.string.ysf_video_exception);
                }
            }
        }
    }

    /**
     * Handles the Matisse picker result and needs both the intent and a host context. The path
     * list must have a non-empty first entry even on Android Q. There the path gives only the
     * extension, while the display name and the copied data come from the first Uri.
     */
    public void onSelectLocalVideoResult(Intent data) {
        Context context = fragment == null ? activity : fragment.getContext();
        if (data == null || context == null) {
            return;
        }

        List<String> selectedPathList = Matisse.obtainPathResult(data);
        if (selectedPathList == null || selectedPathList.size() == 0 || TextUtils.isEmpty(selectedPathList.get(0))) {
            return;
        }

        String displayName;
        if (AndroidVersionUtil.isAndroidQ()) {
            List<Uri> selectedUriList = Matisse.obtainResult(data);
            // On Q a missing or null first Uri ends the method silently, even though a path was
            // present.
            if (selectedUriList == null || selectedUriList.size() == 0 || selectedUriList.get(0) == null) {
                return;
            }
            displayName = FileNameUtil.getNameFromUri(context, selectedUriList.get(0));
            String suffix = FileUtil.getExtension(selectedPathList.get(0));
            String target = StorageUtil.getWritePath(displayName + "." + suffix, StorageType.TYPE_VIDEO);
            boolean result = FileHelper.copyUriToFile(context, selectedUriList.get(0), target);
            if (result) {
                if (listener != null) {
                    listener.onVideoPicked(new File(target), displayName);
                }
            } else {
                ToastHelper.showToast(R.string.ysf_video_exception);
            }
        } else {
            displayName = FileNameUtil.getNameFromPath(selectedPathList.get(0));
            String suffix = FileUtil.getExtension(selectedPathList.get(0));
            String target = StorageUtil.getWritePath(displayName + "." + suffix, StorageType.TYPE_VIDEO);
            long fileSize = FileHelper.copyFile(selectedPathList.get(0), target);
            if (fileSize != -1) {
                if (listener != null) {
                    listener.onVideoPicked(new File(target), displayName);
                }
            } else {
                ToastHelper.showToast(R.string.ysf_video_exception);
            }
        }
    }

    /**
     * Receives the copied video file in app storage and the name to show for it; every call in
     * this class happens only after a successful copy or transfer.
     */
    public interface VideoMessageHelperListener {
        void onVideoPicked(File videoFile, String displayName);
    }
}
