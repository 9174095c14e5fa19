/*
 * Display side of validation: valid state, reset, and error visibility.
 */
package app.validation2;

public interface ValidationView {

    void showValid();

    void reset();

    void setErrorVisible(boolean visible);

}
