/*
 * Holds one shared, stateless instance of an m8_2 implementation.
 */
package com.google.android.gms.internal.cast;

final class l1 implements m8_2 {
    static final m8_2 a = new l1();

    private l1() {
    }
}
