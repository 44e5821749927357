/*
 * Builds the body for a filtered message query in the same way as l_2, but without a session type.
 * The constructor stores the account, time range, count, direction and five optional lists, and
 * b() writes them under the same numeric tags as l_2 into a property object wrapped in a new
 * buffer. Tag 6, l_2's session type, is never written here, and each optional list is written only
 * when d_2.a returns false for it. c() and d() return (7, 27).
 */
package com.qiyukf.nimlib.d.c.g;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.nimlib.r.d_2;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

public final class m_2 extends com.qiyukf.nimlib.d.c.a_2 {

    @NonNull
    private final String a;
    private final long b;
    private final long c_4;
    private final int d;
    private final int e;
    @Nullable
    private final List<String> f;
    @Nullable
    private final List<String> g;
    @Nullable
    private final List<String> h;
    @Nullable
    private final List<MsgTypeEnum> i;
    @Nullable
    private final List<Integer> j;

    public m_2(@NonNull String account, long beginTime, long endTime, int count, int direction, @Nullable List<String> fromAccounts, @Nullable List<String> toAccounts, @Nullable List<String> keywords, @Nullable List<MsgTypeEnum> msgTypes, @Nullable List<Integer> statuses) {
        this.a = account;
        this.b = beginTime;
        this.c_4 = endTime;
        this.d = count;
        this.e = direction;
        this.f = fromAccounts;
        this.g = toAccounts;
        this.h = keywords;
        this.i = msgTypes;
        this.j = statuses;
    }

    @Override
    public com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.b.c property = new com.qiyukf.nimlib.push.packet.b.c();
        property.a(1, a);
        property.a(2, b);
        property.a(3, c_4);
        property.a(4, d);
        property.a(5, e);
        if (!d_2.a(f)) {
            property.a(7, d_2.a(f,","));
        }
        if (!d_2.a(g)) {
            property.a(8, d_2.a(g,","));
        }
        if (!d_2.a(h)) {
            property.a(9, d_2.a(h,","));
        }
        if (!d_2.a(i)) {
            property.a(10, d_2.a(i,",", msgType -> a((MsgTypeEnum) msgType)));
        }
        if (!d_2.a(j)) {
            property.a(11, d_2.a(j,","));
        }

        return new com.qiyukf.nimlib.push.packet.c.b().a(property);
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 27;
    }

    /**
     * Same rule as in l_2: a null list element renders as the text "null".
     */
    private static String a(MsgTypeEnum typeEnum) {
        return String.valueOf(typeEnum == null ? null : typeEnum.getValue());
    }
}
