/*
 * Keeps an ordered list of navigation views and which one is current, changed through validated
 * transactions and index-based navigation. A transaction must be non-empty, hold exactly one go-to
 * action and end with it; its actions run in order, then the listener is notified. Each go-to
 * stores a callback under its target token, run once when navigateTo reaches that view. Bad
 * indexes and malformed transactions throw, while duplicate tokens, unknown views and lifecycle
 * misuse are only logged.
 */
package app.navigation3;

import navigation.Callback;
import navigation.ModelObserver;

import com.sellalin.zuzik.navigationview.core.log.Logger;

import app.navigation6.Transaction;
import app.navigation6.TransactionHandler;

import app.events7.AddViewAction;
import app.events7.GoToViewAction;
import app.events7.NavigationAction;
import app.events7.RemoveViewAction;

import app.noop.NoOpEventListener;

import com.dorrero.develop.navigationview.core.exception.AddViewToIncorrectPositionException;
import com.dorrero.develop.navigationview.core.exception.EmptyTransactionException;
import com.dorrero.develop.navigationview.core.exception.LastActionIsNotGoToViewActionException;
import com.dorrero.develop.navigationview.core.exception.MoreThanOneGoToViewActionsException;
import com.dorrero.develop.navigationview.core.exception.UserSwitchedToIncorrectPositionException;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationController {

	private final NavigationModel model = new NavigationModel();
	private ModelListener handler = NoOpEventListener.INSTANCE;
	// Callbacks of go-to actions, run once the target view is navigated to.
	private final Map callbacks = new HashMap();
	private final ModelObserver observer;
	private final Logger logger;

	public NavigationController(ModelObserver observer) {
		this.observer = observer;
		logger = Logger.create(this);
	}

	/**
	 * Navigation indexes run from 0 to size minus 1; with 3 views, index 3 throws.
	 */
	private void checkIndex(int index) {
		if (index < 0 || index >= getModel().views.size()) {
			throw new UserSwitchedToIncorrectPositionException(getModel().views.size(), index);
		}
	}

	private boolean hasView(Object token) {
		return findView(token) != null;
	}

	/**
	 * The index is checked before the duplicate-token test, so a bad index throws even for a
	 * duplicate view; a new view gets onCreate right after insertion.
	 */
	private void addView(AddViewAction action) {
		NavigationView view = action.navigationView;
		int index = action.code;
		checkAddIndex(index);
		if (hasView(view.getToken())) {
			logError("Attempt to add already existed view '%s' with token '%s'", view, view.getToken());
		} else {
			getModel().views.add(index, view);
			view.onCreate();
		}
	}

	private boolean hasMultipleGoTo(List actions) {
		boolean result = false;
		int count = 0;
		for (NavigationAction action : (List<NavigationAction>) actions) {
			if (action instanceof GoToViewAction) count++;
		}
		if (count > 1) result = true;
		return result;
	}

	private NavigationView findView(Object token) {
		for (NavigationView view : (List<NavigationView>) model.views) {
			if (view.getToken().equals(token)) return view;
		}
		return null;
	}

	/**
	 * Stops the old view, records the new one as current and pushes the model to the observer; the
	 * new view is started later by navigateTo or start.
	 */
	private void goToView(GoToViewAction action) {
		Object token = action.payload;
		NavigationView current = getModel().currentView;
		if (current != null && current.getToken().equals(token)) {
			logError("Attempt to go to current view '%s' with token '%s'", current, current.getToken());
		} else if (!hasView(token)) {
			logError("Attempt to go to not existed view with token '%s'", token);
		} else {
			if (current != null) stopView(current);
			getModel().currentView = findView(token);
			observer.apply(getModel());
		}
	}

	private boolean endsWithGoTo(List actions) {
		if (!actions.isEmpty()) {
			int size = actions.size();
			boolean result = true;
			if (!(actions.get(size - 1) instanceof GoToViewAction)) result = false;
			return result;
		}
		return false;
	}

	private void logError(String message, Object... args) {
		logger.w(message, args);
	}

	private void notifyListener() {
		handler.onChanged(getModel());
	}

	/**
	 * Removing the current view stops it and leaves no current view until a later go-to or
	 * navigateTo.
	 */
	private void removeView(RemoveViewAction action) {
		NavigationView view = findView(action.value);
		if (view == null) {
			logError("Attempt to remove not existed view with token '%s'", action.value);
		} else {
			if (view == getModel().currentView) {
				stopView(view);
				getModel().currentView = null;
			}
			view.onDestroy();
			getModel().views.remove(view);
		}
	}

	/**
	 * Starts a view only when the model is started and the view is not already running; every
	 * other case is logged.
	 */
	private void startView(NavigationView view) {
		if (view == null) {
			logError("Attempt to start null view");
		} else {
			if (!getModel().started)
				logError("Attempt to start view '%s' with token '%s' when model is in stopped state", view, view.getToken());
			else if (view.isStarted())
				logError("Attempt to start already started view '%s' with token '%s'", view, view.getToken());
			else view.onStart();
		}
	}

	private void stopView(NavigationView view) {
		if (view == null) {
			logError("Attempt to stop null view");
		} else {
			if (!getModel().started)
				logError("Attempt to stop view '%s' with token '%s' when model is in stopped state", view, view.getToken());
			else if (!view.isStarted())
				logError("Attempt to stop already stopped view '%s' with token '%s'", view, view.getToken());
			else view.onStop();
		}
	}

	/**
	 * Adding allows an index equal to size, which appends; with 3 views, indexes 0 to 3 are
	 * accepted.
	 */
	private void checkAddIndex(int index) {
		if (index < 0 || index > getModel().views.size()) {
			throw new AddViewToIncorrectPositionException(getModel().views.size(), index);
		}
	}

	private void validateTransaction(List actions) {
		if (actions.isEmpty()) {
			throw new EmptyTransactionException();
		}
		if (hasMultipleGoTo(actions)) {
			throw new MoreThanOneGoToViewActionsException();
		}
		if (!endsWithGoTo(actions)) {
			throw new LastActionIsNotGoToViewActionException();
		}
	}

	public Transaction createTransaction() {
		return new Transaction(new TransactionHandler() {
			@Override
			public void accept(List actions) {
				validateTransaction(actions);
				for (NavigationAction action : (List<NavigationAction>) actions) {
					if (action instanceof AddViewAction) addView((AddViewAction) action);
					else if (action instanceof RemoveViewAction) removeView((RemoveViewAction) action);
					else if (action instanceof GoToViewAction) {
						Map map = callbacks;
						GoToViewAction goTo = (GoToViewAction) action;
						// The callback is stored before goToView runs, so it is kept even when the
						// go-to is logged as invalid.
						map.put(goTo.payload, goTo.source);
						goToView(goTo);
					} else {
						// An unknown action stops processing: earlier actions stay applied, later
						// ones are skipped and the listener is not notified.
						logError("Unknown action '%s'", new Object[]{action});
						return;
					}
				}
				notifyListener();
			}
		});
	}

	public NavigationModel getModel() {
		return model;
	}

	public void prepareView(int index) {
		checkIndex(index);
		NavigationView view = (NavigationView) getModel().views.get(index);
		if (view != null) view.beforeStart();
	}

	/**
	 * Re-selecting the current view only tries to start it, without observer or listener calls;
	 * switching stops the old view, applies the model, starts the new one and notifies. Either way
	 * a pending go-to callback for the token runs once and is removed.
	 */
	public void navigateTo(int index) {
		checkIndex(index);
		NavigationView view = (NavigationView) getModel().views.get(index);
		NavigationView current = getModel().currentView;
		if (current == view) {
			startView(current);
		} else {
			if (current != null) stopView(current);
			getModel().currentView = view;
			observer.apply(getModel());
			startView(view);
			notifyListener();
		}
		Object token = view.getToken();
		if (callbacks.containsKey(token)) {
			((Callback) callbacks.get(token)).call();
			callbacks.remove(token);
		}
	}

	public void setListener(ModelListener listener) {
		handler = listener == null ? NoOpEventListener.INSTANCE : listener;
	}

	/**
	 * The flag is set first so that startView sees the model as started.
	 */
	public void start() {
		getModel().started = true;
		startView(getModel().currentView);
	}

	/**
	 * The view is stopped before the flag is cleared, since stopView refuses while the model is
	 * stopped.
	 */
	public void stop() {
		stopView(getModel().currentView);
		getModel().started = false;
	}
}
