/*
 * Holds a copy-on-write list of files; each add or remove copies the backing array, so a loop over
 * getObservers never sees a concurrent change.
 */
package app.tasks;

import app.model.FileInfo2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverList {
    private final List<FileInfo2> observers;


    public ObserverList() {observers = new CopyOnWriteArrayList<>();}

    public void addAll(final List<? extends FileInfo2> items) { observers.addAll(items); }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    public List<FileInfo2> getObservers() { return observers; }

    public void removeAll(final List<? extends FileInfo2> items) { observers.removeAll(items); }
}
