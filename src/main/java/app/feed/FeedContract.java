package app.feed;

import app.events5.StreamListener;
import app.sort.SortType;

import qq.s_2;

/**
 * Feed operations: loading, sorting and listener registration over a state stream.
 */
public interface FeedContract {

    void addListener(StreamListener listener);

    void load();

    void cancelLoad();

    void applySort(SortType sort);

    s_2 getStateStream();

    void removeListener(StreamListener listener);

}
