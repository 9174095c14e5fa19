/*
 * Wraps a navigation view to switch between enum-tokened screens with back history. prepareScreens
 * rebuilds the wrapped view's children from a NavigationViewList in one transaction and empties
 * the history. goToView switches screens and records the screen left, and goToPreviousView pops
 * that record to switch back. Because prepareScreens clears the history, going back never returns
 * to a screen from before a rebuild.
 */
package com.sellalin.zuzik.navigationview.screen;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.sellalin.zuzik.navigationview.core.wrapper.NavigationViewWrapper;

public class ScreensNavigationViewWrapper<Token extends Enum<Token>> extends NavigationViewWrapper {

    private final NavigationHistory<Token> navigationHistory = new NavigationHistory<>();


    public ScreensNavigationViewWrapper(NavigationView view) {
        super(view);
    }

    public final void prepareScreens(NavigationViewList<Token> navigationViewList, Token currentToken) {
        navigationHistory.clear();

        Transaction transaction = getView().beginTransaction();
        // Every existing child is queued for removal first, so the new list replaces the current
        // children instead of adding to them.
        for (NavigationView view : getView().getViews()) {
            transaction.removeViewWithToken(view.getToken());
        }
        // Each factory gets the token, the wrapped view's container and the wrapped view itself;
        // list index i becomes the view's position.
        for (int i = 0; i < navigationViewList.views.size(); i++) {
            transaction.addViewToPosition(navigationViewList.views.get(i).second.create(navigationViewList.views.get(i).first, getView().getContainer(), getView()), i);
        }
        // Removals, additions and the switch to currentToken are applied together by a single
        // commit.
        transaction.goToViewWithToken(currentToken).commit();

    }

    public void goToView(final Token token) {
        getView().getCurrentView(new ParamAction<NavigationView>() {
            @Override
            public void execute(NavigationView currentView) {
                // Going to the screen already shown does nothing and pushes nothing onto the
                // history.
                if (!token.equals(currentView.getToken())) {
                    getView().beginTransaction().goToViewWithToken(token).commit();
                    // The token left is recorded after the commit; the cast assumes the children
                    // carry tokens of this Token type.
                    navigationHistory.pushToken((Token) currentView.getToken());
                }
            }
        }, new Action() {
            @Override
            public void execute() {
                // With no current view there is nothing to return to, so the switch happens
                // without a history entry.
                getView().beginTransaction().goToViewWithToken(token).commit();
            }
        });

    }

    public void goToPreviousView(Action onEmpty) {
        // The entry is removed before switching, and goToView is not called here, so going back
        // does not push the screen being left.
        navigationHistory.popToken(new ParamAction<Token>() {
            @Override
            public void execute(Token token) {
                getView().beginTransaction().goToViewWithToken(token).commit();
            }
        }, onEmpty);
    }

    public NavigationView findCurrentLeafNavigationView() {
        return findCurrentLeafNavigationView(getView());
    }


    /**
     * Descends through the current children until one is a LeafNavigationView; a level with no
     * current view makes the whole result null.
     */
    private NavigationView findCurrentLeafNavigationView(NavigationView parent) {
        NavigationView currentView = parent.findCurrentView();
        if (currentView == null) {
            return null;
        }
        return currentView instanceof LeafNavigationView? currentView : findCurrentLeafNavigationView(currentView);
    }


}
