/*
 * Immutable holder pairing a page size and an item list with four playback collaborators; every
 * field is final and set once by the constructor.
 */
package backup.model;

import app.playback3.ItemMatcher;
import app.playback3.PlaybackControllerFactory;
import app.playback3.PlaybackNotificationFactory;
import app.playback3.ReleaseStrategy;

import java.io.Serializable;
import java.util.List;

public class Config implements Serializable
{
    public final PlaybackControllerFactory header;
    public final List items;
    public final ReleaseStrategy sorter;
    public final int pageSize;
    public final ItemMatcher style;
    public final PlaybackNotificationFactory loader;

    /**
     * Arguments are stored by reference without null checks or copying, so the caller's list stays
     * shared; serializing needs every referenced value to be serializable at runtime.
     */
    public Config(PlaybackControllerFactory photoItemComparator, List list, ReleaseStrategy sorter2, int i, ItemMatcher itemMatcher, PlaybackNotificationFactory cloudLoader)
    {
        items = list;
        sorter = sorter2;
        pageSize = i;
        style = itemMatcher;
        header = photoItemComparator;
        loader = cloudLoader;
    }
}
