package app.res;

import com.belnonex.evmelix.R;

/**
 * Size of the small item popup.
 */
public final class PopupDimens {
    public static final int popupWidth = R.dimen.item_popup_width;
    public static final int popupHeight = R.dimen.item_popup_height;

    private PopupDimens() {
    }
}
