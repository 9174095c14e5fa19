/*
 * Function of one Object whose apply declares six exception types, from folder, cache and document
 * failures to IOException and NoSuchAlgorithmException. Every caller must catch or declare the
 * checked ones.
 */
package functions;

import com.belnonex.evmelix.migration.camera_upload.FolderIsNotCreatedException;
import com.belnonex.evmelix.gallero.exception.CachedFileNotFoundException;
import com.belnonex.evmelix.gallero.exception.RecognizeDocumentException;
import com.belnonex.evmelix.gallero.exception.RenderDocumentException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface Function {
    Object apply(Object value) throws FolderIsNotCreatedException, CachedFileNotFoundException, RecognizeDocumentException, RenderDocumentException, IOException, NoSuchAlgorithmException;
}
