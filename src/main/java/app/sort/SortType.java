package app.sort;

/**
 * Sort orders of a file list. Each value is a stable number under which the order is stored; keep
 * the values unique and unchanged when adding constants. SEARCH_SCREEN_TYPE is the order of the
 * search screen's results.
 */
public enum SortType {
    NAME_ASC(0),
    NAME_DESC(1),
    DATE_ASC(2),
    DATE_DESC(3),
    SIZE_ASC(4),
    SIZE_DESC(5),
    TYPE(6),
    SEARCH_SCREEN_TYPE(7);

    private final int value;

    SortType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown stored value gives NAME_ASC, the order of a list that was never sorted.
     */
    public static SortType fromValue(int value) {
        for (SortType sortType : values()) {
            if (sortType.value == value) {
                return sortType;
            }
        }
        return NAME_ASC;
    }
}
