/*
 * BaseResourceConfig subclass that returns the android.R.color.transparent constant as its count
 * and always reports false from isAvailable.
 */
package app.config3;

public class ExtendedConfig extends BaseResourceConfig {
    @Override
    public int getCount() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
