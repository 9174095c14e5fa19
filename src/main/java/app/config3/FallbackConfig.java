/*
 * ResourceLimits implementation with fixed answers: the android.R.color.transparent constant as
 * its count and false from isAvailable.
 */
package app.config3;

import app.limits2.ResourceLimits;

public class FallbackConfig implements ResourceLimits {
    @Override
    public int getCount() {
        return android.R.color.transparent;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
