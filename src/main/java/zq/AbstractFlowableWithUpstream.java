package zq;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Base of the Flowable operators in this package that wrap one upstream Flowable, kept in b.
 */
abstract class b_2 extends Flowable {
    protected final Flowable b;

    b_2(Flowable source) {
        this.b = source;
    }
}
