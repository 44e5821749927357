/*
 * A two-button dialog built on DialogBase. It puts a button row into the base content slot and
 * reports which button was tapped: 0 for the left, positive button and 1 for the right one.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qiyukf.unicorn.R;

class DoubleBtnDialog extends DialogBase<DoubleBtnDialog> implements View.OnClickListener {

    private Button positiveBtn;
    private Button negativeBtn;

    public DoubleBtnDialog(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_double_btn, null);
        positiveBtn = (Button) view.findViewById(R.id.ysf_dialog_btn_left);
        negativeBtn = (Button) view.findViewById(R.id.ysf_dialog_btn_right);

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);

        dialog.dialogContent.removeAllViews();
        dialog.dialogContent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Cancels first, then maps the view to an index; any view other than positiveBtn counts as
        // 1.
        dialog.cancel();
        if (listener != null) {
            listener.onClick(v == positiveBtn ? 0 : 1);
        }
    }

    public DoubleBtnDialog setButtonText(CharSequence positiveText, CharSequence negativeText) {
        // Null or empty text keeps the layout's default label, so passing null for both keeps both
        // defaults.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeBtn.setText(negativeText);
        }
        return this;
    }

}
