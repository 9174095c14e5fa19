package app.backup2;

/**
 * Fixed resource identifier constants for dimensions.
 */
abstract public class DimenIds {
    public static final int dimenPadding = 2131165328;
    public static final int dimenMargin = 2131165330;
    public static final int text_popup_width = com.belnonex.evmelix.R.dimen.text_popup_width;
    public static final int text_popup_height = com.belnonex.evmelix.R.dimen.text_popup_height;
}
