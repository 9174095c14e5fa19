package noop;

import playback.EventListener;
import playback.Notifier;

public class NoOpListener implements EventListener {

    @Override
    public void onEvent(Notifier notifier) {

    }
}
