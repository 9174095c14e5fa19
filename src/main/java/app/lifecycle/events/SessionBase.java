/*
 * Abstract base type with one nested abstract subtype, NullSession.
 */
package app.lifecycle.events;

public abstract class SessionBase {
  public abstract static class NullSession extends SessionBase {}
}
