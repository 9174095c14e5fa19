/*
 * A single-method callback that receives one boolean value through onChanged.
 */
package app.callback3;

public interface BooleanCallback {
    void onChanged(boolean value);
}
