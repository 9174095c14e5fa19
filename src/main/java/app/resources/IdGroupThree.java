package app.resources;

/**
 * Holds a single fixed integer resource identifier as a constant.
 */
public abstract class IdGroupThree {
    public static final int id = 2131493337;
}
