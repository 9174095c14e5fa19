/*
 * Contract for page-control lifecycle calls, ready and active checks, and attaching or detaching
 * PageGestureListeners.
 */
package pagecontrol;

public interface PageControlCallback {
    void onStart();

    void onAttach(PageGestureListener listener);

    boolean isReady();

    void onStop();

    boolean isActive();

    void onDetach(PageGestureListener listener);

    void onReset();

    void onFinish();
}
