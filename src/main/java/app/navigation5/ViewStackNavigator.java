/*
 * Manages a stack of navigation views in the wrapped NavigationView, keyed by string tokens that
 * are paths, and moves between them with transactions that add, remove and select views.
 * navigateWithPath either reselects an existing view or trims everything above the current view
 * and then rebuilds, adding one new view that the NavigationFactory builds for the last token
 * taken from the path. goBack, isAtRoot and removeFolder work on a view's position in getViews(),
 * where index 0 is the root. The stack itself lives in the wrapped view; this class keeps only the
 * factory and a TokenPathFilter.
 */
package app.navigation5;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;

import app.navigation6.Transaction;
import navigation.NavigationFactory;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.wrapper.NavigationViewWrapper;
import com.sellalin.zuzik.navigationview.file.PathUtils;

import java.util.List;

public class ViewStackNavigator extends NavigationViewWrapper {

    private final NavigationFactory screenFactory;
    private final TokenPathFilter tokenFilter = new TokenPathFilter();

    public ViewStackNavigator(NavigationView view, NavigationFactory screenFactory) {
        super(view);
        this.screenFactory = screenFactory;
    }

    /**
     * Creates a view only for the last token in the list, passes that token twice to createView,
     * inserts the view at index and selects it in one committed transaction. An empty list only
     * logs an error.
     */
    private void addChildView(List tokensStack, FileInfo2 file, int index) {
        if (!tokensStack.isEmpty()) {
            String token = (String) tokensStack.get(tokensStack.size() - 1);
            NavigationView screen = screenFactory.createView(token, file, token, getView().getContainer(), getView());
            getView().beginTransaction().addView(screen, index).select(token).commit();
        } else {
            Log2.error(getClass().getSimpleName(), "Trying to add an empty children");
        }
    }

    private boolean hasToken(String token) {
        return indexOfToken(token) != -1;
    }

    /**
     * Tokens of all views whose token is a String, in view order; views with other token types are
     * skipped.
     */
    private List collectTokens() {
        return Stream.of(getView().getViews())
                .filter(ViewStackNavigator::hasStringToken)
                .map(ViewStackNavigator::tokenString)
                .collect(Collectors.toList());
    }

    /**
     * Index of the first view whose token equals the given one, or -1 when none does.
     */
    private int indexOfToken(String token) {
        return Stream.range(0, getViewsSize())
                .filterNot(i -> isOtherToken(token, i))
                .findFirst()
                .orElse(-1);
    }

    private List splitPath(String path) {
        return PathUtils.getFilesPaths(path);
    }

    private static boolean hasStringToken(NavigationView view) {
        return view.getToken() instanceof String;
    }

    private static String tokenString(NavigationView view) {
        return view.getToken().toString();
    }

    private boolean isOtherToken(String token, Integer index) {
        return !getViewByIndex(index).getToken().equals(token);
    }

    /**
     * Selects the existing view for the token; views above it stay in the stack.
     */
    private void popToToken(String token) {
        int index = indexOfToken(token);
        Object viewToken = getViewByIndex(index).getToken();
        getView().beginTransaction()
                .select(viewToken)
                .commit();
    }

    /**
     * addChildView uses only the last element, and the filter always keeps the last path segment,
     * so both branches add a view for that segment. They differ only in position: index 0 when no
     * string-tokened view exists, otherwise the end of the stack.
     */
    private void rebuildStack(String path, FileInfo2 file) {
        List tokensStack = collectTokens();
        List pathStack = splitPath(path);
        if (tokensStack.isEmpty()) {
            addChildView(pathStack, file, 0);
        } else {
            addChildView(tokenFilter.filter(tokensStack, pathStack), file, getViewsSize());
        }
    }

    /**
     * False when no view is current.
     */
    public boolean isAtRoot() {
        NavigationView currentView = getView().findCurrentView();
        return currentView != null && getView().getViews().indexOf(currentView) == 0;
    }

    /**
     * Having no current view, or having the current view at index 0, counts as root: onAtRoot runs
     * and nothing is selected. Otherwise the view just below the current one is selected and
     * afterNavigated runs, while views above stay in the stack.
     */
    public void goBack(Releasable afterNavigated, Releasable onAtRoot) {
        NavigationView currentView = getView().findCurrentView();
        if (currentView == null) {
            onAtRoot.release();
        } else {
            int index = getView().getViews().indexOf(currentView);
            if (index == 0) {
                onAtRoot.release();
            } else {
                NavigationView view = getViewByIndex(index - 1);
                getView().beginTransaction()
                        .select(view.getToken())
                        .commit();
                afterNavigated.release();
            }
        }
    }

    /**
     * Restarts the current view so it loads its content again, then runs onReloaded; with no
     * current view only onNoView runs.
     */
    public void reload(navigation.Callback onReloaded, navigation.Callback onNoView) {
        NavigationView currentView = getView().findCurrentView();
        if (currentView == null) {
            onNoView.call();
        } else {
            currentView.onStop();
            currentView.onStart();
            onReloaded.call();
        }
    }

    public void navigateTo(String path) {
        // The null file is passed through to the screen factory when the new view is built.
        navigateWithPath(path, null);
    }

    public void navigateWithPath(String path, FileInfo2 file) {
        NavigationView currentView = getView().findCurrentView();
        // A view already exists for this path, so it is reused or rebuilt rather than added
        // alongside.
        if (hasToken(path)) {
            NavigationView nextView = getView().findViewWithToken(path);
            // When either view is missing, nothing happens.
            if (currentView != null && nextView != null) {
                int currentIndex = getView().getViews().indexOf(currentView);
                // A forward move is requested only when the existing view lies above the current one.
                int relativeIndex = getView().getViews().indexOf(nextView);
                boolean forwardMoveRequested = relativeIndex > currentIndex;
                if (forwardMoveRequested) {
                    Transaction transaction = getView().beginTransaction();
                    // Removes every view above the current one. With 5 views and the current view
                    // at 1, indexes 2 to 4 go, including the target, which rebuildStack then adds
                    // again.
                    for (int i = currentIndex + 1; i < getViewsSize(); i++) {
                        transaction.removeView(getViewByIndex(i).getToken());
                    }
                    transaction.select(currentView.getToken()).commit();
                    rebuildStack(path, file);
                } else {
                    // Target at or below the current view: select it and leave the views above in
                    // place.
                    popToToken(path);
                }
            }
        } else if (currentView != null) {
            // Unknown path while a view is current: trim above the current view as in the forward
            // case, then append a new view.
            int currentIndex = getView().getViews().indexOf(currentView);
            Transaction transaction = getView().beginTransaction();
            for (int i = currentIndex + 1; i < getViewsSize(); i++) {
                transaction.removeView(getViewByIndex(i).getToken());
            }
            transaction.select(currentView.getToken()).commit();
            rebuildStack(path, file);
        } else {
            // No current view, so nothing is removed before rebuilding.
            rebuildStack(path, file);
        }
    }

    /**
     * Drops the view of a deleted folder and every view after it; the current view stays unless it
     * is among them, then the folder's parent view is shown. Nothing happens when no view has it.
     */
    public void removeFolder(String path) {
        int index = indexOfToken(path);
        // Requiring index > 0 also means the root view is never removed here.
        if (index > 0) {
            int currentIndex = getView().getViews().indexOf(getView().findCurrentView());
            // With the folder at 3, a current view at 1 stays selected; a current view at 4, or
            // none (-1), selects 2, the parent.
            Object token = getViewByIndex(currentIndex != -1 && currentIndex < index ? currentIndex : index - 1).getToken();
            Transaction transaction = getView().beginTransaction();
            for (int i = index; i < getViewsSize(); i++) {
                transaction.removeView(getViewByIndex(i).getToken());
            }
            transaction.select(token).commit();
        }
    }

    public void navigateHome() {
        // Home is the "/" path and goes through the same reuse-or-rebuild logic.
        navigateTo("/");
    }
}
