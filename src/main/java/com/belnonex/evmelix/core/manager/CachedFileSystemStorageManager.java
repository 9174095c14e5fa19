/*
 * Persists one RemoteFileInfo tree to a single file in the app's private files directory using
 * Java serialization. load reads it back, and returns null when the file is absent or reading
 * fails in any way. save writes it synchronously, while saveAcync runs the same save on a new
 * thread. isCacheFileExist and deleteCacheFile act on the same path, which getCacheFile builds.
 */
package com.belnonex.evmelix.core.manager;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CachedFileSystemStorageManager {

    public static interface CacheLoadCallback {
        public void done(RemoteFileInfo cashedFileStruct);
    }
    /**
     * Every method resolves this one fixed name under Context.getFilesDir().
     */
    private static final String filename = "fileStructCashv2.dat";

    private static File getCacheFile(Context context) {
        return new File(context.getFilesDir(), filename);
    }

    public static boolean isCacheFileExist(Context context) {
        return getCacheFile(context).exists();
    }

    public static void deleteCacheFile(Context context) {
        File cacheFile = getCacheFile(context);
        cacheFile.delete();
    }

    /**
     * Any exception is swallowed, including an I/O error or a failed cast to RemoteFileInfo, so
     * callers only see null for both "no cache" and "unreadable cache".
     */
    public static RemoteFileInfo load(Context context) {
        try {
            File cacheFile = getCacheFile(context);

            if (!cacheFile.exists()) {
                return null;
            }

            FileInputStream fis = new FileInputStream(cacheFile);
            try {
                ObjectInputStream in = new ObjectInputStream(fis);
                RemoteFileInfo cachedFileStruct = (RemoteFileInfo) in.readObject();

                in.close();
                return cachedFileStruct;
            } finally {
                fis.close();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Starts a fresh thread on each call, with no queueing, so two quick calls can write the file
     * concurrently.
     */
    public static void saveAcync(final Context context, final RemoteFileInfo cachedSystem) {
        // The fourth argument asks for a stack of 255000 bytes, which serializing a deeply nested
        // tree may need.
        new Thread(null, new Runnable() {
            @Override
            public void run() {
                save(context, cachedSystem);
            }
        }, "Saving cache thread", 255000L).start();
    }

    public static void save(Context context, RemoteFileInfo cachedSystem) {
        // A null tree is ignored, so the existing cache file stays as it was.
        if (cachedSystem == null) {
            return;
        }

        try {
            System.gc();
            File cacheFile = getCacheFile(context);
            //noinspection ResultOfMethodCallIgnored
            cacheFile.mkdirs();
            // Removes the file left by the mkdirs call just before, or any previous cache, before
            // the stream recreates it.
            cacheFile.delete();

            FileOutputStream fos = new FileOutputStream(cacheFile);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);

                oos.writeObject(cachedSystem);

                oos.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // Failures are only printed, so a failed save leaves no cache file and load later
            // returns null.
            e.printStackTrace();
        }
    }
}
