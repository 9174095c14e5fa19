/*
 * Holds two R.dimen resource ids under the names firstDrawable and secondDrawable.
 */
package app.resources3;

import com.belnonex.evmelix.R;

public abstract class DrawableResources {
	public static final int firstDrawable = R.dimen.drawable_resources_first;
	public static final int secondDrawable = R.dimen.drawable_resources_second;
}
