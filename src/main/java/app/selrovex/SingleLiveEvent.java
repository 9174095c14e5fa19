package app.selrovex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.log.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value at most once: a set arms the pending flag, and the first wrapped observer to
 * see it clears the flag.
 */
public class SingleLiveEvent
    extends MutableLiveData {

    // region COMPONENTS

    private final AtomicBoolean pending;
    private final Map<Observer, Observer> wrappers = new HashMap<>();
    private final Logger2 logger;

    // endregion

    // region LAYOUT

    public SingleLiveEvent(Logger2 logger) {

        this.pending = new AtomicBoolean(false);
        this.logger = logger;
    }

    // Forwards a change only once for each value that was set
    private Observer wrapObserver(Observer delegate) {

        return argument -> dispatchIfPending(delegate, argument);
    }

    // endregion

    // region OPERATIONS

    private void dispatchIfPending(Observer delegate, Object argument) {

        // compareAndSet ensures only one observer consumes a value, even when values are set from
        // several threads.
        if (pending.compareAndSet(true, false)) {
            delegate.onChanged(argument);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {

        // When another observer already exists, a message is only logged; registration still goes
        // ahead.
        if (hasActiveObservers()) {
            logger.logVerbose("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Each wrapper is kept against its delegate, so removeObserver can find it.
        Observer wrapper = wrapObserver(observer);
        super.observe(owner, wrapper);
        wrappers.put(observer, wrapper);
    }

    @Override
    public void observeForever(Observer observer) {
        Observer wrapper = wrapObserver(observer);
        super.observeForever(wrapper);
        wrappers.put(observer, wrapper);
    }

    @Override
    public void setValue(Object value) {
        // The flag is set before the base call so that the dispatch triggered by it sees the flag.
        pending.set(true);
        super.setValue(value);
    }

    // Passes the wrapper of the given delegate when there is one, else the observer itself
    @Override
    public void removeObserver(Observer observer) {
        Observer wrapper = wrappers.remove(observer);
        wrappers.values().remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void postValue(Object value) {
        // The flag is set before the value is posted, so the later dispatch finds it armed.
        pending.set(true);
        super.postValue(value);
    }

    // endregion
}
