package app.media4;

/**
 * Media kinds, plus a general files kind.
 */
public enum MediaType2 {
    IMAGE,
    AUDIO,
    VIDEO,
    FILES;
    

    private static final Zr.a_2 entries = Zr.b_2.a(values());
}
