/*
 * Fans each playback event (item, result or error) out to every registered listener, in the order
 * they were added.
 */
package app.listeners;

import app.notify.Notifier;

import app.playback.PlaybackState;

import java.util.ArrayList;
import java.util.List;

public class ListenerMulticaster implements Notifier.Listener {
    /**
     * Duplicates are kept out by addListener, which checks the list with contains.
     */
    private final List<Notifier.Listener> listeners = new ArrayList<>();

    private static void notifyError(Throwable th, Notifier.Listener listener) {
        listener.onError(th);
    }

    private static void notifyResult(List list, List list2, Notifier.Listener listener) {
        listener.onResult(list, list2);
    }

    private static void notifyItem(PlaybackState musicPlayerState, Notifier.Listener listener) {
        listener.onItem(musicPlayerState);
    }

    @Override // app.notify.Notifier.Listener
    public void onItem(final PlaybackState musicPlayerState) {
        // Iterates over a copy of the list, so a listener may add or remove listeners during
        // dispatch; the change applies from the next event.
        new ArrayList<>(this.listeners).forEach(listener -> notifyItem(musicPlayerState, listener));
    }

    @Override // app.notify.Notifier.Listener
    public void onResult(final List list, final List list2) {
        new ArrayList<>(this.listeners).forEach(listener -> notifyResult(list, list2, listener));
    }

    public void addListener(Notifier.Listener listener) {
        // A listener already present (by equals) is ignored, so it is never notified twice per
        // event.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public void removeListener(Notifier.Listener listener) {
        // Removing a listener that is not registered does nothing.
        this.listeners.remove(listener);
    }

    @Override // app.notify.Notifier.Listener
    public void onError(final Throwable th) {
        new ArrayList<>(this.listeners).forEach(listener -> notifyError(th, listener));
    }
}
