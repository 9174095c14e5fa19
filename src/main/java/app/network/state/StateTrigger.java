/*
 * Two triggers, MANUAL and ON_INTERNET_BECOME_AVAILABLE, returned by StateHolder.getSnapshot.
 */
package app.network.state;

public enum StateTrigger {

    MANUAL,
    ON_INTERNET_BECOME_AVAILABLE

    ;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
