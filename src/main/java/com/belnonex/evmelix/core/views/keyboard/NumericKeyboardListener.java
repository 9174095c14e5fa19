/*
 * Callback that receives the Keys value tagged on whichever keypad key was clicked.
 */
package com.belnonex.evmelix.core.views.keyboard;

public interface NumericKeyboardListener {
    void onKeyPressed(Keys key);
}
