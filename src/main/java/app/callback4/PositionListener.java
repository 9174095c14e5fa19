/*
 * Callback that receives an int position and an int duration whenever progress changes.
 */
package app.callback4;

public interface PositionListener {
    void onProgressChanged(int position, int duration);
}
