package app.formats;

public abstract class StringResourceIds {

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    public static final int fourthId;

    // The names the gardaro classes read these ids by.
    public static final int editLabelId = 2131886604;
    public static final int viewLabelId = 2131886605;
    public static final int closeLabelId = 2131886606;
    public static final int openFileError = 2131886607;

    static {
        // Four consecutive string resource identifiers, each one above the last.
        firstId = 2131886604;
        secondId = 2131886605;
        thirdId = 2131886606;
        fourthId = 2131886607;
    }
}
