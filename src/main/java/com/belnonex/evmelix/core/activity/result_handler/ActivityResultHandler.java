/*
 * Contract for a handler that may consume an activity result; true means handled.
 */
package com.belnonex.evmelix.core.activity.result_handler;

import android.content.Context;
import android.content.Intent;

public interface ActivityResultHandler {

    boolean handleResult(Context context, int requestCode, int resultCode, Intent data);
}
