/*
 * Tests folder gateways against a StandInServer, plus one Files-tab flow driven through
 * MainActivity. The gateway tests log in, wrap the token in an ApiClientWrapper and block on each
 * gateway's first result. The token test skips logIn, so its request carries a string the server
 * never issued. The UI test seeds a folder directly in the server's root directory, opens the app
 * listing it through OnlineMain, and deletes the folder from the action bar. It then pumps the
 * main looper to catch any late error toast, and cancels the shared AccountManager session in a
 * finally.
 */
package com.belnonex.evmelix.core.api.bll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.rename.RenameGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import io.reactivex.Maybe;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import session.AccountManager;

/**
 * Jobs 7 to 9 (browse, create a folder, rename) through the app's gateways, against the stand-in server;
 * a folder deleted from the Files tab's action bar leaves the tab on the folder it was listed in.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {
    /**
     * Answers every path with an empty Maybe for the gateway factories that take a PidRepository.
     */
    private final PidRepository noCachedPids = path -> Maybe.empty();

    @Test
    public void createsBrowsesAndRenamesAFolder() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();

            // The error must be null before the result is read; on a failure the folder below
            // would otherwise just be null.
            DomainGatewayResult<RemoteFileInfo> created =
                    new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Holidays").execute().blockingFirst();
            assertEquals(null, created.getError());
            RemoteFileInfo folder = created.getResult();
            assertEquals("Holidays", folder.getName());
            assertTrue(folder.isDirectory());

            // A new StandInServer starts on a fresh temporary directory, so after the create the
            // root lists exactly Holidays.
            RemoteFileInfo home = new GetDirectoryGatewayFactoryImpl(api, noCachedPids).create("/", false).execute().blockingFirst().getResult();
            assertEquals(List.of("Holidays"), names(home.getChilds()));

            // Renames the folder the create returned, passing null as the third argument, then
            // lists the root again to see the new name there.
            RemoteFileInfo renamed = new RenameGatewayFactoryImpl(api).create(folder, "Trips", null).execute().blockingFirst().getResult();
            assertEquals("Trips", renamed.getName());
            home = new GetDirectoryGatewayFactoryImpl(api, noCachedPids).create("/", false).execute().blockingFirst().getResult();
            assertEquals(List.of("Trips"), names(home.getChilds()));
        }
    }

    /** The deleted folder's page is not opened: its load would fail ("The file could not be loaded.") on every pass. */
    @Test
    @Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
    public void aFolderDeletedFromTheFilesTabLeavesTheTabOnItsFolder() throws Exception {
        // Port 8765 is the one the app's address resources point at; the constructor fails if a
        // leftover server still holds it.
        try (StandInServer server = new StandInServer(8765)) {
            // The server keeps the account's files under root/files, and demo's home is
            // files/root/users/demo, so Old shows up as a folder in the user's listing.
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Old").mkdirs();
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("Old is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Old") != null));
            OnlineMain.deleteFromActionBar(main, "Old");
            // Both conditions must hold: the row is gone and the directory is gone from disk, so
            // the delete reached the server and not just the list.
            assertTrue("Old is still listed", OnlineMain.await(() -> OnlineMain.row(main, "Old") == null && !new File(home, "Old").exists()));
            // Twenty pump passes give any load of the deleted folder time to post its failure
            // toast; the latest toast must stay null.
            for (int i = 0; i < 20; i++) OnlineMain.pump();
            assertNull("the deleted folder was opened", ShadowToast.getTextOfLatestToast());
        } finally {
            // Cancelled in finally, so the session ends even when an assertion fails.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aRequestWithoutAValidTokenComesBackAsAnError() throws Exception {
        try (StandInServer server = new StandInServer()) {
            // The request carries a token the server never issued. The gateway must report the
            // rejection through getError in an emitted result, because blockingFirst would throw
            // on an error signal.
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> "not-a-token").build();
            DomainGatewayResult<RemoteFileInfo> result =
                    new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Holidays").execute().blockingFirst();
            assertTrue(result.getError() != null);
        }
    }

    /**
     * Keeps the listing's order, since the assertions compare whole lists.
     */
    private static List<String> names(List<FileInfo> files) {
        List<String> names = new ArrayList<>();
        for (FileInfo f : files) names.add(f.getName());
        return names;
    }
}
