/*
 * Navigation contract with two actions: going back or going home.
 */
package app.view;

public interface Navigator {
    void goBack();
    void goHome();
}
