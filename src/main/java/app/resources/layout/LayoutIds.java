/*
 * Exposes a single generated R resource id as a public constant.
 */
package app.resources.layout;

import com.belnonex.evmelix.R;

public abstract class LayoutIds {
  public static final int ROOT_LAYOUT = R.dimen.layout_ids_root_layout;
}
