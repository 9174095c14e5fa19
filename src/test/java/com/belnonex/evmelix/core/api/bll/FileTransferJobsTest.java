/*
 * Runs the app's file gateways against a StandInServer process that each test starts and shuts
 * down. Each test logs in, builds an ApiClientWrapper whose token provider returns that access
 * token, then creates gateways from their factories, executes them and blocks on the
 * DomainGatewayResult they emit. The first test is a chain: upload, download, folder creation, two
 * copies, a move and a delete, each step using the RemoteFileInfo an earlier step returned, so the
 * steps must stay in this order. The names helper lists a folder through the get-directory gateway
 * to check the server's state between steps.
 */
package com.belnonex.evmelix.core.api.bll;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnonex.evmelix.api.bll.file.get.GetFileGateway;
import com.belnonex.evmelix.api.bll.search.SearchGatewayFactoryImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.connection.gateway.interfaces.StreamReadingGateway;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.copy.CopyGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.move.MoveGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.DeleteFs;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;
import io.reactivex.Maybe;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 25, 15, 11, 10 and 16 (upload, download, copy and move, delete, search) through the app's gateways, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferJobsTest {
    /**
     * Answers every path with an empty Maybe; it is handed to each gateway factory that takes a
     * PidRepository.
     */
    private final PidRepository noCachedPids = path -> Maybe.empty();

    @Test
    public void uploadsDownloadsCopiesMovesAndDeletesAFile() throws Exception {
        // Closing the server destroys its process and waits for it to exit, so the port is free
        // again after the test.
        try (StandInServer server = new StandInServer()) {
            // logIn runs the authorization-code flow and returns the access token; the lambda
            // below hands this same token to every request.
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            byte[] content = "shopping list".getBytes(StandardCharsets.UTF_8);

            // blockingFirst takes the first result the gateway emits. The returned RemoteFileInfo
            // is the source for the later download, copies and move.
            RemoteFileInfo uploaded = new PutFileGatewayFactoryImpl(api, noCachedPids)
                    .create("/", "notes.txt", content).execute().blockingFirst().getResult();
            assertEquals("notes.txt", uploaded.getName());

            ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
            // The listener gives the gateway the ByteArrayOutputStream to write into; progress
            // callbacks are ignored.
            GetFileGateway download = new GetFileGatewayFactoryImpl().create(uploaded, new StreamReadingGateway.Listener() {
                @Override public OutputStream onPrepareOutputStream() { return downloaded; }
                @Override public void onDownloadProgress(long done, long total) { }
            }, api);
            // blockingLast waits for the gateway's final emission; its result must be TRUE before
            // the written bytes are compared with the uploaded ones.
            assertEquals(Boolean.TRUE, download.execute().blockingLast().getResult());
            assertArrayEquals(content, downloaded.toByteArray());

            RemoteFileInfo folder = new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Archive").execute().blockingFirst().getResult();
            // /Archive is empty, so the copy keeps its name and lands at /Archive/notes.txt.
            RemoteFileInfo copy = new CopyGatewayFactoryImpl(api).create(uploaded, folder).execute().blockingFirst().getResult();
            assertEquals("/Archive/notes.txt", copy.getPath());
            // The same copy again meets notes.txt already in /Archive, so the server must pick
            // another name; only the difference is asserted.
            RemoteFileInfo secondCopy = new CopyGatewayFactoryImpl(api).create(uploaded, folder).execute().blockingFirst().getResult();
            assertTrue("a copy onto an existing name gets a new name", !secondCopy.getName().equals("notes.txt"));

            // Moving the original into /Archive leaves the root holding only the Archive folder.
            // For the moved path, only the folder prefix is checked.
            RemoteFileInfo moved = new MoveGatewayFactoryImpl(api).create(uploaded, folder).execute().blockingFirst().getResult();
            assertTrue(moved.getPath().startsWith("/Archive/"));
            assertEquals(List.of("Archive"), names("/", api));

            // Deleting both copies must report two done entries, leaving the moved file as the
            // only child of /Archive.
            DeleteFs deleted = new DeleteGatewayFactoryImpl(api).create(List.<FileInfo>of(copy, secondCopy)).execute().blockingFirst().getResult();
            assertEquals(2, deleted.getDone().size());
            assertEquals(List.of(moved.getName()), names("/Archive", api));
        }
    }

    @Test
    public void searchFindsFilesByNameBelowTheFolderButNotTheFolderItself() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Report").execute().blockingFirst();
            // Only names matter to the search, so the files hold three zero bytes; holiday.jpg
            // sits outside /Report.
            new PutFileGatewayFactoryImpl(api, noCachedPids).create("/Report", "report-2026.pdf", new byte[3]).execute().blockingFirst();
            new PutFileGatewayFactoryImpl(api, noCachedPids).create("/", "holiday.jpg", new byte[3]).execute().blockingFirst();

            // The search is scoped to /Report with the text "report". The result must hold only
            // report-2026.pdf: not the /Report folder, whose name also matches, and not
            // holiday.jpg outside the scope.
            List<? extends RemoteFileInfo> found = new SearchGatewayFactoryImpl(api, noCachedPids, null)
                    .create(new SearchQuery(new Source(Source.Type.FILES, "/Report"), "report")).execute().blockingFirst().getResult();
            List<String> names = new ArrayList<>();
            for (RemoteFileInfo f : found) names.add(f.getName());
            assertEquals(List.of("report-2026.pdf"), names);
        }
    }

    /**
     * Fetches the folder at path (second argument false) and returns its children's names in the
     * order getChilds gives them; callers compare whole lists, so order counts.
     */
    private List<String> names(String path, ApiClientWrapper api) {
        RemoteFileInfo dir = new GetDirectoryGatewayFactoryImpl(api, noCachedPids).create(path, false).execute().blockingFirst().getResult();
        List<String> names = new ArrayList<>();
        for (FileInfo f : dir.getChilds()) names.add(f.getName());
        return names;
    }
}
