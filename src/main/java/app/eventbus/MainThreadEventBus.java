/*
 * Implements EventBus over a single ListenerList. post delivers the event synchronously on the
 * caller's thread, while postOnMainThread queues the same delivery on a Handler bound to the main
 * looper. observe wraps the bus in an Observable: each subscription registers its own forwarding
 * listener, and disposing the subscription unregisters it.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;

import app.fileevents.FileEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class MainThreadEventBus implements EventBus {

    private final Handler mainHandler;
    private final ListenerList listeners;

    public MainThreadEventBus() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ListenerList();
    }

    public Observable asObservable() {
        return Observable.create(this::subscribeLifecycle);
    }

    private void doUnregister(EventListener listener) {
        unregister(listener);
    }

    /**
     * Runs once for each subscriber. Every run makes a new lambda, so ListenerList's duplicate
     * check by equality never merges two subscribers.
     */
    private void subscribeLifecycle(ObservableEmitter<FileEvent> emitter) {
        EventListener listener = emitter::onNext;
        register(listener);
        // Without this cancellable, a disposed subscriber would stay in the list and keep
        // receiving events.
        emitter.setCancellable(() -> this.doUnregister(listener));
    }

    private void dispatchOnMainThread(FileEvent event) {
        post(event);
    }

    @Override
    public void unregister(EventListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void post(FileEvent event) {
        listeners.onEvent(event);
    }

    @Override
    public Observable observe(Class<? extends FileEvent> eventClass) {
        // ofType passes on only instances of eventClass, so observing a superclass also yields its
        // subclasses.
        return asObservable().ofType(eventClass);
    }

    @Override
    public void register(EventListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void postOnMainThread(FileEvent event) {
        // The listener list is read only when the runnable runs, so listeners removed before then
        // miss the event.
        mainHandler.post(() -> dispatchOnMainThread(event));
    }

}
