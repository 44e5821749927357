/*
 * Lets the user type a text comment, then hands the trimmed text to an OnCompleteListener on
 * submit or tells it that the dialog was closed. setContent records the starting text so a close
 * can compare against it. If the text is unchanged, close finishes at once. If it changed, close
 * cancels this dialog and opens a confirm dialog from UnicornDialog: its left button ends editing,
 * and its right button shows this same dialog again. The text watcher keeps the submit button
 * enabled only while the trimmed text is non-empty.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.m.DrawableHelper;
import com.qiyukf.unicorn.m.SkinManager;
import com.qiyukf.unicorn.n.KeyboardUtils;

public class InputEvaluationDialog extends Dialog implements View.OnClickListener {

    private View vClose;
    private EditText etContent;
    private Button btnSubmit;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the trimmed text, so input made only of spaces keeps the button disabled.
            btnSubmit.setEnabled(getContent().length() > 0);
        }
    };

    private String origContent;

    private OnCompleteListener onCompleteListener;

    public InputEvaluationDialog(Context context) {
        super(context, R.style.ysf_dialog_default_style);

        View contentView = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_input_evaluation, new LinearLayout(context), false);
        setContentView(contentView);
        // Back and outside taps do not close it, so the user leaves through the close button, with
        // its unsaved-text check, or through submit.
        setCancelable(false);

        vClose = contentView.findViewById(R.id.ysf_dialog_input_close);
        etContent = (EditText) contentView.findViewById(R.id.ysf_dialog_input_edit);
        btnSubmit = (Button) contentView.findViewById(R.id.ysf_dialog_input_submit);

        if (SkinManager.getInstance().isUiCustomized()) {
            int tColor = SkinManager.getInstance().getUiConfig().getThemeColor();
            Drawable btDrawable = DrawableHelper.createButtonDrawable(tColor);
            btnSubmit.setBackgroundDrawable(btDrawable);
        }

        vClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        etContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void cancel() {
        // Calls KeyboardUtils.hideKeyboard on the edit field before the dialog goes away; this
        // covers close, submit and any outside call to cancel.
        KeyboardUtils.hideKeyboard(etContent);
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v == vClose) {
            cancel();
            // origContent is null until setContent runs, and equals(null) is false, so a dialog
            // never given setContent always asks for confirmation on close.
            if (!getContent().equals(origContent)) {
                String abandonText = "abandon edit?";
                if (getContext() != null) {
                    abandonText = getContext().getString(R.string.ysf_abandon_edit);
                }
                // The confirm dialog is not cancelable. Index 0 reports onCloseDialog, and index 1
                // shows this same instance again with the edited text still in its EditText.
                UnicornDialog.showDoubleBtnDialog(getContext(), null, abandonText, false, new UnicornDialog.OnClickListener() {
                    @Override
                    public void onClick(int buttonIndex) {
                        if (buttonIndex == 0) {
                            if (onCompleteListener != null) {
                                onCompleteListener.onCloseDialog();
                            }
                        }
                        if (buttonIndex == 1) {
                            InputEvaluationDialog.this.show();
                        }
                    }
                });
                return;
            }
            if (onCompleteListener != null) {
                onCompleteListener.onCloseDialog();
            }
        } else if (v == btnSubmit) {
            // With no listener set, submit neither reports the text nor closes the dialog.
            if (onCompleteListener != null) {
                onCompleteListener.onComplete(getContent());
                cancel();
            }
        }
    }

    public InputEvaluationDialog setContent(String content, String hint) {
        // Null becomes empty so origContent can be compared with getContent, which always returns
        // a string.
        if (content == null) {
            content = "";
        }
        // Stored untrimmed while getContent trims, so starting text such as " ok" counts as
        // changed on close even if it is left as it was.
        origContent = content;
        // setText fires the watcher, so the submit button's enabled state matches the new text;
        // the cursor is then placed after the last character.
        etContent.setText(content);
        etContent.setHint(hint);
        etContent.setSelection(etContent.length());
        return this;
    }

    private String getContent() {
        return etContent.getText().toString().trim();
    }

    public InputEvaluationDialog setOnCompleteListener(final OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    public interface OnCompleteListener {
        void onComplete(String content);

        void onCloseDialog();
    }
}
