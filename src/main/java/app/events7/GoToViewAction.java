/*
 * Immutable navigation action pairing an arbitrary payload with a Callback kept as source.
 */
package app.events7;

import navigation.Callback;

public class GoToViewAction implements NavigationAction {
	public final Object payload;
	public final Callback source;

	public GoToViewAction(Object payload, Callback callback) {
		this.payload = payload;
		source = callback;
	}
}
