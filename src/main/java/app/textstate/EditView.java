/*
 * Display callbacks that EditController invokes to show each editor state.
 */
package app.textstate;

public interface EditView {

    void showIdle();

    void showEmpty();

    void showConfirmed();

    void showFilled();

    void reset();
}
