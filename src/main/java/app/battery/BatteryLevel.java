package app.battery;

import Zr.a_2;

import Zr.b_2;

public enum BatteryLevel {
    CRITICAL(50.0f),
    LOW(100.0f),
    /**
     * OK uses 101 so that its threshold sits above LOW's 100.
     */
    OK(101.0f);

    /**
     * Holds all the constants, wrapped by b_2.a.
     */
    private static final a_2 entries = b_2.a(values());
    private final float threshold;

    BatteryLevel(float f) {
        this.threshold = f;
    }

    public final float getThreshold() {
        return this.threshold;
    }
}
