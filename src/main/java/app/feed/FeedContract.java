/*
 * Contract for a feed: listener registration, loading and cancelling, sorting, and a stream of
 * published states.
 */
package app.feed;

import app.events5.StreamListener;
import app.sort.SortType;

import io.reactivex.rxjava3.core.Observable;

public interface FeedContract {

    void addListener(StreamListener listener);

    void load();

    void cancelLoad();

    void applySort(SortType sort);

    Observable getStateStream();

    void removeListener(StreamListener listener);

}
