/*
 * Callback that receives a new min and max pair through onRangeChanged.
 */
package app.callback4;

public interface SizeListener {
    void onRangeChanged(int min, int max);
}
