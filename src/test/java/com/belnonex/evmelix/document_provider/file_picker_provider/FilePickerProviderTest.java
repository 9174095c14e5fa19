package com.belnonex.evmelix.document_provider.file_picker_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * The cloud storage in the system file picker: the provider the manifest declares, queried through a
 * ContentResolver as a documents UI does, gives its roots, lists the user's folder from the server and
 * gives a listed file's row.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerProviderTest {
    /** A documents UI's calls arrive on the provider's binder threads, not on its main thread. */
    private final ExecutorService binder = Executors.newSingleThreadExecutor();

    @Test
    public void theFilePickerShowsTheRootsTheUsersFolderAndAFilesRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Docs").mkdirs();
            Files.write(new File(home, "hello.txt").toPath(), "hello".getBytes());
            // logged in as demo (no activity needed)
            OnlineMain.logIn(server);
            // created from the manifest's declaration (its authority), as the system does
            Robolectric.buildContentProvider(FilePickerProvider.class).create();
            String authority = app.getString(R.string.authority);

            List<String> roots = query(DocumentsContract.buildRootsUri(authority), Root.COLUMN_SUMMARY, Root.COLUMN_DOCUMENT_ID);
            assertEquals(List.of("My files | root/users/demo", "Shared folders | root"), roots);

            // the first listing is partial (marked loading) and starts the server's; a documents UI queries
            // again on the change notice
            Uri children = DocumentsContract.buildChildDocumentsUri(authority, "root/users/demo");
            List<String> names = query(children, Document.COLUMN_DISPLAY_NAME);
            for (int i = 0; i < 50 && !names.contains("hello.txt"); i++) {
                OnlineMain.pump();
                names = query(children, Document.COLUMN_DISPLAY_NAME);
            }
            assertEquals(List.of("Docs", "hello.txt"), names);

            assertEquals(List.of("hello.txt | text/plain | 5"), query(DocumentsContract.buildDocumentUri(authority, "root/users/demo/hello.txt"),
                    Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The rows of the query, on a binder thread: each row's columns joined with " | ". */
    private List<String> query(Uri uri, String... columns) throws Exception {
        return binder.submit(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, (Bundle) null, null)) {
                while (cursor.moveToNext()) {
                    List<String> values = new ArrayList<>();
                    for (String column : columns) values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                    rows.add(String.join(" | ", values));
                }
            }
            return rows;
        }).get();
    }
}
