package com.belnonex.evmelix.core.api.bll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.filesystem.rename.RenameGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 9 (browse, create a folder, rename) through the app's gateways, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {
    private final PidRepository noCachedPids = path -> Maybe.empty();

    @Test
    public void createsBrowsesAndRenamesAFolder() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();

            DomainGatewayResult<RemoteFileInfo> created =
                    new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Holidays").execute().blockingFirst();
            assertEquals(null, created.getError());
            RemoteFileInfo folder = created.getResult();
            assertEquals("Holidays", folder.getName());
            assertTrue(folder.isDirectory());

            RemoteFileInfo home = new GetDirectoryGatewayFactoryImpl(api, noCachedPids).create("/", false).execute().blockingFirst().getResult();
            assertEquals(List.of("Holidays"), names(home.getChilds()));

            RemoteFileInfo renamed = new RenameGatewayFactoryImpl(api).create(folder, "Trips", null).execute().blockingFirst().getResult();
            assertEquals("Trips", renamed.getName());
            home = new GetDirectoryGatewayFactoryImpl(api, noCachedPids).create("/", false).execute().blockingFirst().getResult();
            assertEquals(List.of("Trips"), names(home.getChilds()));
        }
    }

    @Test
    public void aRequestWithoutAValidTokenComesBackAsAnError() throws Exception {
        try (StandInServer server = new StandInServer()) {
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> "not-a-token").build();
            DomainGatewayResult<RemoteFileInfo> result =
                    new CreateDirectoryGatewayFactoryImpl(api, noCachedPids).create("/Holidays").execute().blockingFirst();
            assertTrue(result.getError() != null);
        }
    }

    private static List<String> names(List<FileInfo> files) {
        List<String> names = new ArrayList<>();
        for (FileInfo f : files) names.add(f.getName());
        return names;
    }
}
