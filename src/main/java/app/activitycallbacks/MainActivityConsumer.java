/*
 * An RxJava Consumer bound to one MainActivity. Each emitted value goes to x_2.a, and then
 * MainActivity.onUpdate is called for that activity with null.
 */
package app.activitycallbacks;

import androidx.appcompat.widget.x_2;

import com.belnonex.evmelix.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class MainActivityConsumer implements Consumer {
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        x_2.a(obj);
        MainActivity.onUpdate(this.activity, null);
    }
}
