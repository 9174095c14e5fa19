package app.widget.importer;

public enum CallbackType {
    UPLOAD,
    SHARE;

    /**
     * Built once from values(); getEntries always returns this same instance.
     */
    private static final Zr.a_2 entries = Zr.b_2.a(values());

    public static Zr.a_2 getEntries() {
        return entries;
    }
}
