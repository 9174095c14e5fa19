/*
 * Exposes three R.animator resource ids under the names detailLayout, listLayout and mainLayout.
 */
package app.resources3;

import com.belnonex.evmelix.R;

public abstract class LayoutResources {
	public static final int detailLayout = R.animator.layout_resources_detail_layout;
	public static final int listLayout = R.animator.layout_resources_list_layout;
	public static final int mainLayout = R.animator.layout_resources_main_layout;
}
