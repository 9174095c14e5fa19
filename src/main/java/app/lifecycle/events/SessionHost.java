package app.lifecycle.events;

import qq.s_2;

/**
 * Start, stop, connect and disconnect hooks around a session object.
 */
public interface SessionHost {
  void onStart();

  void onStop();

  void connect();

  void disconnect();

  s_2 getSession();
}
