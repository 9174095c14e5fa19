/*
 * Factory that builds a JobItemAdapter for a given Context.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

import android.content.Context;

public interface IJobAdapterFactory {
    JobItemAdapter create(Context context);
}
