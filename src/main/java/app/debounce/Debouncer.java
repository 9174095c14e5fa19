package app.debounce;

import app.lifecycle2.Releasable;

import java.util.concurrent.TimeUnit;

import pq.b_2;

import qq.z_2;

import rq.c_2;

import tq.f_2;

/**
 * Runs a release after a delay, with only the latest scheduled release pending.
 */
public class Debouncer {
    /**
     * Starts with an already-disposed subscription so isActive is false before any schedule.
     */
    private c_2 subscription = c_2.j();

    public void cancel() {
        if (isActive()) {
            this.subscription.h();
        }
    }

    public void schedule(final Releasable releasable, int i) {
        // Cancelling first means rescheduling restarts the delay and drops the earlier release.
        cancel();
        // The delay i is in milliseconds.
        this.subscription = z_2.C(releasable).O(Nq.a_2.a()).k(i, TimeUnit.MILLISECONDS).E(b_2.e()).L(new f_2() {
            public void release(Releasable releasable2) {
                releasable2.release();
            }

            @Override
            public void accept(Object releasable2) {
                release((Releasable) releasable2);
            }
        });
    }

    public boolean isActive() {
        return !this.subscription.f();
    }
}
