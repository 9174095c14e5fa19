/*
 * A single-method contract that turns a context into a screen title string.
 */
package com.belnonex.evmelix.views.entity_view.title_factory;

import android.content.Context;

public interface TitleFactory {
    String create(Context context);
}
