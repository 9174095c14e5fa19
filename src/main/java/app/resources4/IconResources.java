/*
 * Gathers three drawable resource IDs as shared static constants.
 */
package app.resources4;

import com.belnonex.evmelix.R;

public abstract class IconResources {
    public static final int ICON_FIRST = R.drawable.link;
    public static final int ICON_SECOND = R.drawable.marker;
    public static final int ICON_THIRD = R.drawable.torrent;
}
