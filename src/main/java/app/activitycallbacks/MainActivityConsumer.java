package app.activitycallbacks;

import androidx.appcompat.widget.x_2;

import com.belnonex.evmelix.activity.MainActivity;

import tq.f_2;

public final class MainActivityConsumer implements f_2 {
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is passed to x_2.a and otherwise ignored; the update always receives null.
        x_2.a(obj);
        MainActivity.onUpdate(this.activity, null);
    }
}
