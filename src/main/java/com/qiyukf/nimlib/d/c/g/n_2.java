/*
 * Builds a message-send request from a session message. The constructor fills one property object
 * at once from the message and the override arguments, and b() wraps that same object in a new
 * buffer on each call. g() hands back the original message, and an override wins whenever it is
 * given.
 */
package com.qiyukf.nimlib.d.c.g;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class n_2 extends com.qiyukf.nimlib.d.c.a_2 {

    /**
     * The source message, returned unchanged by g().
     */
    private com.qiyukf.nimlib.session.c b;

    private com.qiyukf.nimlib.push.packet.b.c a;

    public n_2(com.qiyukf.nimlib.session.c message, String from, String externs, String proxy, boolean disableSync, String content, String attach) {
        b = message;
        a = new com.qiyukf.nimlib.push.packet.b.c();
        a.a(0, message.getTime());
        // Tag 1 gets 7 for P2P and 8 for Team; any other session type leaves tag 1 unwritten.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            a.a(1, 7);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            a.a(1, 8);
        }
        a.a(2, message.getSessionId());
        // A null or empty from falls back to the message's sender account.
        if (!TextUtils.isEmpty(from)) {
            a.a(3, from);
        } else {
            a.a(3, message.getFromAccount());
        }
        // Only null falls back here, so an empty content string "" replaces the message text,
        // unlike from.
        a.a(4, content == null ? message.getContent() : content);
        if (!TextUtils.isEmpty(attach)) {
            a.a(5, attach);
        }
        a.a(11, message.getServerId());
        a.a(10, message.getUuid());
        if (!TextUtils.isEmpty(externs)) {
            a.a(8, externs);
        }
        if (!TextUtils.isEmpty(proxy)) {
            a.a(9, proxy);
        }
        // The boolean is written as the number 1 or 0.
        a.a(109, disableSync ? 1 : 0);
        a.a(21, message.getEnv());
    }

    @Override
    public com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.c.b pack = new com.qiyukf.nimlib.push.packet.c.b();
        pack.a(this.a);

        return pack;
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 13;
    }

    public com.qiyukf.nimlib.session.c g() {
        return b;
    }
}
