package app.network.state;

/**
 * Download state values; entries holds the values array.
 */
public enum DownloadState {

    NONE,
    MANUAL,
    OTHER

    ;

    private static final Zr.a_2 entries = Zr.b_2.a(values());

}
