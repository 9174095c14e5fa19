/*
 * Start, stop, connect and initialize hooks, plus observables for the session and its events.
 */
package app.lifecycle.events;

import io.reactivex.rxjava3.core.Observable;

public interface SessionHost {
  void onStart();

  void onStop();

  void connect();

  void disconnect();

  Observable getSession();

  void initialize();

  Observable observeEvents();
}
