/*
 * Collects an ordered list of token-to-factory pairs that says which screens exist and in what
 * order; setView returns the list for chaining and keeps only the first factory given for a token.
 */
package com.sellalin.zuzik.navigationview.screen;

import android.util.Pair;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.core.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class NavigationViewList<Token extends Enum<Token>> {

    final List<Pair<Token, NavigationViewFactory>> views = new ArrayList<>();

    private final Logger logger = Logger.create(this);

    public NavigationViewList<Token> setView(Token token, NavigationViewFactory factory) {
        for (Pair<Token, NavigationViewFactory> entry : views) {
            // A repeated token is logged as a warning and ignored, so each token keeps the
            // position of its first registration.
            if (entry.first.equals(token)) {
                logger.w("Attempt to set already set factory for token: + %s", token);
                return this;
            }
        }
        views.add(new Pair<>(token, factory));
        return this;
    }

}
