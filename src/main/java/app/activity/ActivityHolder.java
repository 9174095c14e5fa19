package app.activity;

import android.app.Activity;

/**
 * Holds an activity and an untyped data object that subclasses read; both start null.
 */
public abstract class ActivityHolder {

    private Activity activity;
    private Object data;

    public Activity getActivity() {
        return activity;
    }

    protected Object getData() {
        return data;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
