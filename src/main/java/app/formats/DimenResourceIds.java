package app.formats;

public abstract class DimenResourceIds {

    public static final int firstId;

    static {
        // A fixed resource identifier kept as a constant.
        firstId = 2131296633;
    }
}
