/*
 * End-to-end Robolectric tests of audio and video playback against a local StandInServer, whose
 * files each test writes under the server's root first. Each test reaches a file through the app's
 * own screens or controllers, catches the Intent that starts PlayerActivity, builds that activity
 * from it and watches playback through the shown time, the shown names or a player model's states.
 * Waits are bounded polling loops built on pump(), which advances real time and the main looper's
 * clock together so downloads and looper-driven playback move in step. Every test cancels the
 * shared session in a finally block, so the AccountManager singleton does not carry a token into
 * the next test.
 */
package com.belnonex.evmelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.nio.file.Files;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.player.interfaces.State;
import io.reactivex.Maybe;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/** An audio file opened from a folder list opens the player screen, which shows it and plays it from the server to its end. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest {

    @Test
    public void anOpenedAudioFilePlaysFromTheServerToItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources closes the server even when an assertion fails.
        try (StandInServer server = new StandInServer(8765)) {
            // A 10-second tone, short enough to play to its end within the wait below.
            writeSound(new File(server.root, "files/Music/song.wav"), 10);
            // The token comes from the server's own login, so the API calls made below are
            // accepted; it is cancelled again in the finally block.
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            new PreferenceSettingsManager(app).setLoggedIn(true);
            // Robolectric's application reports permissions as denied until they are granted here.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            // Robolectric does not start a service for bindService by itself; registering this
            // binder makes any bind to that component connect to the instance built above.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));

            // the folder as a file list loads and caches it
            ApplicationComponent graph = ApplicationComponent.from(app);
            // Fetches the /Music listing through the real gateway and waits for the first result;
            // the lambda answers an empty Maybe for any path.
            RemoteFileInfo music = new GetDirectoryGatewayFactoryImpl(graph.defaultApiClientWrapper(), path -> Maybe.empty())
                    .create("/Music", false).execute().blockingFirst().getResult();
            // blockingGet waits until the listing is in the cache, before the file is opened from
            // it.
            graph.cachedRemoteFileMgr().buildMissingTreeAndInsertDirSingle(music).blockingGet();
            // Only one file is written to the folder, and index 0 is taken to be song.wav.
            FileInfo song = music.getChilds().get(0);

            // The activity is built but not created; it only gives the controller a context, and
            // its shadow records the activities it starts.
            SearchActivity list = Robolectric.buildActivity(SearchActivity.class).get();
            FileInfoOpenController opener = new FileInfoOpenController(list);
            opener.openFile(song, SortType.NAME_ASC, FileSourceMode.FOLDER);
            Intent player = null;
            // Up to 100 pumps, about 10 seconds, for the controller to start the player screen.
            for (int i = 0; i < 100 && player == null; i++) {
                pump();
                player = shadowOf(list).getNextStartedActivity();
            }
            assertNotNull("the player was not opened", player);
            assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());

            // the player screen shows the track and plays it; its pause and play buttons drive the player
            ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, player).setup();
            View pause = screen.get().findViewById(R.id.player_control_pause);
            View play = screen.get().findViewById(R.id.player_control_play);
            // The controller's private playerModel is read by reflection, so the test can listen
            // to the states of the model the screen plays through.
            Field model = FileInfoOpenController.class.getDeclaredField("playerModel");
            model.setAccessible(true);
            MultiplePlayer.Model playback = (MultiplePlayer.Model) model.get(opener);
            // A copy-on-write list, so the loops below may read it while the listener appends.
            List<State> seen = new CopyOnWriteArrayList<>();
            // getAndSet(false) returns true only the first time, so the pause button is clicked
            // once however many updates follow PLAYING.
            AtomicBoolean pauseOnPlay = new AtomicBoolean(true);
            // The click is posted to the main looper rather than made inside the listener
            // callback.
            Handler main = new Handler(Looper.getMainLooper());
            playback.addListener(new MultiplePlayer.Model.Listener() {
                @Override
                public void onUpdate(MultiplePlaybackState state) {
                    // An update without a current playback state adds nothing.
                    state.getCurrentPlaybackState().ifPresent(current -> seen.add(((PlaybackState) current).state));
                    if (seen.contains(State.PLAYING) && pauseOnPlay.getAndSet(false)) main.post(pause::performClick);
                }

                @Override
                public void onError(Throwable error) {
                }

                @Override
                public void onSourceInfosChanged(List oldSourceInfos, List newSourceInfos) {
                }
            });
            // Up to 150 pumps, about 15 seconds, for the posted click to pause playback.
            for (int i = 0; i < 150 && !seen.contains(State.PAUSED); i++) pump();
            assertTrue("the pause button did not pause: " + seen, seen.contains(State.PAUSED));
            assertTrue(shows(screen.get().getWindow().getDecorView(), "song.wav"));
            // Cleared so the next wait counts only states after the play click.
            seen.clear();
            assertTrue(play.performClick());
            // Up to 300 pumps, about 30 seconds, for the 10-second track to reach COMPLETED.
            for (int i = 0; i < 300 && !seen.contains(State.COMPLETED); i++) pump();
            // The screen and the model are shut down before the assertion, so a failure still
            // leaves nothing playing for later tests.
            screen.pause().stop().destroy();
            playback.stop();
            assertTrue("the play button did not play on to the end: " + seen, seen.contains(State.COMPLETED));
        } finally {
            // Runs whatever happened above, so the next test starts with no session token.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * From the Files tab: an audio file's page's open button and a video's page's picture open the
     * player screen on the folder's files of that kind, which plays the tapped one from the server:
     * its time moves.
     */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void audioAndVideoTappedInTheFilesTabPlayFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // The account's home folder on the server; the Files tab lists its subfolders once
            // OnlineMain.open has logged in.
            File home = new File(server.root, "files/root/users/demo");
            writeSound(new File(home, "Music/a-intro.wav"), 10);
            // Three seconds long; b-chorus.wav must join the queue while lyrics.txt, not audio,
            // must stay out of it.
            writeSound(new File(home, "Music/b-chorus.wav"), 3);
            Files.write(new File(home, "Music/lyrics.txt").toPath(), "la la".getBytes());
            // gig.mp4 holds the same WAV bytes; only its name marks it as a video.
            writeSound(new File(home, "Live/gig.mp4"), 10);
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            // App Startup's provider, which a device creates at the app's start (Robolectric creates none by itself),
            // in a new process as on a device: App Startup keeps what it initialised for the process, and
            // Robolectric runs a test again (a rerun) in the same one
            ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
            // The authority is the package name plus ".androidx-startup", the one App Startup's
            // manifest entry declares.
            Robolectric.setupContentProvider(InitializationProvider.class, "com.belnonex.evmelix.androidx-startup");
            MainActivity main = OnlineMain.open(server);

            openFolder(main, "Music");
            OnlineMain.tapOpen(main, "a-intro.wav");
            // started() accepts the intent whether the player was started plainly or for a result.
            ActivityController<PlayerActivity> audio = Robolectric.buildActivity(PlayerActivity.class, started(app, main)).setup();
            assertTrue("the player does not show a-intro.wav", OnlineMain.await(() -> OnlineMain.shown(audio.get(), "a-intro.wav") != null));
            assertTrue("the player does not queue the folder's audio", OnlineMain.await(() -> OnlineMain.shown(audio.get(), "b-chorus.wav") != null)
                    && OnlineMain.shown(audio.get(), "lyrics.txt") == null);
            // the cast path: the graph's one cast context provider, which the players and the pages read,
            // was initialised at the start (AsyncInitializer); with no Play services here nothing casts
            Object castContext = ReflectionHelpers.getField(ApplicationComponent.from(app), "castContextProviderInstance");
            assertNotNull("the cast context was not initialised at the start", ReflectionHelpers.getField(castContext, "initializationTask"));
            TextView time = audio.get().findViewById(R.id.player_control_current_time);
            // awaitPlaying returns false after about 20 seconds without a time past 00:00.
            assertTrue("the time does not move: " + time.getText(), awaitPlaying(time));
            // Destroying the screen before going back keeps the next started activity from being
            // this one.
            audio.pause().stop().destroy();

            // Two back presses, pumped in between, return the tab to the listing in which
            // openFolder then expects Live.
            main.getOnBackPressedDispatcher().onBackPressed();
            OnlineMain.pump();
            main.getOnBackPressedDispatcher().onBackPressed();
            openFolder(main, "Live");
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "gig.mp4") != null));
            OnlineMain.row(main, "gig.mp4").performClick();
            // A one-element array lets the lambda hand the found view out, as a lambda can only
            // capture effectively final locals.
            View[] picture = new View[1];
            // The picture is found and stored in the same await condition, so the click below uses
            // the view that was shown.
            assertTrue("gig.mp4's page shows no picture", OnlineMain.await(() -> (picture[0] = shownPicture(main)) != null));
            picture[0].performClick();
            ActivityController<PlayerActivity> video = Robolectric.buildActivity(PlayerActivity.class, started(app, main)).setup();
            TextView videoTime = video.get().findViewById(R.id.player_control_current_time);
            assertTrue("the video's time does not move: " + videoTime.getText(), awaitPlaying(videoTime));
            video.pause().stop().destroy();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * From the Files tab, while the player plays a folder's track: a neighbour in that folder renamed
     * from the action bar is renamed on the server and the player plays on; the playing track deleted
     * from the action bar releases the player.
     */
    @Test
    @Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
    @SuppressWarnings("unchecked")
    public void aNeighbourRenamedWhilePlayingLeavesThePlayerAndThePlayingTrackDeletedReleasesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            writeSound(new File(home, "Music/a-intro.wav"), 10);
            writeSound(new File(home, "Music/b-chorus.wav"), 3);
            Files.write(new File(home, "Music/lyrics.txt").toPath(), "la la".getBytes());
            MainActivity main = OnlineMain.open(server);
            openFolder(main, "Music");
            OnlineMain.tapOpen(main, "a-intro.wav");
            // Playing first confirms the queue holds the folder's tracks before the rename and the
            // delete below.
            ActivityController<PlayerActivity> audio = Robolectric.buildActivity(PlayerActivity.class, started(app, main)).setup();
            assertTrue("the player does not play", awaitPlaying(audio.get().findViewById(R.id.player_control_current_time)));
            // Only the screen is destroyed; the assertion after the rename relies on playback
            // going on without it.
            audio.pause().stop().destroy();
            main.getOnBackPressedDispatcher().onBackPressed();
            // The model is taken from the graph's provider by reflection; the assertions below
            // take it to be the model playing a-intro.wav.
            MultiplePlayer.Model<FileInfo, ?> player = ((Provider<MultiplePlayer.Model<FileInfo, ?>>) ReflectionHelpers.getField(
                    ApplicationComponent.from(app), "provideMultiplePlayerModelProvider")).get();

            // A long click selects lyrics.txt, and 30 pumps let the action bar show its actions
            // before RENAME is clicked.
            OnlineMain.row(main, "lyrics.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.RENAME);
            assertTrue("no rename dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The new name is typed into the dialog's input field before the positive button
            // confirms it.
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("words.txt");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Success is checked on the server's disk, not in the list.
            assertTrue("words.txt is not on the server", OnlineMain.await(() -> new File(home, "Music/words.txt").isFile()));
            // the player plays its folder's tracks over and over (here they play through in moments)
            assertTrue("the player no longer plays a-intro.wav", OnlineMain.await(() -> player.getState().get().getCurrentPlaybackState()
                    .map(current -> ((PlaybackState<FileInfo>) current).state == State.PLAYING
                            && ((PlaybackState<FileInfo>) current).sourceInfo.getName().equals("a-intro.wav")).orElse(false)));

            // The list must show the new name before the delete, so it acts on the refreshed
            // listing.
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "words.txt") != null));
            OnlineMain.deleteFromActionBar(main, "a-intro.wav");
            // Checked without waiting, so this relies on deleteFromActionBar returning only after
            // the server has removed the file.
            assertFalse("a-intro.wav is still on the server", new File(home, "Music/a-intro.wav").exists());
            // Released means both no source infos left and no current playback state.
            assertTrue("the player was not released", player.getState().get().originalSourceInfos.isEmpty()
                    && !player.getState().get().getCurrentPlaybackState().isPresent());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** A track listed in the Files tab but gone from the server since: the player screen says so. */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void aTrackGoneFromTheServerShowsThePlayersError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            writeSound(new File(home, "Music/a-intro.wav"), 10);
            MainActivity main = OnlineMain.open(server);
            openFolder(main, "Music");
            // The row must be listed before the file is deleted, so the tab holds an entry the
            // server no longer has.
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "a-intro.wav") != null));
            assertTrue(new File(home, "Music/a-intro.wav").delete());
            OnlineMain.tapOpen(main, "a-intro.wav");
            ActivityController<PlayerActivity> audio = Robolectric.buildActivity(PlayerActivity.class, started(app, main)).setup();
            // The expected message is read from the app's resources, so the assertion follows the
            // app's own text.
            String error = app.getString(R.string.player_error_source_not_found);
            assertTrue("the player does not say the track is not found", OnlineMain.await(() -> OnlineMain.shown(audio.get(), error) != null, 30));
            audio.pause().stop().destroy();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Opens the listed folder in the Files tab, and waits out the tab's one tap a second. */
    private static void openFolder(MainActivity main, String name) throws Exception {
        assertTrue("the Files tab does not list " + name, OnlineMain.await(() -> OnlineMain.row(main, name) != null));
        // Waiting just over a second before the tap lets it count even if a tap came moments
        // earlier.
        Thread.sleep(1100);
        OnlineMain.row(main, name).performClick();
        OnlineMain.pump();
        // The second wait keeps the caller's next tap from falling within a second of this one.
        Thread.sleep(1100);
    }

    /** The player screen the app or the activity started (for a result or not). */
    private static Intent started(Application app, MainActivity main) throws Exception {
        Intent[] found = new Intent[1];
        // Each poll takes the next plain start from the application and the next start-for-result
        // from main; both calls consume what they return, so a player intent found here is not
        // seen again.
        OnlineMain.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
            for (Intent intent : new Intent[] {next, forResult == null ? null : forResult.intent}) {
                // Intents for other activities are skipped; a later match in the same poll
                // replaces an earlier one.
                if (intent != null && PlayerActivity.class.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            }
            return found[0] != null;
        });
        // The await's result is not checked; this assertion is what fails when no player screen
        // was started.
        assertNotNull("the player screen was not opened", found[0]);
        return found[0];
    }

    /** The shown picture of the shown pre-open page (its thumbnail, or its icon until that loads), or null. */
    private static View shownPicture(MainActivity main) {
        // The thumbnail is checked first, so it wins over the icon when both are shown.
        for (int id : new int[] {R.id.image_thumbnail, R.id.image}) {
            View view = main.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /**
     * Whether the time shown moves past 00:00 as the player's clock runs (real time for the download):
     * each time the view shows counts, as here a short track can play through and the next one start at
     * 00:00 between two looks.
     */
    private static boolean awaitPlaying(TextView time) throws InterruptedException {
        // Seeded from the text already shown, as the watcher only sees later changes.
        AtomicBoolean moved = new AtomicBoolean(moved(time.getText()));
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence shown, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence shown, int start, int before, int count) {
                // Once set, moved stays true, even if a later track resets the time to 00:00.
                if (moved(shown)) moved.set(true);
            }

            @Override
            public void afterTextChanged(Editable shown) {
            }
        });
        // Up to 200 pumps, about 20 seconds.
        for (int i = 0; i < 200 && !moved.get(); i++) pump();
        return moved.get();
    }

    private static boolean moved(CharSequence time) {
        String shown = time.toString();
        // Empty, "00:00" and "0:00" count as not started; "00:01" or "0:05" counts as moved.
        return !shown.isEmpty() && !shown.equals("00:00") && !shown.equals("0:00");
    }

    private static boolean shows(View view, String text) {
        // Only an exact, fully matching text on a view that is shown counts.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Searches depth first and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void writeSound(File wav, int seconds) throws Exception {
        // 8000 samples a second, 16-bit mono, so 2 bytes per sample: 16000 bytes per second.
        int rate = 8000;
        // A 44-byte header plus the samples: for 10 seconds, 160000 data bytes and 160044 in all.
        ByteBuffer bytes = ByteBuffer.allocate(44 + rate * 2 * seconds).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file size minus 8 (36 + 160000 for 10 seconds); the 16-byte fmt
        // chunk gives format 1 (PCM), 1 channel, the rate, 16000 bytes a second, 2 bytes a frame
        // and 16 bits a sample.
        bytes.put("RIFF".getBytes()).putInt(36 + rate * 2 * seconds).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(rate * 2 * seconds);
        // A 440 Hz sine, with amplitude 8000 of a 16-bit sample's 32767 limit; the loop fills the
        // buffer exactly.
        for (int i = 0; i < rate * seconds; i++) bytes.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        // Creates folders such as Music that do not exist yet.
        wav.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // The backing array is written whole, which is right only because the buffer is
            // exactly full.
            out.write(bytes.array());
        }
    }

    /** Real time for the download, the same time on the main looper's clock for the player. */
    private static void pump() throws InterruptedException {
        // Real time lets the server and background downloads make progress.
        Thread.sleep(100);
        // Then the main looper's clock moves by the same 100 ms and runs what fell due, keeping
        // the player's clock in step with the real one.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
