package app.evrimex.move;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import io.reactivex.rxjava3.core.Single;
import session.Result;
import upload2.UploadSource;

/**
 * Creates one new item at a remote path under its parent folder entry (empty when not loaded), encrypted or not, through the given
 * client; the Result carries the uploaded item or the error.
 */
public interface ItemUploader {
    Single<Result> upload(String path, app.result.Result parent, boolean encrypt, ApiClientWrapper client);
}
