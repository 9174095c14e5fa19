package app.resources;

/**
 * Holds a single fixed integer resource identifier as a constant.
 */
public abstract class IdGroupTwo {
    public static final int id = 2131296443;
}
