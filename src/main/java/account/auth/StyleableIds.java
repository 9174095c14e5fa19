package account.auth;

import com.belnonex.evmelix.R;

/**
 * The styleable attribute sets the custom views read in their constructors, by the names the views
 * use. Each entry is the matching R.styleable array, so the views' attribute indices follow the
 * order of the attributes declared there.
 */
public final class StyleableIds {

    /** 0: colour of the pull-to-refresh indicator. */
    public static final int[] entityView = R.styleable.ItemsView;

    /** The header text and its font style. */
    public static final int[] stylizedHeaderView = R.styleable.StylizedHeaderView;

    /** 0: subtitle, 1: title. */
    public static final int[] NumericKey = R.styleable.NumericKey;

    /** 0: details colour, 1: whether the details are shown, 2: name colour. */
    public static final int[] ItemBaseView = R.styleable.ItemBaseView;

    /** 0: icon, 1: label. */
    public static final int[] NavigationItemView = R.styleable.NavigationItemView;

    /** 0: icon, 1: label. */
    public static final int[] searchCategoryItem = R.styleable.SearchCategoryItem;

    /** 0: trailing drawable. */
    public static final int[] customChip = R.styleable.CustomChip;

    private StyleableIds() {
    }
}
