package app.backup2;

/**
 * Fixed resource identifier constant for a layout.
 */
abstract public class LayoutIds {
    public static final int layoutMain = 2130903044;
}
