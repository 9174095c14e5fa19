/*
 * Immutable navigation action holding one arbitrary value set at construction.
 */
package app.events7;

public class RemoveViewAction implements NavigationAction {
	public final Object value;

	public RemoveViewAction(Object value) {
		this.value = value;
	}
}
