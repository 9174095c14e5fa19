/*
 * Value object for one transaction step, holding the navigation view to insert and the child index
 * it should occupy.
 */
package com.sellalin.zuzik.navigationview.core.transaction.action;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;

public class AddViewToPositionTransactionAction implements TransactionAction {

    public final NavigationView view;
    public final int position;

    public AddViewToPositionTransactionAction(NavigationView view, int position) {
        this.view = view;
        this.position = position;
    }
}
