/*
 * Builds the request body for a filtered message query. The constructor keeps the account, time
 * range, count, direction, session type and five optional filter lists. b() writes them under
 * numeric tags 1 to 11 into one property object, which it then wraps in a new buffer. Each
 * optional list is written only when d_2.a returns false for it, so that list's tag may be absent
 * from the body. c() and d() return the fixed pair (7, 26).
 */
package com.qiyukf.nimlib.d.c.g;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

public final class l_2 extends com.qiyukf.nimlib.d.c.a_2 {

    @NonNull
    private final String a;
    private final long b_4;
    private final long c;
    private final int d;
    private final int e;
    private final int f;
    @Nullable
    private final List<String> g;
    @Nullable
    private final List<String> h;
    @Nullable
    private final List<String> i;
    @Nullable
    private final List<MsgTypeEnum> j;
    @Nullable
    private final List<Integer> k;

    public l_2(@NonNull String account, long beginTime, long endTime, int count, int direction, int sessionType, @Nullable List<String> fromAccounts, @Nullable List<String> toAccounts, @Nullable List<String> keywords, @Nullable List<MsgTypeEnum> msgTypes, @Nullable List<Integer> statuses) {
        this.a = account;
        this.b_4 = beginTime;
        this.c = endTime;
        this.d = count;
        this.e = direction;
        this.f = sessionType;
        this.g = fromAccounts;
        this.h = toAccounts;
        this.i = keywords;
        this.j = msgTypes;
        this.k = statuses;
    }

    @Override
    public com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.b.c property = new com.qiyukf.nimlib.push.packet.b.c();
        // Tags 1 to 6 are always written, whether or not any list filter is present.
        property.a(1, a);
        property.a(2, b_4);
        property.a(3, c);
        property.a(4, d);
        property.a(5, e);
        property.a(6, f);
        if (!d_2.a(g)) {
            property.a(7, d_2.a(g,","));
        }
        if (!d_2.a(h)) {
            property.a(8, d_2.a(h,","));
        }
        if (!d_2.a(i)) {
            property.a(9, d_2.a(i,","));
        }
        if (!d_2.a(j)) {
            // Message types pass through the helper below, so each element is written by its
            // getValue() number rather than its enum name.
            property.a(10, d_2.a(j,",", msgType -> a((MsgTypeEnum) msgType)));
        }
        if (!d_2.a(k)) {
            property.a(11, d_2.a(k,","));
        }

        return new com.qiyukf.nimlib.push.packet.c.b().a(property);
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 26;
    }

    /**
     * A null element becomes the text "null", because String.valueOf renders a null object that
     * way; any other element renders its getValue().
     */
    private static String a(MsgTypeEnum typeEnum) {
        return String.valueOf(typeEnum == null ? null : typeEnum.getValue());
    }
}
