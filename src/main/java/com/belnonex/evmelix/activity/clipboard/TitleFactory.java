/*
 * Builds a title string from a context. Because it is Serializable, an implementation can be
 * stored in a Bundle or an Intent extra.
 */
package com.belnonex.evmelix.activity.clipboard;

import android.content.Context;

import java.io.Serializable;

public interface TitleFactory extends Serializable {
    String create(Context context);
}
