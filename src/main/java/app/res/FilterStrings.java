package app.res;

import com.belnonex.evmelix.R;

/**
 * String resource ids of the filter screen's popup and the licence key store.
 */
public final class FilterStrings {
    public static final int itemCaption = R.string.filter_popup_item;
    public static final int license_key = R.string.license_key;

    private FilterStrings() {
    }
}
