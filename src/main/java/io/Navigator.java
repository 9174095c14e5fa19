package io;

import app.screen.deps.ScreenDependencies;

/**
 * What the upload screen needs from the screen that hosts it: redraw after the upload progress
 * changed, show the upload screen's toolbar items, and go back.
 */
public interface Navigator {
    void refresh();

    void setMenu(ScreenDependencies menu);

    void goBack();
}
