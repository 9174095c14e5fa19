/*
 * Exposes a single accessor that returns an Action2 value.
 */
package app.activity3;

public interface State {
    Action2 getValue();
}
