package text.collation;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The file lists' sort keys: the app's one collator (FilterModule's) serves the threads that save
 * several folders' listings at once, and each still gets the key that name has alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleCollatorTest {
    @Test
    public void threadsSavingListingsAtOnceGetEachNamesOwnKey() throws Exception {
        LocaleCollator collator = new LocaleCollator("de@colNumeric=yes");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 300; i++) names.add("Ordner " + i + " Übersicht-" + (char) ('a' + i % 26) + ".txt");
        Callable<List<byte[]>> keyed = () -> {
            List<byte[]> keys = new ArrayList<>();
            for (String name : names) keys.add(collator.encode(name));
            return keys;
        };
        List<byte[]> alone = keyed.call();

        ExecutorService threads = Executors.newFixedThreadPool(8);
        List<Future<List<byte[]>>> listings = new ArrayList<>();
        for (int t = 0; t < 32; t++) listings.add(threads.submit(keyed));
        for (Future<List<byte[]>> listing : listings) assertArrayEquals(alone.toArray(), listing.get().toArray());
        threads.shutdown();
    }
}
