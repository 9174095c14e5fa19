/*
 * Lets callers register a no-argument Action callback through addListener.
 */
package app.dialog;

public interface Listenable {

  interface Action {
    void invoke();
  }

  void addListener(Action action);
}
