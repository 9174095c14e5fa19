package editing;

import io.reactivex.rxjava3.core.Observable;

/**
 * Follows the uploads of files edited in another app; each upload ends as an app.result.Result
 * holding the uploaded file or the error.
 */
public interface EditedFileModel {
    Observable observeUploads();
}
