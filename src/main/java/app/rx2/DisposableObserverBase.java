package app.rx2;

import Up.n_2;

import java.util.concurrent.atomic.AtomicReference;

import kq.c_2;

public abstract class DisposableObserverBase implements n_2, Xp.b_2 {
    final AtomicReference upstream = new AtomicReference();

    protected void onStart() {
    }

    @Override
    public final void d(Xp.b_2 d) {
        // onStart runs only when c_2.c accepts d, and never runs otherwise.
        if (c_2.c(this.upstream, d, this.getClass())) {
            this.onStart();
        }

    }

    @Override
    public final boolean f() {
        // Disposed only once upstream holds the DISPOSED marker.
        return this.upstream.get() == aq.b_2.DISPOSED;
    }

    @Override
    public final void h() {
        aq.b_2.a(this.upstream);
    }
}
