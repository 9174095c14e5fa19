package app.formats;

public abstract class ColorResourceIds {

    public static final int firstId;

    static {
        // A fixed resource identifier kept as a constant.
        firstId = 2131034115;
    }
}
