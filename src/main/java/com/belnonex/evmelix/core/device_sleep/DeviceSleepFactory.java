/*
 * Creates a DeviceSleep bound to a Context.
 */
package com.belnonex.evmelix.core.device_sleep;

import android.content.Context;

public interface DeviceSleepFactory {

    DeviceSleep create(Context context);
}
