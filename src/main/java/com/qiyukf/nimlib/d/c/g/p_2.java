/*
 * Carries an account, token and time. b() writes only the account under tag 1 and the token under
 * tag 11. The time is not sent and is read back through h(), as the account is through g(). c()
 * and d() return (7, 11).
 */
package com.qiyukf.nimlib.d.c.g;

public final class p_2 extends com.qiyukf.nimlib.d.c.a_2 {

    private String a;
    private String b;
    private long c;

    public p_2(String account, String token, long time) {
        this.a = account;
        this.b = token;
        this.c = time;
    }

    @Override
    public com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.b.c packet = new com.qiyukf.nimlib.push.packet.b.c();
        packet.a(1, a);
        packet.a(11, b);

        com.qiyukf.nimlib.push.packet.c.b byteBuffer = new com.qiyukf.nimlib.push.packet.c.b();
        byteBuffer.a(packet);

        return byteBuffer;
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 11;
    }

    public String g() {
        return a;
    }

    public long h() {
        return c;
    }

}
