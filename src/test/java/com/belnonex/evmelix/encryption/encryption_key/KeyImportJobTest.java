package com.belnonex.evmelix.encryption.encryption_key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedFolderJobTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evrimex.EvriMexNative;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import session.AccountManager;

/**
 * Job 42, importing the encryption key: for an account with the encryption feature, the encryption
 * key screen (Settings' import-key entry) offers the import; its scanner reads the key's QR code
 * (the key exported under its password, in Base64), asks for the password, and the screen then
 * shows the key as imported; with it, the Files tab lists the user's encrypted folder under its name,
 * also where it was opened before the import and listed the folder under its server name, and
 * there new folders with encryption checked are made encrypted right away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class KeyImportJobTest {

    @Test
    public void theKeyScannedFromItsQrCodeWithItsPasswordIsImported() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            Files.write(new File(server.root, "features.properties").toPath(), "encryption=true\n".getBytes());
            OnlineMain.logIn(server);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // the user's key as its QR code holds it (exported under its password, in Base64), and the user's encrypted
            // folder Secret on the server: a top-level folder of random name, its key file under that key
            EvriMexNative.evrimex_key_pair key = EvriMexNative.generateKeyPair();
            String qrCode = Base64.getEncoder().encodeToString(EvriMexNative.exportKeyPair("my secret", key));
            String folderName = EvriMexNative.getRandDirName();
            File folder = new File(server.root, "files/root/users/demo/" + folderName);
            folder.mkdirs();
            Files.write(new File(folder, EvriMexNative.getTlDirKeyName("demo")).toPath(),
                    EvriMexNative.encTlKeyToFile(key, EvriMexNative.generateKey(), "Secret", folderName).data);

            // the Files tab opened first lists it under its server name
            MainActivity before = OnlineMain.open(server);
            assertTrue("the encrypted folder is not listed", OnlineMain.await(() -> OnlineMain.row(before, folderName) != null));

            EncryptionKeyActivity screen = Robolectric.buildActivity(EncryptionKeyActivity.class).setup().get();
            assertTrue("the import is not offered", OnlineMain.await(() -> shown(screen, EncryptionKeyImportView.class)));
            screen.findViewById(R.id.vImport).performClick();
            QRScannerActivity scanner = (QRScannerActivity) OnlineMain.startedForResult(screen, QRScannerActivity.class);

            // the camera reads the QR code; the scanner asks for the key's password
            scanner.onQrCodeScanned(new Result(qrCode, null, null, BarcodeFormat.QR_CODE));
            assertTrue("no password dialog", OnlineMain.await(() -> passwordDialog(null) != null));
            AlertDialog dialog = passwordDialog(null);
            OnlineMain.pump(); // the dialog's show is handled (its buttons are set up then)
            CheckableInputField password = OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class);
            // a wrong password first: the dialog stays open and says so, and the right one then imports
            password.setText("my secreT");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            OnlineMain.pump();
            assertTrue("the dialog closed on a wrong password", dialog.isShowing());
            assertTrue("no message for the wrong password", wrongPasswordShown(dialog));
            password.setText("my secret");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            OnlineMain.giveResult(screen, scanner);

            assertTrue("the key is not shown as imported", OnlineMain.await(() -> shown(screen, EncryptionKeyImportedView.class)));
            // back in the Files tab opened before, new folders with encryption checked are encrypted on the server (their
            // key files open with the key to their names) and listed under their names; a taken name is refused
            EncryptedFolderJobTest.newEncryptedFolder(before, "Kassenbuch");
            assertTrue("Kassenbuch is not listed", OnlineMain.await(() -> OnlineMain.row(before, "Kassenbuch") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            EncryptedFolderJobTest.newEncryptedFolder(before, "Belege");
            assertTrue("Belege is not listed", OnlineMain.await(() -> OnlineMain.row(before, "Belege") != null));
            Thread.sleep(1100);
            EncryptedFolderJobTest.newEncryptedFolder(before, "Belege");
            assertTrue("a taken name is not refused", OnlineMain.await(() -> OnlineMain.shown(before, "A folder named Belege already exists") != null));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            File home = folder.getParentFile();
            Set<String> names = new TreeSet<>();
            for (File made : home.listFiles((dir, name) -> name.startsWith("D_HDTLRN_") && !name.equals(folderName))) {
                byte[] keyFile = Files.readAllBytes(made.listFiles((dir, name) -> name.endsWith(".0.k"))[0].toPath());
                names.add(EvriMexNative.decTlDirNameFromFile(key, new EvriMexNative.evrimex_key_file(keyFile.length, keyFile), made.getName()));
            }
            assertEquals("the encrypted folders made on the server", new TreeSet<>(Arrays.asList("Belege", "Kassenbuch")), names);
            // with it, the Files tab lists the encrypted folders under their names, the one opened before too
            MainActivity main = OnlineMain.open(server);
            assertTrue("the encrypted folders are not listed under their names", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null
                    && OnlineMain.row(main, "Kassenbuch") != null && OnlineMain.row(main, "Belege") != null));
            assertTrue("the Files tab opened before does not list it under its name", OnlineMain.await(() -> OnlineMain.row(before, "Secret") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** A key scanned and its password typed, then the screen turned: the scanner asks for the password again, as typed. */
    @Test
    public void aScannedKeyStillAsksForItsPasswordAfterTheScreenTurns() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            Files.write(new File(server.root, "features.properties").toPath(), "encryption=true\n".getBytes());
            OnlineMain.logIn(server);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            String qrCode = Base64.getEncoder().encodeToString(EvriMexNative.exportKeyPair("my secret", EvriMexNative.generateKeyPair()));
            EncryptionKeyActivity screen = Robolectric.buildActivity(EncryptionKeyActivity.class).setup().get();
            assertTrue("the import is not offered", OnlineMain.await(() -> shown(screen, EncryptionKeyImportView.class)));
            screen.findViewById(R.id.vImport).performClick();
            QRScannerActivity scanner = (QRScannerActivity) OnlineMain.startedForResult(screen, QRScannerActivity.class);
            scanner.onQrCodeScanned(new Result(qrCode, null, null, BarcodeFormat.QR_CODE));
            assertTrue("no password dialog", OnlineMain.await(() -> passwordDialog(null) != null));
            AlertDialog first = passwordDialog(null);
            OnlineMain.pump();
            OnlineMain.find(first.getWindow().getDecorView(), CheckableInputField.class).setText("my secret");

            scanner.recreate();
            assertTrue("no password dialog after the turn", OnlineMain.await(() -> passwordDialog(first) != null));
            assertEquals("my secret", OnlineMain.find(passwordDialog(first).getWindow().getDecorView(), CheckableInputField.class).getText());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static boolean shown(EncryptionKeyActivity screen, Class<? extends View> type) {
        View view = OnlineMain.find(screen.getWindow().getDecorView(), type);
        return view != null && view.isShown();
    }

    private static boolean wrongPasswordShown(AlertDialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found,
                dialog.getContext().getString(R.string.ecnryption_password_wrong_description), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** The shown dialog with the password field, other than the one given, or null. */
    private static AlertDialog passwordDialog(Dialog besides) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog != besides && dialog instanceof AlertDialog && dialog.isShowing()
                    && OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
