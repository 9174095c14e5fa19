/*
 * Holds the current SessionState in a NotifyingLiveData that lifecycle owners can observe.
 * setCurrent stores through the holder's q method, and postEvent hands a message to whatever state
 * is held.
 */
package app.viewmodel;

import app.observable.NotifyingLiveData;
import app.session.SessionState;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public class SessionViewModel extends ViewModel {
    NotifyingLiveData stateHolder;

    public SessionViewModel() {
        stateHolder = new NotifyingLiveData();
    }

    public SessionState getCurrent() {
        return (SessionState) stateHolder.getValue();
    }

    public void setCurrent( SessionState state ) {
        stateHolder.q( state );
    }

    public void postEvent( String message ) {
        SessionState state = (SessionState) stateHolder.getValue();
        // With no state set, the message is dropped rather than queued.
        if( state != null ) {
            state.handleMessage( message );
        }
    }

    public void observe( LifecycleOwner owner, Observer observer ) {
        stateHolder.observe( owner, observer );
    }
}
