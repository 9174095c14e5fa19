/*
 * Marker interface with three stateless singleton kinds. Each private constructor leaves the
 * static INSTANCE as the only object of its class, so kinds can be compared by identity or by
 * type.
 */
package com.belnonex.evmelix.loading.camera_upload.worker;

public interface WorkerKind {
    final class DefaultWorkerKind implements WorkerKind {
        public static final WorkerKind.DefaultWorkerKind INSTANCE = new WorkerKind.DefaultWorkerKind();

        private DefaultWorkerKind() {
        }
    }

    final class RetryWorkerKind implements WorkerKind {
        public static final WorkerKind.RetryWorkerKind INSTANCE = new WorkerKind.RetryWorkerKind();

        private RetryWorkerKind() {
        }
    }

    final class PausedWorkerKind implements WorkerKind {
        public static final WorkerKind.PausedWorkerKind INSTANCE = new WorkerKind.PausedWorkerKind();

        private PausedWorkerKind() {
        }
    }
}
