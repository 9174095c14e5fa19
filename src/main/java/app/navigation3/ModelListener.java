/*
 * Callback told when the navigation model changes, receiving that model.
 */
package app.navigation3;

public interface ModelListener {
	void onChanged(NavigationModel model);
}
