/*
 * Shows a full-screen, swipeable gallery of remote images and lets the user save the one on screen
 * to the device. `start` passes a URL list and a starting index through the Intent. `onCreate`
 * closes the screen when that data is unusable, and otherwise hands the list to
 * `ImagePagerAdapter`. Each page first shows a cached copy or a loading placeholder, then swaps in
 * the loaded bitmap when `ImageLoaderHelper` finishes. A long press runs a chain that offers a
 * save item, may ask for storage permission, and writes a JPEG. The two placeholder bitmaps are
 * decoded lazily, shared by all pages, and recycled in `onDestroy`.
 */
package com.qiyukf.unicorn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.nimlib.net.http.util.FileHelper;
import com.qiyukf.uikit.ImageLoaderHelper;
import com.qiyukf.uikit.common.activity.BaseFragmentActivity;
import com.qiyukf.uikit.common.ui.imageview.ImageGestureListener;
import com.qiyukf.uikit.common.ui.imageview.MultiTouchZoomableImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.permission.PermissionConstants;
import com.qiyukf.unicorn.util.AndroidVersionUtil;
import com.qiyukf.unicorn.util.ImageCache;
import com.qiyukf.unicorn.util.PermissionHelper;
import com.qiyukf.unicorn.util.ToastHelper;
import com.qiyukf.unicorn.util.file.MediaUtil;
import com.qiyukf.unicorn.util.file.StorageUtil;
import com.qiyukf.unicorn.widget.dialog.UnicornDialog;

import event.RequestEventFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UrlImagePreviewActivity extends BaseFragmentActivity {

    public static final String EXTRA_URL_LIST = "url_list";
    public static final String EXTRA_POSITION = "position";
    /**
     * Decoded once in `getDefaultBitmap` and shared by every page; compared by reference to tell
     * "still loading" apart from real content.
     */
    private Bitmap defaultBitmap;
    private Bitmap errorBitmap;
    /**
     * Set once in `onCreate`; the adapter reads it for both the page count and the URL of each
     * page.
     */
    private List<String> imageUrlList;
    private ViewPager viewPager;

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    public static void start(Context context, ArrayList<String> imageUrlList, int position) {
        Intent intent = new Intent(context, UrlImagePreviewActivity.class);
        intent.putExtra(EXTRA_URL_LIST, imageUrlList);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ysf_activity_url_image_preview_activity);

        viewPager = findViewById(R.id.ysf_image_preview_view_pager);

        imageUrlList = getIntent().getStringArrayListExtra(EXTRA_URL_LIST);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        // The index must be below the list size; a missing or empty list also ends the screen
        // before any adapter is attached.
        if (imageUrlList == null || imageUrlList.isEmpty() || position >= imageUrlList.size()) {
            finish();
            return;
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Keeps two pages on each side of the current page alive, so nearby images are not
        // reloaded on every swipe.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroy() {
        // The placeholders are owned by this activity, so they are freed here; the `isRecycled`
        // checks avoid recycling twice.
        if (defaultBitmap != null && !defaultBitmap.isRecycled()) {
            defaultBitmap.recycle();
        }
        if (errorBitmap != null && !errorBitmap.isRecycled()) {
            errorBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * Builds one page per URL, and each page owns its own image view and progress bar.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {}

        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            // Inflated with no parent, because `addView` below attaches the page; the inflated
            // root is also the key object that `isViewFromObject` matches.
            View layout = LayoutInflater.from(context).inflate(R.layout.ysf_url_image_preview_item, null);
            final MultiTouchZoomableImageView imageView = layout.findViewById(R.id.ysf_image_preview_image);
            final ProgressBar progressBar = layout.findViewById(R.id.ysf_image_preview_progress);

            // Gives the zoomable view access to the pager, so that its gestures can work together
            // with paging.
            imageView.setViewPager(viewPager);
            imageView.setImageGestureListener(new ImageGestureListener() {
                @Override
                public void onImageGestureLongPress() {
                    showAction(imageView);
                }

                @Override
                public void onImageGestureFlingDown() {
                    // Both a downward fling and a single tap close the whole preview, not just the
                    // page.
                    finish();
                }

                @Override
                public void onImageGestureSingleTapConfirmed() {
                    finish();
                }
            });

            String url = imageUrlList.get(position);
            displayImage(imageView, progressBar, url);

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewGroup viewGroup = (ViewGroup) object;
            // Detaching the children clears the image view's parent, and `displayImage` callbacks
            // check that parent to ignore loads that finish after the page is gone.
            viewGroup.removeAllViews();
            container.removeView(viewGroup);
        }
    }

    /**
     * Shows the best image available right away, then starts an asynchronous load for the same
     * URL, and the callbacks update the page only while it is still attached.
     */
    private void displayImage(final MultiTouchZoomableImageView imageView, final ProgressBar progressBar, String url) {
        progressBar.setVisibility(View.VISIBLE);
        Bitmap cachedBitmap = null;
        if (ImageCache.isCached(url)) {
            // A cached file can still fail to decode, so the null and `isRecycled` checks below
            // fall back to the loading placeholder.
            cachedBitmap = ImageLoaderHelper.decodeBitmap(ImageCache.getCachedFile(url), 0, 0);
        }
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            imageView.setImageBitmap(cachedBitmap);
        } else {
            imageView.setImageBitmap(getDefaultBitmap());
        }

        ImageLoaderHelper.loadImage(url, new ImageLoaderListener() {
            @Override
            public void onLoadComplete(@NonNull Bitmap bitmap) {
                if (imageView.getParent() != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadFailed(Throwable e) {
                if (imageView.getParent() != null) {
                    progressBar.setVisibility(View.GONE);
                    // The error image replaces only the loading placeholder; if a cached copy is
                    // on screen, it stays visible after the network load fails.
                    if (imageView.getImageBitmap() == getDefaultBitmap()) {
                        imageView.setImageBitmap(getErrorBitmap());
                    }
                }
            }
        });
    }

    /**
     * Lazy, so the resource is decoded only when a page first needs it.
     */
    private Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ysf_image_placeholder_loading);
        }
        return defaultBitmap;
    }

    private Bitmap getErrorBitmap() {
        if (errorBitmap == null) {
            errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ysf_image_placeholder_fail);
        }
        return errorBitmap;
    }

    /**
     * Runs on a long press. It offers a single save item, then routes through an optional
     * permission event before saving.
     */
    private void showAction(final MultiTouchZoomableImageView imageView) {
        if (imageView == null) {
            return;
        }

        final Bitmap bitmap = imageView.getImageBitmap();
        // Placeholders and missing or recycled bitmaps are not real content, so no save menu is
        // shown for them.
        if (bitmap == null || bitmap.isRecycled() || bitmap == getDefaultBitmap() || bitmap == getErrorBitmap()) {
            return;
        }

        UnicornDialog.showItemsDialog(this, null, null, new CharSequence[]{getString(R.string.ysf_save_to_device)},
                true, new UnicornDialog.OnClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The event path is used only when a host event factory is configured and
                        // storage permission is still missing; every other branch goes straight to
                        // the system permission request.
                        if (Unicorn.getOptions().sdkEvents != null && Unicorn.getOptions().sdkEvents.eventProcessFactory != null) {
                            if (!PermissionHelper.hasPermissions(UrlImagePreviewActivity.this, PermissionConstants.STORAGE)) {
                                // Event type 5 is requested from the host factory; if it returns
                                // null, the code falls back to the direct path below.
                                final UnicornEventBase event = Unicorn.getOptions().sdkEvents.eventProcessFactory.eventOf(5);
                                if (event != null) {
                                    final RequestPermissionEventEntry requestEventEntry = RequestEventFactory.createPermissionEntry(2, Arrays.asList(PermissionConstants.STORAGE));
                                    event.onEvent(requestEventEntry, UrlImagePreviewActivity.this, new EventCallback() {
                                        @Override
                                        public void onProcessEventSuccess(Object result) {
                                            // Success, "not processed" and error callbacks all
                                            // carry on to the system request; only
                                            // `onInterceptEvent` stops the save.
                                            checkPermissionAndSave(bitmap, event, requestEventEntry);
                                        }

                                        @Override
                                        public void onNotPorcessEvent() {
                                            checkPermissionAndSave(bitmap, event, requestEventEntry);
                                        }

                                        @Override
                                        public void onInterceptEvent() {
                                            ToastHelper.showError(R.string.ysf_no_permission_save_image);
                                        }

                                        @Override
                                        public void onPorcessEventError() {
                                            checkPermissionAndSave(bitmap, event, requestEventEntry);
                                        }
                                    });
                                } else {
                                    // Passing null event and entry means a denial will show the
                                    // toast without consulting any event handler.
                                    checkPermissionAndSave(bitmap, null, null);
                                }
                            } else {
                                checkPermissionAndSave(bitmap, null, null);
                            }
                        } else {
                            checkPermissionAndSave(bitmap, null, null);
                        }
                    }
                });
    }

    /**
     * Asks for storage permission and saves on grant. On denial, the event, when present, gets the
     * first chance to handle it.
     */
    private void checkPermissionAndSave(final Bitmap bitmap, final UnicornEventBase event, final RequestPermissionEventEntry requestEventEntry) {
        PermissionHelper.with(UrlImagePreviewActivity.this)
                .permissions(PermissionConstants.STORAGE)
                .callback(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        savePicture(bitmap);
                    }

                    @Override
                    public void onDenied() {
                        // The toast appears when there is no event or when `onDenyEvent` returns
                        // false.
                        if (event == null || !event.onDenyEvent(UrlImagePreviewActivity.this, requestEventEntry)) {
                            ToastHelper.showError(R.string.ysf_no_permission_save_image);
                        }
                    }
                })
                .request();
    }

    private void savePicture(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            ToastHelper.showError(R.string.ysf_picture_save_fail);
            return;
        }

        // The directory string must end with a separator, because the file name is joined to it
        // directly.
        String dir = StorageUtil.getImageSaveDir(this);
        // Millisecond timestamps keep names unique across saves, for example "img_" + 1234567 +
        // ".jpg" gives img_1234567.jpg.
        String picName = "img_" + System.currentTimeMillis() + ".jpg";
        File jpegFile = FileHelper.createFile(dir + picName);

        try {
            FileOutputStream fos = new FileOutputStream(jpegFile);
            try {
                // JPEG at quality 90; the `finally` block closes the stream even when compress or
                // flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // From Android Q on, the file is copied into the gallery through `MediaUtil`, and its
            // return value decides which toast appears.
            if (AndroidVersionUtil.isAndroidQOrAbove()) {
                if (MediaUtil.saveToGallery(UrlImagePreviewActivity.this, jpegFile)) {
                    ToastHelper.showSuccess(R.string.ysf_picture_save_to);
                } else {
                    ToastHelper.showError(R.string.ysf_picture_save_fail);
                }
            } else {
                // Older versions: let the media scanner pick up the new file
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(Uri.fromFile(jpegFile));
                UrlImagePreviewActivity.this.sendBroadcast(mediaScanIntent);
                ToastHelper.showSuccess(R.string.ysf_picture_save_to);
            }
        } catch (IOException e) {
            // Any I/O failure, including opening the stream, ends in the failure toast instead of
            // crashing the screen.
            e.printStackTrace();
            ToastHelper.showError(R.string.ysf_picture_save_fail);
        }
    }
}
