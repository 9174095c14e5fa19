package Cq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of the Observable operators that wrap one upstream source, kept in source.
 */
public abstract class AbstractObservableWithUpstream extends Observable {
    protected final ObservableSource source;

    protected AbstractObservableWithUpstream(ObservableSource source) {
        this.source = source;
    }
}
