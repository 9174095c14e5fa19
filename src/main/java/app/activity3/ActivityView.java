package app.activity3;

/**
 * The view side of a screen that an activity implements; the screens' view contracts extend it.
 */
public interface ActivityView {
}
