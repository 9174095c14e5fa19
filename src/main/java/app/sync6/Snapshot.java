/*
 * Holds an ordered list of entries and a ProgressCounter, and compares two snapshots by the Uri of
 * each entry. Each entry must be an androidx Pair whose second element is a DocumentFileContract,
 * because sameEntries casts to those types. empty() builds a snapshot with an empty list and a new
 * counter.
 */
package app.sync6;

import app.documentfile.DocumentFileContract;
import app.sync5.ProgressCounter;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Snapshot {
    private final List entries;
    private final ProgressCounter clock;

    public Snapshot(List entries, ProgressCounter clock) {
        this.entries = entries;
        this.clock = clock;
    }

    public static Snapshot empty() {
        return new Snapshot(new ArrayList(), new ProgressCounter());
    }

    public long getTime() {
        return clock.getCount();
    }

    /**
     * Returns a new ArrayList, so a caller can change the result without changing this snapshot's
     * list.
     */
    public List copyEntries() {
        return new ArrayList(this.entries);
    }

    /**
     * Snapshots match only when the sizes are equal and each position holds equal Uris; order
     * counts, so the same Uris in another order give false. Two null Uris count as equal through
     * Objects.equals.
     */
    public boolean sameEntries(Snapshot snapshot) {
        if (this.entries.size() != snapshot.entries.size()) {
            return false;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            if (!Objects.equals(((DocumentFileContract) ((Pair) this.entries.get(i)).second).getUri(), ((DocumentFileContract) ((Pair) snapshot.entries.get(i)).second).getUri())) {
                return false;
            }
        }
        return true;
    }
}
