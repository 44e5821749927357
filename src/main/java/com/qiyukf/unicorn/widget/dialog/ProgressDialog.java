/*
 * A non-cancelable dialog with a progress bar and a message line that can also close itself after
 * a delay. show(long) shows the dialog if it is not already showing and posts a cancel to a
 * main-looper handler, which is created on first use.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

public class ProgressDialog extends Dialog {

    private Handler handler;

    private ProgressBar progressBar;
    private TextView tvMessage;

    public ProgressDialog(Context context) {
        super(context, R.style.ysf_dialog_default_style);
        init();
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_progress_dialog, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.ysf_progress_dialog_progress);
        tvMessage = (TextView) rootView.findViewById(R.id.ysf_progress_dialog_message);
        setContentView(rootView);
        // Back and outside taps are ignored, so the dialog closes through cancel, dismiss or the
        // delayed task.
        setCancelable(false);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void show(long dismissDelay) {
        if (!isShowing()) {
            show();
        }
        // Each call posts another task and none is removed, so show(1000) followed by show(5000)
        // cancels at about one second.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips cancel if the dialog was already closed before the delay ran out.
                if (ProgressDialog.this.isShowing()) {
                    ProgressDialog.this.cancel();
                }
            }
        }, dismissDelay);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
