/*
 * Contract exposing an enabled flag and a floating-point scale factor.
 */
package metrics;

public interface ScreenMetrics {
    boolean isEnabled();

    float getScale();
}
