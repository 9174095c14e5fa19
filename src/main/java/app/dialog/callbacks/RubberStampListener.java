package app.dialog.callbacks;

import com.soldebex.sdf.Obj;

/**
 * Callback for stamp selection, by name alone or with the standard stamp's object.
 */
public interface RubberStampListener {

    /**
     * Called after a rubber stamp has been selected
     * @param stamp name of the selected stamp
     */
    void onRubberStampSelected(String stamp);

    /**
     * Called after a rubber stamp has been selected
     * @param customStamp name of the selected stamp
     * @param standardStampObj obj of selected standard stamp
     */
    void onRubberStampSelected(String customStamp, Obj standardStampObj);

}
