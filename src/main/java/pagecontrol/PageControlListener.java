/*
 * Declares the same eight methods as PageControlCallback, but the two interfaces are unrelated
 * types.
 */
package pagecontrol;

public interface PageControlListener {
    void onStart();

    void onAttach(PageGestureListener listener);

    boolean isReady();

    void onStop();

    boolean isActive();

    void onDetach(PageGestureListener listener);

    void onReset();

    void onFinish();
}
