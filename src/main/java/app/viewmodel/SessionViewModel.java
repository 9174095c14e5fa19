package app.viewmodel;

import app.observable.NotifyingLiveData;
import app.session.SessionState;

import androidx.lifecycle.H_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;

/**
 * Holds the current session state in a notifying holder, so observers bound to a lifecycle owner
 * see each replacement.
 */
public class SessionViewModel extends d0_2 {
    NotifyingLiveData stateHolder;

    public SessionViewModel() {
        stateHolder = new NotifyingLiveData();
    }

    public SessionState getCurrent() {
        return (SessionState) stateHolder.e();
    }

    public void setCurrent( SessionState state ) {
        stateHolder.q( state );
    }

    /**
     * Messages are handed to the current state; with no state set, the message is silently
     * dropped.
     */
    public void postEvent( String message ) {
        SessionState state = (SessionState) stateHolder.e();
        if( state != null ) {
            state.handleMessage( message );
        }
    }

    public void observe( v_2 owner, H_2 observer ) {
        stateHolder.i( owner, observer );
    }
}
