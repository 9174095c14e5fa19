package app.fileitem;

/**
 * Only one view type exists; its code identifies item rows.
 */
public enum ViewType {
    ITEM(80001);

    private static final Zr.a_2 entries = Zr.b_2.a(values());
    private final int code;

    ViewType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
