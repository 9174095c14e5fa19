/*
 * Single-method callback that receives a File.
 */
package app.feedback;

import java.io.File;

public interface FileCallback {

    void onFile(File file);

}
