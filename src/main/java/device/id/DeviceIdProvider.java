/*
 * Supplies two values. getDeviceId returns ANDROID_ID, or when that is unusable the build serial,
 * or else a random UUID kept in a file under the app's files directory. getDeviceIdPromise returns
 * a Promise of the device's market name, found by matching manufacturer and model in a remote CSV
 * list; on a failure it logs the error and resolves with a name built from the build properties,
 * resolving with a success result rather than an error.
 */
package device.id;

import app.backup15.BackupContext;
import app.backup15.LogLevel;

import de.belnonex.backupsdk.Utils.PromiseUtils;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

import de.belnonex.backupsdk.HDAdapter.Logger2;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Result;

public class DeviceIdProvider implements BackupConfig
{
    private Logger2 listener;
    private String cachedId = null;
    private BackupContext context;

    public DeviceIdProvider(BackupContext backupContext, Logger2 errorListener)
    {
        context = backupContext;
        listener = errorListener;
    }

    private String fetchRemoteModelName() throws IOException
    {
        String modelName = null;
        URLConnection connection = new URL("http://storage.googleapis.com/play_public/supported_devices.csv").openConnection();
        // Connect and read each time out after 15 seconds, and the timeout exception reaches the
        // caller's catch.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);

        // The list is decoded as UTF-16 text.
        try (
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-16"))
        )
        {
            reader.readLine(); // Legende überspringen

            String line;
            while ((line = reader.readLine()) != null)
            {
                // split drops trailing empty fields, so a row ending in an empty column yields
                // three fields and is skipped like any row without exactly four.
                String[] fields = line.split(",");
                if (fields.length == 4)
                {
                    String manufacturer = fields[0];
                    String marketName = fields[1];
                    String model1 = fields[2];
                    String model2 = fields[3];

                    // Case-insensitive match on manufacturer and either model column; the first
                    // matching row wins, and with no match the result is null.
                    if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER) &&
                            (model1.equalsIgnoreCase(Build.MODEL) || model2.equalsIgnoreCase(Build.MODEL)))
                    {
                        modelName = marketName;
                        break; // Gefundenen — fertig
                    }
                }
            }
        }

        return modelName;
    }

    private String buildLocalModelName()
    {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;

        // Avoids a doubled prefix, case-sensitively: manufacturer "Lab" with model "Lab 7" gives
        // "Lab 7", and with model "7" also gives "Lab 7".
        if (model.startsWith(manufacturer))
        {
            return model;
        }
        else
        {
            return manufacturer + " " + model;
        }
    }

    private String readInstallationFile(File file) throws IOException
    {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        // Reads the whole file and decodes it with the platform default charset, the same one
        // writeInstallationId encodes with.
        byte[] bytes = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(bytes);
        randomAccessFile.close();
        return new String(bytes);
    }

    private void writeInstallationId(File file) throws IOException
    {
        FileOutputStream out = new FileOutputStream(file);
        // A random 36-character UUID string becomes the installation id.
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    @Override
    public String getDeviceId()
    {
        String androidId = Settings.Secure.getString(context.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // A missing, empty or this fixed ANDROID_ID is treated as unusable
        if (androidId == null || androidId.equals("") || androidId.equalsIgnoreCase("9774d56d682e549c"))
        {
            // "fallback"
            String serial = Build.SERIAL;
            // A non-empty serial is used as is; otherwise the per-installation id is created or
            // read.
            if (serial != null && !serial.equals(""))
            {
                androidId = serial;
            }
            else
            {
                androidId = getInstallationId();
            }
        }

        return androidId;
    }

    @Override
    public Promise getDeviceIdPromise()
    {
        if (cachedId != null)
        {
            return PromiseUtils.done(cachedId);
        }

        final Deferred deferred = new Deferred();

        try
        {
            // Android forbids network access on the main thread, so there the fetch runs on a
            // daemon thread and the promise is returned before it resolves.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                // We are on the main thread
                Thread remoteFetchThread = new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            deferred.resolve(Result.success(DeviceIdProvider.this.fetchRemoteModelName()));
                        }
                        catch (Exception error)
                        {
                            // A failed lookup is logged and replaced by the locally built name.
                            DeviceIdProvider.this.listener.log(LogLevel.Error, "Could not get Device Model Name", error);
                            deferred.resolve(Result.success(DeviceIdProvider.this.buildLocalModelName()));
                        }
                    }
                });
                remoteFetchThread.setDaemon(true);
                remoteFetchThread.start();
            }
            else
            {
                // We are not on the main thread — Download direkt
                deferred.resolve(Result.success(fetchRemoteModelName()));
            }
        }
        catch (Exception error)
        {
            // Off the main thread the fetch blocks the caller; its failures land here, as does a
            // failure to start the thread.
            listener.log(LogLevel.Error, "Could not get Device Model Name", error);
            deferred.resolve(Result.success(buildLocalModelName()));
        }

        return deferred.promise();
    }

    public String getInstallationId()
    {
        // After the first successful call the file exists, so later calls return the same id.
        File installationFile = new File(context.getContext().getFilesDir(), "INSTALLATION_ID");

        try
        {
            if (!installationFile.exists())
            {
                writeInstallationId(installationFile);
            }

            return readInstallationFile(installationFile);
        }
        catch (Exception e)
        {
            // Any I/O failure surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
