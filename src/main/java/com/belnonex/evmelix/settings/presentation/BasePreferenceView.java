/*
 * Base for settings screens that inflate a layout into a navigation leaf view and host a fragment
 * inside it, rebuilding that fragment's view whenever the device configuration changes. The
 * constructor takes the container as a FragmentActivity, keeps a copy of the current
 * Configuration, then inflates the subclass layout into itself. onAttachedToWindow and
 * onConfigurationChanged both compare the current configuration with the stored copy. On any
 * difference they store the new one and detach and reattach the fragment in the subclass
 * container, so its view is rebuilt with the new resources.
 */
package com.belnonex.evmelix.settings.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.core.utils.Cast;

public abstract class BasePreferenceView extends LeafNavigationView {

	protected final FragmentActivity activity;

	protected abstract int getLayoutResId();

	protected abstract int getContainerViewId();

	private Configuration lastKnownConfig;

	public BasePreferenceView(Context context, Object viewArgument, NavigationViewContainer container, NavigationView parent) {
		super(context, viewArgument, container, parent);
		activity = Cast.castOrError(getContainer(), FragmentActivity.class);
		// A copy is kept so that later changes to the live resources Configuration cannot change
		// the snapshot used for comparison.
		this.lastKnownConfig = new Configuration(getResources().getConfiguration());
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		// getLayoutResId is called from this constructor before subclass fields are set, so
		// implementations must return a value that does not depend on their own fields.
		layoutInflater.inflate(getLayoutResId(), this);
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Recreate the fragment view if the configuration changed since it was last seen
		Configuration newConfig = new Configuration(getResources().getConfiguration());
		// This check catches changes that happened while the view was off the window, when
		// onConfigurationChanged may not reach it.
		boolean hasConfigurationChanged = !lastKnownConfig.equals(newConfig);
		if (hasConfigurationChanged) {
			lastKnownConfig = newConfig;
			recreateCurrentFragmentView();
		}
	}

	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean hasConfigurationChanged = !lastKnownConfig.equals(newConfig);
		if (hasConfigurationChanged) {
			// Copied so that later reuse of the passed object does not alter the stored snapshot.
			lastKnownConfig = new Configuration(newConfig);
			recreateCurrentFragmentView();
		}
	}

	private void recreateCurrentFragmentView() {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentById(getContainerViewId());
		// If no fragment sits in the container, nothing is rebuilt and the new configuration is
		// still recorded.
		if (fragment != null) {
			// Detach then attach in one transaction destroys and recreates the fragment's view;
			// commitNowAllowingStateLoss runs it at once and does not fail if the activity state
			// was already saved.
			fragmentManager.beginTransaction()
					.detach(fragment)
					.attach(fragment)
					.commitNowAllowingStateLoss();
		}
	}
}
