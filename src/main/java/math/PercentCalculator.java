/*
 * Truncated integer share of value in total, with total 0 giving 0; for example 1 of 3 gives 33.
 */
package math;

public abstract class PercentCalculator {

    public static int percentOf(long value, long total) {
        return total == 0L ? 0 : (int) (value * 100L / total);
    }
}
