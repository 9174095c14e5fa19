package uploadstate;

/**
 * The outcome of uploading a file the user opened or edited (UploadEditedFileModel publishes it):
 * the uploaded file, or the error that stopped the upload. The main screen hands either one to the
 * screen on show.
 */
public abstract class ResultState {

    private ResultState() {
    }

    public static final class Success extends ResultState {
        private final Object value;

        public Success(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    public static final class Failure extends ResultState {
        private final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
