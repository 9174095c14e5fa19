package app.activity3;

/**
 * The screen side of an activity driven by its presenter; each screen's view interface extends
 * it with its own calls.
 */
public interface ActivityView {
}
