/*
 * Serialises a key, version, timestamp, value, level and flag as an untagged sequence. The
 * constructor stores them and clamps level into 0 to 100. b() writes them in field order, and c()
 * and d() return (7, 8).
 */
package com.qiyukf.nimlib.d.c.g;

public final class o extends com.qiyukf.nimlib.d.c.a_2 {

    private String a;
    private long b;
    private long c;
    private String d;
    private int e;
    private boolean f;

    public o(String key, long version, long timestamp, String value, int level, boolean enabled) {
        this.a = key;
        this.b = version;
        this.c = timestamp;
        this.d = value;
        this.e = level;
        this.f = enabled;

        // The clamp overwrites the raw assignment above: -5 becomes 0 and 150 becomes 100.
        this.e = Math.max(0, level);
        this.e = Math.min(100, this.e);
    }

    @Override
    public com.qiyukf.nimlib.push.packet.c.b b() {
        com.qiyukf.nimlib.push.packet.c.b pack = new com.qiyukf.nimlib.push.packet.c.b();
        // There are no tags here, so the order of these writes is the layout of the body.
        pack.a(this.a);
        pack.a(this.b);
        pack.a(this.c);
        pack.a(this.d);
        pack.a(this.e);
        pack.a(this.f);
        return pack;
    }

    @Override
    public byte c() {
        return 7;
    }

    @Override
    public byte d() {
        return 8;
    }
}
