/*
 * Checks the WorkerFactory that the application hands WorkManager through Configuration.Provider.
 * It creates a worker by the class name of a known worker and by an unknown name. params builds
 * WorkerParameters by hand, so no WorkManager instance has to be initialised.
 */
package app.inject.setters;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WorkManager creates the app's workers through the configuration EvmeLixApp provides: by class
 * name, and not at all for a name it doesn't know (WorkManager's own factory then tries).
 */
@RunWith(RobolectricTestRunner.class)
public class DelegatingWorkerFactoryTest {
    @Test
    public void theAppsConfigurationCreatesWorkersByName() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast fails with ClassCastException if the test application does not implement
        // Configuration.Provider.
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();

        assertTrue(factory.createWorker(app, CopyMoveWorker.class.getName(), params()) instanceof CopyMoveWorker);
        // A null answer leaves the name for WorkManager's default factory to try.
        assertNull(factory.createWorker(app, "com.belnonex.evmelix.NoSuchWorker", params()));
    }

    private static WorkerParameters params() {
        Executor executor = Executors.newSingleThreadExecutor();
        // The parameters use a random id, empty input and tags, and zero counts. One single-thread
        // executor serves as both the background executor and the task executor.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, executor, Dispatchers.getDefault(), new WorkManagerTaskExecutor(executor), null, null, null);
    }
}
