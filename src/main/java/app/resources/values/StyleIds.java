/*
 * Exposes a single generated R style id as a public int constant.
 */
package app.resources.values;

import com.belnonex.evmelix.R;

public abstract class StyleIds {
  public static final int ROOT_STYLE = R.style.StyleIdsRootStyle;
}
