/*
 * Gives an empty title for any context it is passed.
 */
package com.belnonex.evmelix.activity.clipboard;

import android.content.Context;

public class EmptyTitleFactory implements TitleFactory {

    @Override
    public String create(Context context) {
        return "";
    }
}
