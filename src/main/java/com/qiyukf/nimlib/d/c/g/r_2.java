/*
 * Sends a caller-built property object as its whole body. a() stores the object, g() returns that
 * same object, and b() wraps whatever a() last stored in a new buffer on each call. c() and d()
 * return (7, 1).
 */
package com.qiyukf.nimlib.d.c.g;

public class r_2 extends com.qiyukf.nimlib.d.c.a_2 {

    private com.qiyukf.nimlib.push.packet.b.c a;

    public r_2() {
    }

    public final void a(com.qiyukf.nimlib.push.packet.b.c packet) {
        this.a = packet;
    }

    @Override
    public final com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.c.b buffer = new com.qiyukf.nimlib.push.packet.c.b();
        buffer.a(a);
        return buffer;
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 1;
    }

    public final com.qiyukf.nimlib.push.packet.b.c g() {
        return a;
    }
}
