/*
 * Declares lookup of a localized string by its Android string resource id.
 */
package com.belnonex.evmelix.bll.resource_provider;

import androidx.annotation.StringRes;

public interface StringResourceProvider {

    String getString(@StringRes int resId);

}
