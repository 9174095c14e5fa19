/*
 * Exposes a single generated R drawable id as a public constant.
 */
package app.resources.layout;

import com.belnonex.evmelix.R;

public abstract class DrawableIds {
  public static final int ROOT_DRAWABLE = R.drawable.drawable_ids_root_drawable;
}
