package app.rx2;

import Up.j_2;

import kq.f_2;

/**
 * Serializes calls to downstream: while one thread is emitting, other calls queue their signal and
 * the emitting thread delivers it.
 */
public final class SerializedObserver implements j_2, Xp.b_2 {
    final j_2 downstream;
    final boolean delayError;
    Xp.b_2 upstreamDisposable;
    boolean emitting;
    kq.a_2 queue;
    /**
     * Volatile so that the unlocked done checks see termination set by another thread.
     */
    volatile boolean done;

    public SerializedObserver(j_2 actual) {
        this(actual, false);
    }

    public SerializedObserver(j_2 actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void d(Xp.b_2 d) {
        // upstreamDisposable is stored and downstream notified only when aq.b_2.o accepts d.
        if (aq.b_2.o(this.upstreamDisposable, d)) {
            this.upstreamDisposable = d;
            this.downstream.d(this);
        }

    }

    @Override
    public boolean f() {
        return this.upstreamDisposable.f();
    }

    @Override
    public void h() {
        this.upstreamDisposable.h();
    }

    @Override
    public void c(Object t) {
        if (!this.done) {
            // A null item disposes upstream and is turned into an error instead.
            if (t == null) {
                this.upstreamDisposable.h();
                this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else {
                synchronized(this) {
                    // Checked again under the lock because done may have been set after the
                    // unlocked check.
                    if (this.done) {
                        return;
                    }

                    if (this.emitting) {
                        // The queue is created only when needed, with a capacity of 4.
                        kq.a_2 q = this.queue != null ? this.queue : (this.queue = new kq.a_2(4));
                        q.b(f_2.j(t));
                        return;
                    }

                    this.emitting = true;
                }

                // Delivered outside the lock, then anything queued meanwhile is drained.
                this.downstream.c(t);
                this.drainLoop();
            }
        }

    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // An error after termination never reaches downstream; it goes to mq.a_2.m.
            mq.a_2.m(t);
        } else {
            boolean reportError = false;
            synchronized(this) {
                if (this.done) {
                    reportError = true;
                } else if (this.emitting) {
                    this.done = true;
                    kq.a_2 q = this.queue;
                    if (q == null) {
                        q = new kq.a_2(4);
                        this.queue = q;
                    }

                    Object err = f_2.i(t);
                    // With delayError the error is added through b, the same way as items; without
                    // it, through d.
                    if (this.delayError) {
                        q.b(err);
                    } else {
                        q.d(err);
                    }

                    return;
                } else {
                    this.done = true;
                    this.emitting = true;
                }
            }

            if (reportError) {
                mq.a_2.m(t);
            } else {
                this.downstream.onError(t);
            }
        }

    }

    @Override
    public void a() {
        if (!this.done) {
            synchronized(this) {
                if (this.done) {
                    return;
                }

                if (this.emitting) {
                    kq.a_2 q = this.queue;
                    if (q == null) {
                        q = new kq.a_2(4);
                        this.queue = q;
                    }

                    // Completion is added through b, the same way as items, instead of being
                    // delivered at once.
                    q.b(f_2.h());
                    return;
                }

                this.done = true;
                this.emitting = true;
            }

            this.downstream.a();
        }

    }

    /**
     * Takes the queue under the lock and delivers it outside the lock. This repeats until no queue
     * is left, or stops when q.a returns true.
     */
    void drainLoop() {
        while(true) {
            kq.a_2 q;
            synchronized(this) {
                q = this.queue;
                if (q == null) {
                    // emitting is cleared only under the lock with an empty queue, so no queued
                    // signal is left behind.
                    this.emitting = false;
                    return;
                }

                this.queue = null;
            }

            if (q.a(this.downstream)) {
                return;
            }
        }
    }

}
