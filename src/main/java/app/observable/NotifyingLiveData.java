package app.observable;

import androidx.lifecycle.LiveData;

/**
 * LiveData whose value is a ChangeNotifier; a change inside the notifier re-publishes the same
 * value to observers.
 */
public class NotifyingLiveData extends LiveData {

    public NotifyingLiveData() { }

    public NotifyingLiveData(ChangeNotifier value) {
        super(value);
        value.addListener(changeListener);
    }

    @Override
    public void setValue(Object value) {
        // Any value passed in is cast to ChangeNotifier, so another type fails with
        // ClassCastException.
        setNotifier((ChangeNotifier) value);
    }

    public void setNotifier(ChangeNotifier notifier) {
        // This clears every listener of the old value, including ones added by other code, and not
        // only this instance's own listener.
        if(getValue() != null)
            ((ChangeNotifier) getValue()).clearListeners();
        super.setValue(notifier);
        if(notifier != null)
            notifier.addListener(changeListener);
    }

    // Re-sets the current value so that observers get notified of its change
    private ChangeNotifier.Listener changeListener = new ChangeNotifier.Listener() {
        @Override
        public void onChanged() {
            // Re-publishes the same value directly, leaving its listener list untouched while
            // notifyListeners loops over it.
            NotifyingLiveData.super.setValue(getValue());
        }
    };
}
