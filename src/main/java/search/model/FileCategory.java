package search.model;

public enum FileCategory {
    ARCHIVE,
    AUDIO,
    CODE,
    IMAGE,
    OFFICE,
    SOFTWARE,
    VIDEO;

    /**
     * Built once from values() at class load, so adding a constant includes it automatically.
     */
    private static final Zr.a_2 categoryIndex = Zr.b_2.a(values());
}
