/*
 * Holds a fixed pair of bounds, 60.0 and 70.0, set in the constructor and read through getters.
 */
package app.scan2;

public final class Limits {

    public final double getLowerBound() {
        return lowerBound;
    }

    public final double getUpperBound() {
        return upperBound;
    }


    private final double lowerBound;

    private final double upperBound;

    public Limits() {
        this.lowerBound = 60.0;
        this.upperBound = 70.0;
    }


}
