/*
 * Fans each model event out to a list of listeners that may be changed while an event is being
 * delivered. Every dispatch method loops over the same list with the same arguments. Adding a
 * listener that is already present does nothing.
 */
package com.sellalin.zuzik.multipleplayermvp.composite;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each model event to every listener added, in the order they were added.
 */
public class CompositeListener<SourceInfo, Mode> implements MultiplePlayer.Model.Listener<SourceInfo, Mode> {

    /**
     * The list is copy-on-write, so each dispatch loop iterates a snapshot. A listener added or
     * removed from inside a callback is not reached by that loop, and no
     * ConcurrentModificationException is thrown.
     */
    private final List<MultiplePlayer.Model.Listener<SourceInfo, Mode>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(MultiplePlayer.Model.Listener<SourceInfo, Mode> listener) {
        // Presence is checked with equals. A repeated add is ignored, so one removeListener call
        // is enough to unregister a listener.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MultiplePlayer.Model.Listener<SourceInfo, Mode> listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> state) {
        for (MultiplePlayer.Model.Listener<SourceInfo, Mode> listener : listeners) {
            listener.onUpdate(state);
        }
    }

    @Override
    public void onError(Throwable error) {
        for (MultiplePlayer.Model.Listener<SourceInfo, Mode> listener : listeners) {
            listener.onError(error);
        }
    }

    @Override
    public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
        for (MultiplePlayer.Model.Listener<SourceInfo, Mode> listener : listeners) {
            listener.onSourceInfosChanged(oldSourceInfos, newSourceInfos);
        }
    }
}
