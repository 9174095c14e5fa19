/*
 * Supplies the typeface and style used to draw breadcrumb text.
 */
package com.belnonex.evmelix.views.breadcrumbs;

import android.graphics.Typeface;

public interface BreadcrumbsViewStyleProvider {
	Typeface getTypeface();
	int getTypefaceStyle();
}
