package editor.tools;

/**
 * Kinds of edit that can be applied to an image.
 */
public enum EditAction {

    COLOR,
    CROP,
    ROTATE;

    // entries of this enum
    private static final Zr.a_2 editOptions;

    static {
        // Computed once when the class loads, from all constants in declaration order.
        Zr.a_2 eo = Zr.b_2.a(values());
        editOptions = eo;
    }
}
