/*
 * Drives a NavigationView by enum tokens. goToView selects the target child, first creating it
 * from the ScreenFactoryRegistry and appending it if it is absent, and records the previously
 * current token in NavigationHistory. goToPreviousView pops that history and selects the popped
 * token without recording anything, so repeated back steps walk down the stack. prepareScreens
 * installs the registry, clears history and removes every child. findCurrentLeafNavigationView
 * follows current views down the tree to the selected leaf.
 */
package com.dorrero.develop.navigationview.screen;

import navigation.Callback;
import navigation.NavigationItem;

import app.navigation6.Transaction;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;
import com.dorrero.develop.navigationview.core.wrapper.NavigationViewWrapper;

/**
 *
 * Screen based navigation with back history over a NavigationView
 *
 */
public class ScreensNavigationViewWrapper<Token extends Enum <Token>> extends NavigationViewWrapper {

    private final NavigationHistory<Token> navigationHistory = new NavigationHistory<>();

    private ScreenFactoryRegistry navigationViewList = new ScreenFactoryRegistry();

    public ScreensNavigationViewWrapper(NavigationView navigationView) {
        super(navigationView);
    }

    private Transaction createGoToViewTransaction(Token token){
        Transaction transaction = getView().beginTransaction();
        NavigationView alreadyExisted = getView().findViewWithToken(token);
        if(alreadyExisted == null){
            NavigationView navigationView = navigationViewList.createView(token, getView().getContainer(), getView());
            // Appends at the end: with 3 children the new view goes to position 3. It is created
            // with the wrapped view as its parent and shares that view's container.
            transaction.addView(navigationView, getView().getViews().size());
        }
        // The select is added whether the view already existed or was just created.
        transaction.select(token);
        return transaction;
    }

    public NavigationView findCurrentLeafNavigationView(){

        return findCurrentLeafNavigationView(getView());
    }

    public void goToPreviousView(Callback cancel){
        navigationHistory.popToken(new NavigationItem() {
            @Override
            public void accept(Object item) {
                goTo((Token)item);
            }

            public void goTo(Token token) {
                // The popped token is not pushed back, so history only shrinks during back
                // navigation.
                getView().beginTransaction().select(token).commit();
            }
        }, cancel);
    }

    public void goToView(final Token token){
        getView().getCurrentView(new NavigationItem() {
            @Override
            public void accept(Object item) {
                selectView((NavigationView)item);
            }

            public void selectView(NavigationView view) {
                // Navigating to the screen already shown commits nothing and leaves history
                // untouched.
                if (token.equals(view.getToken())) {
                    //the same view, do nothing
                } else {
                    Transaction transaction = createGoToViewTransaction(token);
                    transaction.commit();
                    // Pushed after commit, so history grows only once commit has returned. For
                    // example, from HOME, goToView(SEARCH) records HOME, and a later
                    // goToPreviousView selects HOME again.
                    navigationHistory.pushToken((Token)view.getToken());
                }
            }
        }, new Callback() {
            @Override
            public void call() {
                //no current view: add the view if needed and select it
                Transaction transaction = createGoToViewTransaction(token);
                // Nothing is pushed here, since there was no previous screen to return to.
                transaction.commit();
            }
        });
    }

    /**
     * clears the history, sets the factories and removes all existing views
     * @param navigationViewList
     */
    public final void prepareScreens(ScreenFactoryRegistry navigationViewList) {
        navigationHistory.clear();
        this.navigationViewList = navigationViewList;
        // When there are no children, no transaction is begun or committed.
        if(!getView().getViews().isEmpty()){
            Transaction transaction = getView().beginTransaction();
            for (NavigationView preparedScreen : getView().getViews()) {
                transaction.removeView(preparedScreen.getToken());
            }
            transaction.commit();
        }
    }

    private NavigationView findCurrentLeafNavigationView(NavigationView view) {
        NavigationView currentView = view.findCurrentView();
        if(currentView == null){
            return null;
        }
        if(currentView instanceof LeafNavigationView){
            return currentView;
        }
        // Recurses until a LeafNavigationView is current; a level with no current view yields
        // null.
        return findCurrentLeafNavigationView(currentView);
    }
}
