package statechanges;

import app.model3.Item;

/**
 * A list screen (shares, favourites) titled like a file list.
 */
public class ListStateChange extends TitleStateChange {
    public ListStateChange(Item title) {
        super(title);
    }
}
