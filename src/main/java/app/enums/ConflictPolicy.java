/*
 * Two conflict policies, each carrying a lowercase string label returned by getLabel; entries
 * lists the constants in declaration order.
 */
package app.enums;

/** Describes how to handle a conflict. */
public enum ConflictPolicy {
    AUTONAME("autoname"),
    OVERWRITE("overwrite");

    private static final kotlin.enums.EnumEntries<ConflictPolicy> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    ConflictPolicy(String labelValue) {
        this.label = labelValue;
    }

    public final String getLabel() {
        return this.label;
    }
}
