/*
 * Three ordered levels, each carrying a fixed float threshold that rises with each constant:
 * CRITICAL 50, LOW 100, OK 101.
 */
package app.battery;



public enum BatteryLevel {
    CRITICAL(50.0f),
    LOW(100.0f),
    OK(101.0f);

    /**
     * Holds all the constants, wrapped by enumEntries.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final float threshold;

    BatteryLevel(float f) {
        this.threshold = f;
    }

    public final float getThreshold() {
        return this.threshold;
    }
}
