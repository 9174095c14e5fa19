/*
 * Re-exposes the checkbox view layout resource ID as a constant.
 */
package app.resources;

import com.belnonex.evmelix.R;

public abstract class IdGroupThree {
    public static final int id = R.layout.checkbox_view;
}
