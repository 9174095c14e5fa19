/*
 * Bridges FileUploader's callback interface to a SingleEmitter. Errors go to errorMaybeSafely, and
 * both success cases go to successMaybeSafely. onFolder emits the folder's getInfo() rather than
 * the folder itself, so createUploadFlow receives an item in either case.
 */
package app.upload3;

import app.model.FileInfo2;
import app.model.RemoteDir;
import app.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.SingleEmitter;

class UploadCallbackAdapter implements FileUploader.UploadCallback {

    final FileUploader fileUploader;
    final SingleEmitter emitter;

    UploadCallbackAdapter(FileUploader fileUploader,
                          SingleEmitter emitter) {
        this.fileUploader = fileUploader;
        this.emitter = emitter;
    }

    @Override
    public void onError(Throwable error) {
        RxExtensionsKt.errorMaybeSafely(this.emitter, error);
    }

    @Override
    public void onFolder(RemoteDir dir) {
        RxExtensionsKt.successMaybeSafely(this.emitter, dir.getInfo());
    }

    @Override
    public void onFile(FileInfo2 item) {
        RxExtensionsKt.successMaybeSafely(this.emitter, item);
    }
}
