package app.analytics4;

import androidx.core.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import analytics.CompositeListener;

import ui.callback.SelectionCallback;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends calls to the delegate only while tracking is allowed. update and select calls made before
 * that are queued, while reset calls are dropped and setEnabled calls always pass through.
 */
public class DeferredActionDispatcher implements SelectionCallback {

	private final CompositeListener delegate;
	private final PreferenceSettingsManager settings;
	// Calls made while tracking is not allowed; replayed once it becomes allowed, dropped otherwise.
	private List pending = new ArrayList();

	public DeferredActionDispatcher(CompositeListener delegate, PreferenceSettingsManager settings) {
		this.delegate = delegate;
		this.settings = settings;
		DeferredActionDispatcher self = this;
		// The listener receives a Boolean and unboxes it, so a null value would throw.
		settings.addTrackingAllowedListener(given -> self.onSettingsChanged(((Boolean) given).booleanValue()));
	}

	private void clearPending() {
		pending = new ArrayList();
	}

	/**
	 * The queue is emptied whatever the new state is. Calls queued while tracking was off are
	 * replayed only if tracking turns on, and are discarded otherwise.
	 */
	private void onSettingsChanged(boolean isRecording) {
		if (isRecording) flushPending();
		clearPending();
	}

	/**
	 * An Optional, which may be empty for a null value, marks an update call. A null second marks a select call.
	 */
	private void replay(Pair entry) {
		Object item = entry.first;
		Optional value = (Optional) entry.second;
		if (value != null) {
			update(item, value.orElse(null));
		} else {
			select(item);
		}
	}

	/**
	 * Replay goes back through update and select, so each call checks the setting again.
	 */
	private void flushPending() {
		Stream.of(pending).forEach(entry -> replay((Pair) entry));
	}

	@Override
	public void reset() {
		if (settings.isTrackingEnabled()) delegate.reset();
	}

	@Override
	public void update(Object item, Object value) {
		if (settings.isTrackingEnabled()) {
			delegate.update(item, value);
		} else {
			// The value is stored in a Pair with an Optional so that replay can tell update apart from
			// select.
			pending.add(new Pair(item, Optional.ofNullable(value)));
		}
	}

	@Override
	public void select(Object item) {
		if (settings.isTrackingEnabled()) {
			delegate.select(item);
		} else {
			pending.add(new Pair(item, null));
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		delegate.setEnabled(enabled);
	}
}
