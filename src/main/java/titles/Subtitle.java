package titles;

/**
 * The second line under a toolbar title; none() when the title stands alone.
 */
public final class Subtitle {
    private static final Subtitle NONE = new Subtitle(null);

    private final String text;

    private Subtitle(String text) {
        this.text = text;
    }

    public static Subtitle none() {
        return NONE;
    }

    public static Subtitle of(String text) {
        return new Subtitle(text);
    }

    /** The subtitle text, or null for none(). */
    public String getText() {
        return text;
    }
}
