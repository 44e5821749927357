/*
 * Shows a full-screen dialog asking the user to accept or refuse a video protocol, with an
 * underlined link that opens the protocol page. The constructor inflates the layout and wires
 * three click handlers. The deny and agree buttons report VIDEO_DENY or VIDEO_AGREE to the
 * listener given through setOnClickListener, and do not dismiss the dialog themselves. The link
 * goes to the app-wide URL click handler when one is configured, otherwise to an ACTION_VIEW
 * intent.
 */
package com.qiyukf.unicorn.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.widget.dialog.UnicornDialog;

public class VideoSignProtocolDialog extends Dialog {

    /**
     * 查看协议页面
     */
    private TextView mSignProtocolTv;

    /**
     * 拒绝按钮
     */
    private TextView mDenyTv;

    /**
     * 同意按钮
     */
    private TextView mAgreeTv;

    /**
     * 单击事件
     */
    private UnicornDialog.OnClickListener mListener;

    /**
     * Codes passed to the listener: 0 for the deny button, 1 for the agree button.
     */
    public static final int VIDEO_DENY = 0;
    public static final int VIDEO_AGREE = 1;

    /**
     * 协议页面地址
     */
    private String mProtocolUrl;

    public VideoSignProtocolDialog(Context context, String  url) {
        super(context, R.style.ysf_dialog_default_style);
        this.mProtocolUrl = url;

        View view = LayoutInflater.from(context).inflate(R.layout.ysf_video_sign_protocol, null);

        this.mSignProtocolTv = view.findViewById(R.id.video_protocol_tv);
        // setFlags replaces all of the paint's flags with underline alone, rather than adding
        // underline to the existing flags.
        this.mSignProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.mDenyTv = view.findViewById(R.id.video_protocol_deny_btn);
        this.mAgreeTv = view.findViewById(R.id.video_protocol_agree_btn);
        setContentView(view);
        this.mSignProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, and a handler set in the global options takes
                // priority over the system ACTION_VIEW intent.
                String url = mProtocolUrl;
                OnMessageItemClickListener onMessageItemClickListener = Unicorn.getOptions().onMessageItemClickListener;
                if (onMessageItemClickListener != null) {
                    onMessageItemClickListener.onURLClicked(getContext(), url);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            }
        });
        this.mDenyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read only when the button is tapped, so a listener set after
                // construction but before the tap is the one called.
                mListener.onClick(VIDEO_DENY);
            }
        });
        this.mAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(VIDEO_AGREE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start and sets the window to match parent in both width and height,
        // replacing whatever size the window had.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setOnClickListener(UnicornDialog.OnClickListener listener) {
        this.mListener = listener;
    }

}
