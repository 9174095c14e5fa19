/*
 * Immutable navigation action carrying a NavigationView and an int code, both fixed at
 * construction.
 */
package app.events7;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public class AddViewAction implements NavigationAction {
	public final int code;
	public final NavigationView navigationView;

	public AddViewAction(NavigationView navigationView, int i) {
		this.navigationView = navigationView;
		code = i;
	}
}
