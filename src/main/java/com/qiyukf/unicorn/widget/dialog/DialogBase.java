/*
 * Base for builder-style dialogs that wrap a CustomDialog holding a title, a message and a content
 * slot that subclasses fill with their own views. Each setter returns this cast to T, so chained
 * calls keep the subclass type. The listener is stored here for subclasses to call when something
 * is tapped.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiyukf.unicorn.R;

abstract class DialogBase<T extends DialogBase> {

    public Context context;

    public CustomDialog dialog;

    public UnicornDialog.OnClickListener listener;

    public DialogBase(Context context) {
        this.context = context;
        dialog = new CustomDialog(context);
    }

    public T setCancelable(boolean b) {
        dialog.setCancelable(b);
        // Unchecked cast to T; it matches only when a subclass names itself as T, as
        // DoubleBtnDialog and ItemListDialog do.
        return (T) this;
    }

    public T setListener(UnicornDialog.OnClickListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public void show() {
        dialog.show();
    }

    public T setTitle(CharSequence title) {
        // Null and empty text both hide the view, so ItemListDialog sees no title when none is
        // given.
        if (TextUtils.isEmpty(title)) {
            dialog.tvTitle.setVisibility(View.GONE);
        } else {
            dialog.tvTitle.setVisibility(View.VISIBLE);
        }
        dialog.tvTitle.setText(title);
        return (T) this;
    }

    public T setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            dialog.tvMessage.setVisibility(View.GONE);
        } else {
            dialog.tvMessage.setVisibility(View.VISIBLE);
        }
        dialog.tvMessage.setText(message);
        return (T) this;
    }

    public static class CustomDialog extends Dialog {

        public TextView tvTitle;
        public TextView tvMessage;
        public ViewGroup dialogContent;

        public CustomDialog(@NonNull Context context) {
            super(context, R.style.ysf_dialog_default_style);
            init();
        }

        private void init() {
            // dialogContent is the slot that subclasses clear and then refill with their own
            // layout.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_base, null);
            dialogContent = rootView.findViewById(R.id.ysf_dialog_content);
            tvTitle = rootView.findViewById(R.id.ysf_tv_dialog_title);
            tvMessage = rootView.findViewById(R.id.ysf_tv_dialog_message);
            setContentView(rootView);
        }

    }


}
