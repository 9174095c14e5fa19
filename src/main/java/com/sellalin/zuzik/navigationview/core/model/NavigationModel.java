/*
 * Holds the ordered navigation views and the current one, and changes them only through
 * transactions that are checked and applied on commit. The commit that beginTransaction sets up
 * first validates the action list: it must be non-empty and hold exactly one go-to, placed last.
 * It then applies the add, remove and go-to actions in order and notifies the listener. The view
 * layer reports user switches through onStartSwitchingToPosition and onSwitchedToPosition, which
 * start the shown view and fire any completion callback a go-to stored for it. start and stop gate
 * every view lifecycle call through the shared started flag.
 */
package com.sellalin.zuzik.navigationview.core.model;

import com.sellalin.zuzik.navigationview.core.exception.AddViewToIncorrectPositionException;
import com.sellalin.zuzik.navigationview.core.exception.EmptyTransactionException;
import com.sellalin.zuzik.navigationview.core.exception.LastActionIsNotGoToViewActionException;
import com.sellalin.zuzik.navigationview.core.exception.MoreThanOneGoToViewActionsException;
import com.sellalin.zuzik.navigationview.core.exception.UserSwitchedToIncorrectPositionException;
import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;
import com.sellalin.zuzik.navigationview.core.log.Logger;
import com.sellalin.zuzik.navigationview.core.null_object.NullNavigationModelListener;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.transaction.TransactionListener;
import com.sellalin.zuzik.navigationview.core.transaction.action.AddViewToPositionTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.GoToViewWithTokenTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.RemoveViewWithTokenTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.TransactionAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationModel<NavigationViewEntity extends NavigationView> {
    /**
     * Live state, mutated in place and handed to the history strategy and the listener.
     */
    private final NavigationModelState<NavigationViewEntity> state = new NavigationModelState<>();
    private final NavigationViewHistoryStrategy historyStrategy;
    /**
     * Never null, because setListener swaps a null argument for the no-op instance, so
     * notifyOnUpdate needs no check.
     */
    private NavigationModelListener listener = NullNavigationModelListener.INSTANCE;
    private final Logger logger;
    /**
     * Pending go-to completion callbacks keyed by view token; an entry stays until
     * onSwitchedToPosition reaches a view with that token.
     */
    private final Map<Object, Action> goToViewWithTokenListeners = new HashMap<>();

    public NavigationModel(NavigationViewHistoryStrategy historyStrategy) {
        this.historyStrategy = historyStrategy;
        this.logger = Logger.create(this);
    }

    /**
     * Returns the model's own state object, so changes made through it skip the transaction
     * checks.
     */
    public NavigationModelState<NavigationViewEntity> getState() {
        return state;
    }

    public void setListener(NavigationModelListener listener) {
        this.listener = listener == null ? NullNavigationModelListener.INSTANCE : listener;
    }

    /**
     * Each call creates a fresh transaction bound to this model, and nothing changes until commit.
     * Example: addViewToPosition(a, 0) then goToViewWithToken(a's token) inserts a at 0 and calls
     * onCreate, stores the callback, makes a current and notifies. The callback for a runs once
     * the view layer calls onSwitchedToPosition(0).
     */
    public Transaction beginTransaction() {
        return new Transaction(new TransactionListener() {
            @Override
            public void onCommit(List<TransactionAction> actions) {
                // Throws before any action is applied, so a rejected transaction leaves the state
                // untouched.
                verifyTransactionActions(actions);
                for (TransactionAction action : actions) {
                    if (action instanceof AddViewToPositionTransactionAction) {
                        addViewToPosition((AddViewToPositionTransactionAction) action);
                    } else if (action instanceof RemoveViewWithTokenTransactionAction) {
                        removeViewWithToken((RemoveViewWithTokenTransactionAction) action);
                    } else if (action instanceof GoToViewWithTokenTransactionAction) {
                        // The completion callback is stored before the go-to runs and fires only
                        // later from onSwitchedToPosition; a second go-to for the same token
                        // replaces the earlier pending callback. A go-to to the current view
                        // completes at once, and one to a missing view stores nothing.
                        final GoToViewWithTokenTransactionAction goTo = (GoToViewWithTokenTransactionAction) action;
                        final NavigationViewEntity currentViewOrNull = getState().currentViewOrNull;
                        if (currentViewOrNull != null && currentViewOrNull.getToken().equals(goTo.token)) {
                            goTo.onComplete.execute();
                        } else if (viewWithTokenExists(goTo.token)) {
                            goToViewWithTokenListeners.put(goTo.token, goTo.onComplete);
                        }
                        goToViewWithToken(goTo);
                    } else {
                        // An unrecognised action ends the commit here: later actions are skipped
                        // and no update is sent, while earlier ones stay applied.
                        logW("Unknown action '%s'", action);
                        return;
                    }
                }
                // Sent once per commit, after all actions.
                notifyOnUpdate();
            }
        });
    }

    /**
     * The position is checked before the token, so an out-of-range position throws even for a
     * duplicate view, while a duplicate token alone is only logged and skipped.
     */
    private void addViewToPosition(AddViewToPositionTransactionAction action) {
        final NavigationViewEntity view = (NavigationViewEntity) action.view;
        final int position = action.position;

        verifyPositionToAddView(position);

        if (viewWithTokenExists(view.getToken())) {
            logW("Attempt to add already existed view '%s' with token '%s'", view, view.getToken());
            return;
        }

        // Shifts later views right; for example, with three views, position 3 appends, and
        // position 1 moves the old views 1 and 2 to 2 and 3.
        getState().views.add(position, view);
        view.onCreate();
    }

    private void removeViewWithToken(RemoveViewWithTokenTransactionAction action) {
        final NavigationViewEntity view = findViewWithTokenOrNull(action.token);
        if (view == null) {
            logW("Attempt to remove not existed view with token '%s'", action.token);
            return;
        }

        // Removing the current view stops it and leaves no current view; the go-to that must end
        // every transaction can then pick a new one.
        if (view == getState().currentViewOrNull) {
            stopView(view);
            getState().currentViewOrNull = null;
        }

        view.onDestroy();
        getState().views.remove(view);
    }

    /**
     * Stops the old current view and makes the target current but does not start it; starting
     * waits for the view layer to call onSwitchedToPosition.
     */
    private void goToViewWithToken(GoToViewWithTokenTransactionAction action) {
        final Object token = action.token;
        final NavigationViewEntity currentViewOrNull = getState().currentViewOrNull;

        if (currentViewOrNull != null && currentViewOrNull.getToken().equals(token)) {
            logW("Attempt to go to current view '%s' with token '%s'", currentViewOrNull, currentViewOrNull.getToken());
            return;
        }

        if (!viewWithTokenExists(token)) {
            logW("Attempt to go to not existed view with token '%s'", token);
            return;
        }

        if (currentViewOrNull != null) {
            stopView(currentViewOrNull);
        }

        getState().currentViewOrNull = findViewWithTokenOrNull(token);
        // Runs after currentViewOrNull changes, so the history strategy sees the new current view.
        historyStrategy.modifyState(getState());
    }

    /**
     * The flag is set before startView, because startView refuses to start anything while the
     * model is stopped.
     */
    public void start() {
        getState().started = true;
        startView(getState().currentViewOrNull);
    }

    /**
     * The view is stopped before the flag is cleared, because stopView refuses to act in the
     * stopped state.
     */
    public void stop() {
        stopView(getState().currentViewOrNull);
        getState().started = false;
    }

    /**
     * Rejects positions outside 0..size-1 and gives the target its beforeStart call without
     * changing the current view.
     */
    public void onStartSwitchingToPosition(int position) {
        verifyUserSwitchedPosition(position);
        final NavigationView view = getState().views.get(position);
        if (view != null) {
            view.beforeStart();
        }
    }

    /**
     * If a go-to already made this view current, it is only started. Otherwise the old view is
     * stopped, this one becomes current, the history strategy runs, the view starts and the
     * listener is notified.
     */
    public void onSwitchedToPosition(int position) {
        verifyUserSwitchedPosition(position);
        NavigationViewEntity view = getState().views.get(position);
        NavigationViewEntity currentViewOrNull = getState().currentViewOrNull;

        if (currentViewOrNull == view) {
            startView(currentViewOrNull);
        } else {
            if (currentViewOrNull != null) {
                stopView(currentViewOrNull);
            }
            getState().currentViewOrNull = view;
            historyStrategy.modifyState(getState());
            startView(view);
            notifyOnUpdate();
        }
        // Fire the pending completion callback registered by a go-to-view transaction
        Object token = view.getToken();
        if (goToViewWithTokenListeners.containsKey(token)) {
            goToViewWithTokenListeners.get(token).execute();
            // The entry is removed after it runs, so the callback fires once.
            goToViewWithTokenListeners.remove(token);
        }
    }

    /**
     * Each guard only logs, so a null view, a stopped model or an already started view never gets
     * onStart.
     */
    private void startView(NavigationView view) {
        if (view == null) {
            logW("Attempt to start null view");
        } else if (!getState().started) {
            logW("Attempt to start view '%s' with token '%s' when model is in stopped state", view, view.getToken());
        } else if (view.isStarted()) {
            logW("Attempt to start already started view '%s' with token '%s'", view, view.getToken());
        } else {
            view.onStart();
        }
    }

    /**
     * Mirrors startView: onStop runs only for a non-null started view while the model is started.
     */
    private void stopView(NavigationView view) {
        if (view == null) {
            logW("Attempt to stop null view");
        } else if (!getState().started) {
            logW("Attempt to stop view '%s' with token '%s' when model is in stopped state", view, view.getToken());
        } else if (!view.isStarted()) {
            logW("Attempt to stop already stopped view '%s' with token '%s'", view, view.getToken());
        } else {
            view.onStop();
        }
    }

    /**
     * Linear scan comparing tokens with equals; returns the first match or null.
     */
    private NavigationViewEntity findViewWithTokenOrNull(Object token) {
        for (NavigationViewEntity view : state.views) {
            if (view.getToken().equals(token)) {
                return view;
            }
        }

        return null;
    }

    private boolean viewWithTokenExists(Object token) {
        return findViewWithTokenOrNull(token) != null;
    }

    /**
     * Adding accepts 0..size inclusive; for example, with two views, 0, 1 and 2 pass and 3 throws.
     */
    private void verifyPositionToAddView(int position) {
        boolean correctPosition = position >= 0 && position <= getState().views.size();

        if (!correctPosition) {
            throw new AddViewToIncorrectPositionException(getState().views.size(), position);
        }
    }

    /**
     * Only existing indexes pass, so with an empty list every position throws.
     */
    private void verifyUserSwitchedPosition(int position) {
        boolean correctPosition = position >= 0 && position < getState().views.size();

        if (!correctPosition) {
            throw new UserSwitchedToIncorrectPositionException(getState().views.size(), position);
        }
    }

    /**
     * Checks run in this order, so an empty list reports EmptyTransactionException although it
     * also lacks a final go-to.
     */
    private void verifyTransactionActions(List<TransactionAction> actions) {
        if (actions.isEmpty()) {
            throw new EmptyTransactionException();
        } else if (containMoreThanOneGoToViewActions(actions)) {
            throw new MoreThanOneGoToViewActionsException();
        } else if (!lastActionIsGoToViewAction(actions)) {
            throw new LastActionIsNotGoToViewActionException();
        }
    }

    private boolean containMoreThanOneGoToViewActions(List<TransactionAction> actions) {
        int count = 0;
        for (TransactionAction action : actions) {
            if (action instanceof GoToViewWithTokenTransactionAction) {
                ++count;
            }
        }
        return count > 1;
    }

    private boolean lastActionIsGoToViewAction(List<TransactionAction> actions) {
        return !actions.isEmpty() && actions.get(actions.size() - 1) instanceof GoToViewWithTokenTransactionAction;
    }

    private void notifyOnUpdate() {
        listener.onUpdate(getState());
    }

    private void logW(String text, Object... args) {
        logger.w(text, args);
    }

}
