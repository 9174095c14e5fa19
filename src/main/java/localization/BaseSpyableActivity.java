/*
 * Base AppCompatActivity that forwards its lifecycle, configuration, menu, result and
 * activity-start events to registered listeners kept in two lists: lifecycle listeners, which
 * reject duplicates, and result listeners, which do not. Every start path funnels into
 * startActivityWithListeners, which launches first and then calls onStartActivity on each result
 * listener with a flag that is false unless startActivityCompat or startActivityWithFlag supplies
 * it. Results go to lifecycle listeners, then result listeners, then super. The incoming base
 * context and each new configuration are passed to DisplayUtils before super sees them.
 */
package localization;

import app.result.ActivityResultListener;
import app.result.ResultListenerRegistry;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import app.display2.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpyableActivity extends AppCompatActivity
        implements ActivityListenerRegistry, ResultListenerRegistry {

    /**
     * Raw list; addLifecycleListener keeps it free of duplicates, and remove drops the first equal
     * entry.
     */
    private final List lifecycleListeners = new ArrayList();
    /**
     * addResultListener appends without a duplicate check, so a listener added twice is notified
     * twice and needs two removals.
     */
    private final List resultListeners = new ArrayList();

    @Override
	public void removeLifecycleListener(ActivityLifecycleListener activityLifecycleListener) {
		lifecycleListeners.remove(activityLifecycleListener);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Handed to DisplayUtils before super.attachBaseContext, so any change it makes is in
		// place when the base context is attached.
		DisplayUtils.resetFontScale(newBase);
		super.attachBaseContext(newBase);
	}

	@Override
	public void removeResultListener(ActivityResultListener listener) {
		resultListeners.remove(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// size() is read on each pass, so a listener added during dispatch is reached in the same
		// pass.
		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onActivityResult(requestCode, resultCode, data);
		}

		// The enhanced for uses the list's iterator, so adding or removing a result listener from
		// inside this callback can throw ConcurrentModificationException.
		for (ActivityResultListener resultListener : (List<ActivityResultListener>) resultListeners) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}

		// super runs last, so framework result handling sees the result only after both listener
		// lists.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs before super, so super and every listener receive the configuration as DisplayUtils
        // left it.
        DisplayUtils.applyFontScaleOne(newConfig);
        super.onConfigurationChanged(newConfig);
        for(int i = 0; i < lifecycleListeners.size(); i++)
        {
            ActivityLifecycleListener next = (ActivityLifecycleListener)lifecycleListeners.get(i);
            next.onConfigurationChanged(newConfig);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Listeners run after super here, as in start, resume, pause, stop and state saving; only
		// onDestroy and onActivityResult notify listeners before super.
		super.onCreate(savedInstanceState);
        ActivityLifecycleListener next;
        for(int i = 0; i < lifecycleListeners.size(); i++)
        {
            next = (ActivityLifecycleListener)lifecycleListeners.get(i);
            next.onCreate(savedInstanceState);
        }
    }

	@Override
	protected void onDestroy() {
		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onPause();
		}
	}

	/**
	 * Returns the result of super after notifying the listeners; the framework reads false as
	 * "don't show the menu".
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean show = super.onPrepareOptionsMenu(menu);

		for(int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			// Each listener's boolean return is ignored; only super's value is returned.
			next.onPrepareOptionsMenu(menu);
		}
		return show;
	}

	@Override
	protected void onResume() {
		super.onResume();

		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		for (int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		for(int i = 0; i < lifecycleListeners.size(); i++) {
            ActivityLifecycleListener next = (ActivityLifecycleListener) lifecycleListeners
                    .get(i);
			next.onStop();
		}

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
        startActivityWithFlag(intent, requestCode, false);
	}

    @Override
    public void addLifecycleListener(ActivityLifecycleListener listener) {
        // contains uses equals, so an equal but distinct listener is also rejected.
        if(!lifecycleListeners.contains(listener))
            lifecycleListeners.add(listener);
    }

    @Override
    public void addResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public final void startActivityCompat(Intent intent, boolean isBackuped) {
        // A requestCode of -1 makes the framework start the activity without delivering a result
        // back; result listeners still get onStartActivity with -1.
        startActivityWithFlag(intent, -1, isBackuped);
    }

    public final void startActivityWithListeners(Intent intent, int requestCode, Bundle options, boolean isBackuped) {
        // The launch happens before listeners hear of it, so if it throws (for example
        // ActivityNotFoundException) no listener is notified.
        super.startActivityForResult(intent, requestCode, options);
        for (ActivityResultListener resultListener : (List<ActivityResultListener>) resultListeners)
            resultListener.onStartActivity(intent, requestCode, isBackuped);
    }

    public final void startActivityWithFlag(Intent intent, int requestCode, boolean isBackuped) {
        startActivityWithListeners(intent, requestCode, null, isBackuped);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity calls into startActivityForResult with requestCode -1, so plain
        // starts are reported to result listeners with the flag false.
        startActivityWithListeners(intent, requestCode, options, false);
    }
}
