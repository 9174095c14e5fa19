/*
 * Breadcrumb styling that always asks for bold style and supplies a null typeface.
 */
package com.belnonex.evmelix.views.breadcrumbs;

import android.graphics.Typeface;

public class BreadcrumbsViewStyleProviderImpl implements BreadcrumbsViewStyleProvider {

	@Override
	public Typeface getTypeface() {
		return null;
	}

	@Override
	public int getTypefaceStyle() {
		return Typeface.BOLD;
	}
}
