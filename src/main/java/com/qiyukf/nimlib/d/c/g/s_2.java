/*
 * Reuses r_2's packet handling unchanged and only returns (8, 2) from c() and d().
 */
package com.qiyukf.nimlib.d.c.g;

public final class s_2 extends r_2 {

    @Override
    public byte c() {
        return 8;
    }

    @Override
    public byte d() {
        return 2;
    }
}
