/*
 * Exposes four string resource ids under two sets of names: ordinal fields set in the static block
 * and named fields set inline, with each pair holding the same R.string constant.
 */
package app.formats;

import com.belnonex.evmelix.R;

public abstract class StringResourceIds {

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    public static final int fourthId;

    // The names the gardaro classes read these ids by.
    public static final int editLabelId = R.string.gardaro_edit_label;
    public static final int viewLabelId = R.string.gardaro_view_label;
    public static final int closeLabelId = R.string.gardaro_close_label;
    public static final int openFileError = R.string.gardaro_open_file_error;

    static {
        // firstId to fourthId follow the named fields' order, so both sets must stay in step.
        firstId = R.string.gardaro_edit_label;
        secondId = R.string.gardaro_view_label;
        thirdId = R.string.gardaro_close_label;
        fourthId = R.string.gardaro_open_file_error;
    }
}
