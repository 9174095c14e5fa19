/*
 * Re-exposes the ID of the checkbox view's check widget.
 */
package app.resources;

import com.belnonex.evmelix.R;

public abstract class IdGroupTwo {
    public static final int id = R.id.checkbox_view_check;
}
