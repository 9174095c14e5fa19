package zq;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Base of the Flowable operators in this package that wrap one upstream Flowable, kept in source.
 */
abstract class AbstractFlowableWithUpstream extends Flowable {
    protected final Flowable source;

    AbstractFlowableWithUpstream(Flowable source) {
        this.source = source;
    }
}
