package app.enums;

/** Defines fitting modes. */
public enum FitMode {
    CONTAIN("contain"),
    COVER("cover");

    /**
     * Built once from values(), so it always lists both constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries<FitMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    FitMode(String s) {
        this.label = s;
    }

    /** Gets the label of the fitting mode. */
    public final String getLabel() {
        return this.label;
    }
}
