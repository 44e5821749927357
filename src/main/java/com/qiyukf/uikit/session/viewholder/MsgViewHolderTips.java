/*
 * Supplies the text for a notification-style item: a NotificationAttachment gives its content via
 * toString, a TipAttachment gives its tip text, and any other attachment falls back to the raw
 * message content.
 */
package com.qiyukf.uikit.session.viewholder;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.NotificationAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.TipAttachment;

public class MsgViewHolderTips extends MsgViewHolderNotification {

    @Override
    public String getDisplayText() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof NotificationAttachment) {
            String text = ((NotificationAttachment) attachment).getContent().toString();
            return text;
        }
        if (attachment instanceof TipAttachment) {
            return ((TipAttachment) attachment).getTipText();
        }
        return message.getContent();
    }
}
