/*
 * Lets a view be told to show its error placeholder.
 */
package com.belnonex.evmelix.views.player.view;

public interface ChromecastErrorView {

    void showErrorPlaceholder();
}
