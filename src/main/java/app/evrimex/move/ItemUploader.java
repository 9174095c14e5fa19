package app.evrimex.move;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import io.reactivex.rxjava3.core.Single;
import session.Result;
import upload2.UploadSource;

/**
 * Uploads one new item (from its source) to a remote path, encrypted or not, through the given
 * client; the Result carries the uploaded item or the error.
 */
public interface ItemUploader {
    Single<Result> upload(String path, UploadSource source, boolean encrypt, ApiClientWrapper client);
}
