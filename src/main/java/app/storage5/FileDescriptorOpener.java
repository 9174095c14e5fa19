/*
 * Opens a ParcelFileDescriptor for a path with an int mode and a Handler.
 */
package app.storage5;

import android.os.Handler;
import android.os.ParcelFileDescriptor;

public interface FileDescriptorOpener {
    ParcelFileDescriptor openFileDescriptor(int mode, String path, Handler handler);
}
