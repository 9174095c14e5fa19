package Cq;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of the Observable operators that wrap one upstream source, kept in a.
 */
public abstract class a_2 extends Observable {
    protected final ObservableSource a;

    protected a_2(ObservableSource source) {
        this.a = source;
    }
}
