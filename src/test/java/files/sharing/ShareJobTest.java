package files.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model.FileInfo2;
import app.model.ShareLink;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.AccountManager;

/** The Share tab's links: sharing a file makes a link that the tab lists, and removing it takes it off. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void aSharedFileIsListedUntilItsLinkIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File report = new File(server.root, "files/report.txt");
            report.getParentFile().mkdirs();
            Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            // the share links as the graph gives them to the Share tab (ShareScreenFactoryProvider)
            Object graph = ApplicationComponent.from(app);
            Method shareRepository = graph.getClass().getDeclaredMethod("shareRepository");
            shareRepository.setAccessible(true);
            LibraryQuery shares = (LibraryQuery) shareRepository.invoke(graph);

            ShareLink link = (ShareLink) shares.fetchOne(new FileInfo2("/report.txt", report.lastModified(), report.length(), false)).subscribeOn(Schedulers.io()).blockingGet();
            assertEquals("/report.txt", link.getPath());
            List<?> listed = (List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst();
            assertEquals(List.of("/report.txt"), paths(listed));

            shares.fetchAll(listed).subscribeOn(Schedulers.io()).blockingAwait();
            assertTrue(paths((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static List<String> paths(List<?> links) {
        List<String> paths = new ArrayList<>();
        for (Object link : links) paths.add(((ShareLink) link).getPath());
        return paths;
    }
}
