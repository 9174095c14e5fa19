/*
 * A d1_2 task that sets measurement enabled to e, or clears that setting when e is null, on the
 * host's object.
 */
package com.google.android.gms.internal.measurement;

import checks.Preconditions;

final class l1 extends d1_2.a_2 {
    private final Boolean e;
    private final d1_2 f;

    l1(d1_2 host, Boolean enabled) {
        // Qualified super call binds this inner-class instance to host.
        host.super();
        this.e = enabled;
        this.f = host;
    }

    @Override
    final void a() {
        if (this.e != null) {
            ((O0_2) Preconditions.checkNotNull(d1_2.d(this.f))).setMeasurementEnabled(this.e, a);
        } else {
            ((O0_2) Preconditions.checkNotNull(d1_2.d(this.f))).clearMeasurementEnabled(a);
        }
    }
}
