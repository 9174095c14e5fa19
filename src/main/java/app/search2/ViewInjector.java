package app.search2;

import app.di3.ActivityViewModelFactory;

/**
 * Injects the view model factory into the fragment.
 *
 */
public abstract class ViewInjector {

	/**
	 * Plain field assignment. A null factory is stored as is, and a null target throws.
	 */
	public static void setListener(RemoteFileMenuFragment target, ActivityViewModelFactory listener) {
		target.viewModelFactory = listener;
	}
}
