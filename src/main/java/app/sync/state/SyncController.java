/*
 * Contract for a sync state source: state and backup streams, a backup setter, refresh, and start
 * and stop hooks. SyncState is the value those streams carry, a loading flag paired with an item
 * list.
 */
package app.sync.state;

import app.backup5.BackupSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

public interface SyncController {

    Observable observeState();

    Observable observeBackup();

    void setBackup(BackupSummary item);

    void refresh();

    void onStart();

    void onStop();

    class SyncState {

        public final boolean loading;
        public final List items;


        /**
         * Default state: not loading, with a new empty list.
         */
        public SyncState() {
            loading = false;
            items = new ArrayList<>();
        }

        public SyncState(boolean loading, List items) {
            this.loading = loading;
            this.items = items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SyncState)) {
                return false;
            }
            SyncState syncState = (SyncState) o;
            return loading == syncState.loading && Objects.equals(items, syncState.items);
        }

        /**
         * Uses the same two fields as equals, so equal states hash alike. Example: loading true
         * with an empty list gives 31*7+1 = 218, then 31*218+1 = 6759, since an empty list hashes
         * to 1.
         */
        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + (loading ? 1 : 0);
            result = 31 * result + (items == null ? 0 : items.hashCode());
            return result;
        }
    }
}
