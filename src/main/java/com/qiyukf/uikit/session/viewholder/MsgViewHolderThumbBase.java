/*
 * Shows a file attachment as a sized thumbnail with a cover image, a mask and a progress label.
 * bindContentView chooses the image source in order: the attachment's thumb path, then a thumb the
 * subclass derives from the full file, and finally a loading placeholder, in which case it may
 * also start a download. refreshStatus then updates the alert button and progress label.
 * Subclasses supply the source bounds, the thumb derivation and extra layout work, and
 * getThumbSize turns the bounds into a size held between screen-based minimum and maximum edges.
 */
package com.qiyukf.uikit.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.uikit.common.ui.imageview.MsgThumbImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.image.ThumbSizeUtils;
import com.qiyukf.unicorn.util.format.ProgressFormatter;
import com.qiyukf.unicorn.util.ScreenUtils;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgThumbImageView thumbnail;

    public TextView progressLabel;

    public ImageView cover;

    @Override
    public void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressLabel = (TextView) findViewById(R.id.message_item_thumb_progress_text);
        cover = (ImageView) findViewById(R.id.message_item_thumb_cover);
        thumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void bindContentView() {
        cover.setImageResource(coverBg());

        // Assumes every message bound here carries a FileAttachment.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnailImage(thumbPath);
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnailImage(thumbFromSourceFile(path));
        } else {
            loadThumbnailImage(null);
            // A download starts only when the status is transferred or def, so a transfer already
            // in progress or a failed one is not restarted here.
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                downloadAttachment();
            }
        }
        refreshStatus();
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    private void loadThumbnailImage(String thumb) {
        ThumbSizeUtils.Size size = getThumbSize();
        // The view is sized before loading, so the placeholder and the final image take the same
        // box.
        setLayoutParams(size.width, size.height, thumbnail);

        setLayoutParamer(size);

        if (thumb != null) {
            // Video thumbs are decoded to a Bitmap straight from the file;
            // BitmapFactory.decodeFile returns null when the file cannot be decoded. Other thumbs
            // are loaded by path.
            if (message.getAttachment() instanceof VideoAttachment) {
                Bitmap videoBitmap = BitmapFactory.decodeFile(thumb);
                thumbnail.loadAsBitmap(videoBitmap, size.width, size.height, maskBg());
            } else {
                thumbnail.loadAsPath(thumb, size.width, size.height, maskBg());
            }
        } else {
            thumbnail.loadAsResource(getDefaultImage(), size.width, size.height, maskBg());
        }
    }

    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // Alert-button visibility is changed here only when neither path exists: it is shown on an
        // attachment or message failure and hidden otherwise.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }

        // 上传中，或者等待上传
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.VISIBLE);
            progressLabel.setVisibility(View.VISIBLE);

            // The adapter supplies the current progress for this message, and ProgressFormatter
            // turns it into the label text.
            float progress = getAdapter().getProgress(message);
            progressLabel.setText(ProgressFormatter.format(progress));

        } else {
            progressLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the subclass bounds when both are positive; otherwise the result is a square of the
     * mean edge. For example, on a 1080px-wide screen at density 3, max is 420 and min is 256,
     * giving a 338×338 square.
     */
    public ThumbSizeUtils.Size getThumbSize() {
        int[] bounds = getBounds();
        if (bounds != null && bounds[0] > 0 && bounds[1] > 0) {
            return ThumbSizeUtils.calculateSize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
        }

        int edge = (getImageMaxEdge() + getImageMinEdge()) / 2;
        return new ThumbSizeUtils.Size(edge, edge);
    }

    /**
     * Expected as width then height of the source; null or non-positive values trigger the square
     * fallback.
     */
    public abstract int[] getBounds();

    /**
     * Returns a thumb path built from the full file, or null to show the placeholder.
     */
    public abstract String thumbFromSourceFile(String file);

    /**
     * Called on every thumbnail load with the computed size, after the thumbnail view has been
     * sized.
     */
    public abstract void setLayoutParamer(ThumbSizeUtils.Size size);

    private int coverBg() {
        return R.drawable.ysf_back_img_msg;
    }

    private int maskBg() {
        return R.drawable.ysf_ic_img_msg_back;
    }

    private int getDefaultImage() {
        return R.drawable.ysf_image_placeholder_loading;
    }

    public static int getImageMaxEdge() {
        return ScreenUtils.dpToPx(140f);
    }

    public static int getImageMinEdge() {
        // 23.75% of the screen width, truncated; for example, 1080px gives 256.
        return (int) (0.2375 * ScreenUtils.getScreenWidth());
    }
}
