/*
 * ResourceLimits implementation whose count is the android.R.color.transparent constant and which
 * always reports itself as not available.
 */
package app.config3;

import app.limits2.ResourceLimits;

public class DefaultConfig implements ResourceLimits {
    @Override
    public int getCount() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
