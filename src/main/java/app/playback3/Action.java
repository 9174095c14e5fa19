/*
 * A single no-argument operation run through execute, returning nothing.
 */
package app.playback3;

public interface Action {
    void execute();
}
