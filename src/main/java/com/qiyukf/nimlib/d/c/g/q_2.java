/*
 * Wraps an r_2 request and sets tag 13 to 1 on that request's own property object each time a()
 * runs, before the base class proceeds; responses are ignored.
 */
package com.qiyukf.nimlib.d.c.g;

public final class q_2 extends com.qiyukf.nimlib.d.f.c {

    private com.qiyukf.nimlib.push.packet.b.c a;

    public q_2(r_2 packetRequest, com.qiyukf.nimlib.d.f.b options) {
        super(packetRequest, options);
        // This is the same object r_2.g() returns, so the tag set in a() also appears in r_2.b();
        // if r_2.a was never called, a() throws NullPointerException.
        a = packetRequest.g();
    }

    @Override
    public boolean a() {
        a.a(13, 1);
        return super.a();
    }

    @Override
    public void a(com.qiyukf.nimlib.d.d.a_2 response) {
    }
}
