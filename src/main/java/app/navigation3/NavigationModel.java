/*
 * Mutable navigation state the controller writes directly: ordered views, the current view, and
 * the started flag.
 */
package app.navigation3;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class NavigationModel {
	public NavigationView currentView;
	public List views = new ArrayList();
	public boolean started;
}
