/*
 * Exposes the backup padding and margin and the text popup's width and height as dimension
 * resource ids.
 */
package app.backup2;

import com.belnonex.evmelix.R;

abstract public class DimenIds {
    public static final int dimenPadding = R.dimen.backup_padding;
    public static final int dimenMargin = R.dimen.backup_margin;
    public static final int text_popup_width = R.dimen.text_popup_width;
    public static final int text_popup_height = R.dimen.text_popup_height;
}
