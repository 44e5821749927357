/*
 * Displays only the static ysf_message_item_unknown layout; inflate and bind do nothing, so no
 * message content is ever shown.
 */
package com.qiyukf.uikit.session.viewholder;

import com.qiyukf.unicorn.R;

/**
 * 未知类型消息项展示ViewHolder
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_unknown;
    }

    @Override
    public void inflateContentView() {
    }


    @Override
    public void bindContentView() {

    }
}
