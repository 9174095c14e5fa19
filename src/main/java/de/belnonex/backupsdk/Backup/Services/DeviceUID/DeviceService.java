/*
 * Resolves a stable identifier for the device and a human-readable model name. getUID prefers the
 * system ANDROID_ID, then the hardware serial, then a random UUID stored once in the app's files
 * directory. getModelName returns a promise that always resolves as a success: either the market
 * name found by downloading a CSV device list and matching it against Build.MANUFACTURER and
 * Build.MODEL, or a name assembled locally from those two fields when the download or the match
 * fails. Device holds one parsed CSV row.
 */
package de.belnonex.backupsdk.Backup.Services.DeviceUID;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import app.backup15.BackupContext;
import app.backup15.LogLevel;
import de.belnonex.backupsdk.HDAdapter.Logger2;
import de.belnonex.backupsdk.Utils.PromiseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import me.tatarka.ipromise.Deferred;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public class DeviceService implements IDeviceService {
    /**
     * Milliseconds for opening the connection; the read timeout below bounds each blocking read,
     * so a stalled download ends in an exception and the local fallback name.
     */
    private final static int CONNECTION_TIMEOUT = 15000;
    private final static int READ_TIMEOUT = 15000;

    /**
     * A comma-separated device list; downloadModelName expects a header row followed by rows of
     * manufacturer, market name, codename and model.
     */
    private static final String DEVICE_MODELS_URL = "http://storage.googleapis.com/play_public/supported_devices.csv";

    private String cachedDeviceModelName = null;
    private BackupContext deviceAdapter;
    private Logger2 logger;

    public DeviceService(BackupContext deviceAdapter, Logger2 logger) {
        this.deviceAdapter = deviceAdapter;
        this.logger = logger;
    }

    @Override
    public String getUID() {
        // ANDROID_ID is tried first; the device serial and the stored installation UUID are used
        // only when it is unusable.
        String uniqueID = Settings.Secure.getString(deviceAdapter.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ID, or this one fixed value compared case-insensitively, is treated as
        // missing.
        if(uniqueID == null || uniqueID.equals("") || uniqueID.equalsIgnoreCase("9774d56d682e549c")) {
            if (Build.SERIAL != null && !Build.SERIAL.equals("")) {
                return Build.SERIAL;
            }
            else {
                return getInstallationId();
            }
        }
        return uniqueID;
    }

    /**
     * Creates the INSTALLATION_ID file with a fresh random UUID the first time, then reads it back
     * on every call, so the same value is returned until the app's files are removed. Any I/O
     * failure is rethrown unchecked.
     */
    public String getInstallationId()
    {
        File installation = new File(this.deviceAdapter.getContext().getFilesDir(), "INSTALLATION_ID");
        try{
            if (!installation.exists()) {
                writeInstallationId(installation);
            }
            return readInstallationId(installation);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Promise<Result<String, Exception>> getModelName() {
        if (cachedDeviceModelName != null) {
            return PromiseUtils.done(cachedDeviceModelName);
        }

        // Every path below resolves this deferred with a success; failures are logged and replaced
        // by the fallback name, never surfaced as a failed Result.
        final Deferred<Result<String, Exception>> deferred = new Deferred<>();
        try {
            // Network access is moved off the main thread; on any other thread the download runs
            // inline and blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String deviceModelName = downloadModelName();
                            deferred.resolve(Result.success(deviceModelName));
                        } catch (Exception e) {
                            logger.log(LogLevel.Error, "Could not get Device Model Name", e);
                            deferred.resolve(Result.success(getModelNameFallback()));
                        }
                    }
                });
                // A daemon thread does not keep the process alive if the download is still running
                // when everything else ends.
                thread.setDaemon(true);
                thread.start();
            }
            else {
                // On this path the promise is already resolved when it is returned.
                String deviceModelName = downloadModelName();
                deferred.resolve(Result.success(deviceModelName));
            }
        }
        catch (Exception e) {
            logger.log(LogLevel.Error, "Could not get Device Model Name", e);
            deferred.resolve(Result.success(getModelNameFallback()));
        }

        return deferred.promise();
    }

    /**
     * If MODEL already starts with MANUFACTURER (case-sensitive) it is used alone, e.g. "Acme" and
     * "Acme X1" give "Acme X1"; otherwise both are joined, so "Acme" and "X1" also give "Acme X1".
     */
    private String getModelNameFallback() {
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
            return Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }


    /**
     * Reads the whole file into one buffer sized from the file length.
     */
    private String readInstallationId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes;
        try {
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);
        } finally {
            f.close();
        }
        // Decoded with the platform default charset, matching how writeInstallationId encodes it.
        return new String(bytes);
    }

    private void writeInstallationId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            // The UUID's string form is written with the platform default charset.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    private String downloadModelName() throws IOException {
        URL url = new URL(DEVICE_MODELS_URL);
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);

        // The response is decoded as UTF-16; the try-with-resources closes the reader and the
        // stream under it on return or exception.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charset.forName("UTF-16")))) {
            String line;

            //Skip Headers
            reader.readLine();

            // The first line was consumed as a header, so matching starts at the first data row;
            // an empty response simply falls through to the fallback.
            while ((line = reader.readLine()) != null) {
                String[] values = line.split(",");
                // Rows that do not split into exactly four fields, such as a market name
                // containing a comma, are skipped rather than misread.
                if (values.length != 4) {
                    continue;
                }

                Device device = new Device(values[0], values[1], values[2], values[3]);
                // The manufacturer must match case-insensitively before the model columns are
                // checked.
                if (!device.manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
                    continue;
                }

                // Build.MODEL may equal either the codename or the model column; the first
                // matching row wins and its market name is returned.
                if (device.codename.equalsIgnoreCase(Build.MODEL) || device.model.equalsIgnoreCase(Build.MODEL)) {
                    return device.marketName;
                }
            }

            // The list was read to the end with no match, so the locally built name is used.
            return getModelNameFallback();
        }
    }

    /**
     * One row of the device list, kept as four immutable strings in CSV column order.
     */
    public static class Device {
        public final String manufacturer;
        public final String marketName;
        public final String codename;
        public final String model;

        public Device(String manufacturer, String marketName, String codename, String model) {
            this.manufacturer = manufacturer;
            this.marketName = marketName;
            this.codename = codename;
            this.model = model;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Device device = (Device) o;

            // Each field is compared null-safely: two nulls count as equal, and a null never
            // equals a non-null value.
            if (manufacturer != null ? !manufacturer.equals(device.manufacturer) : device.manufacturer != null)
                return false;
            if (marketName != null ? !marketName.equals(device.marketName) : device.marketName != null)
                return false;
            if (codename != null ? !codename.equals(device.codename) : device.codename != null)
                return false;
            return model != null ? model.equals(device.model) : device.model == null;
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes with the usual multiply-by-31 scheme, using 0 for
            // nulls, so equal Devices hash alike.
            int result = manufacturer != null ? manufacturer.hashCode() : 0;
            result = 31 * result + (marketName != null ? marketName.hashCode() : 0);
            result = 31 * result + (codename != null ? codename.hashCode() : 0);
            result = 31 * result + (model != null ? model.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "manufacturer='" + manufacturer + '\'' +
                    ", marketName='" + marketName + '\'' +
                    ", codename='" + codename + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }
}
