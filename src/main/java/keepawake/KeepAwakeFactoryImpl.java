/*
 * Returns one KeepAwake that drives a partial wake lock and a Wi-Fi lock together.
 */
package keepawake;

import android.content.Context;

public class KeepAwakeFactoryImpl implements KeepAwakeFactory {
    @Override
    public KeepAwake create(Context context) {
        return new CompositeKeepAwake(new WakeLockHolder(context), new WifiLockHolder(context));
    }
}
