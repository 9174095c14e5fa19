/*
 * Four nested state types: Failure carries the Throwable, Success carries Features data, and
 * Loading and Idle carry nothing, so a consumer tells them apart by type.
 */
package app.storage3;

import app.model.Features;

public interface StorageState {
    public static class Failure implements StorageState {
        public final Throwable cause;
        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
    public static class Loading implements StorageState {
    }
    public static class Idle implements StorageState {
    }
    public static class Success implements StorageState {
        public final Features data;
        public Success(Features data) {
            this.data = data;
        }
    }
}
