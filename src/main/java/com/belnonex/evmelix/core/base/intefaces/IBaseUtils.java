/*
 * Reports the app's version name for a given context.
 */
package com.belnonex.evmelix.core.base.intefaces;

import android.content.Context;

public interface IBaseUtils {
    String getAppVersionName(Context context);
}
