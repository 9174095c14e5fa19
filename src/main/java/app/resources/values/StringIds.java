/*
 * Exposes a single generated R resource id as a public int constant.
 */
package app.resources.values;

import com.belnonex.evmelix.R;

public abstract class StringIds {
  public static final int ROOT_STRING = R.animator.string_ids_root_string;
}
