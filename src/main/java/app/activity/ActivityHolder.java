/*
 * Holds an Activity and a value of type V, both set from outside; subclasses read the value
 * through getData, which returns null until setData is called.
 */
package app.activity;

import android.app.Activity;

public abstract class ActivityHolder<V> {

    private Activity activity;
    private V data;

    public Activity getActivity() {
        return activity;
    }

    protected V getData() {
        return data;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(V data) {
        this.data = data;
    }
}
