package statechanges;

import toolbartitle.ToolbarTitle;

/**
 * A list screen (shares, favourites) titled like a file list.
 */
public class ListStateChange extends TitleStateChange {
    public ListStateChange(ToolbarTitle title) {
        super(title);
    }
}
