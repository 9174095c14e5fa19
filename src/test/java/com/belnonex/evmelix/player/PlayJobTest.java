package com.belnonex.evmelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import session.AccountManager;

/** An audio file opened from a folder list opens the player screen, which shows it and plays it from the server to its end. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest {

    @Test
    public void anOpenedAudioFilePlaysFromTheServerToItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            writeSound(new File(server.root, "files/Music/song.wav"), 10);
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            new PreferenceSettingsManager(app).setLoggedIn(true);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));

            // the folder as a file list loads and caches it
            ApplicationComponent graph = ApplicationComponent.from(app);
            RemoteFileInfo music = new GetDirectoryGatewayFactoryImpl(graph.defaultApiClientWrapper(), path -> Maybe.empty())
                    .create("/Music", false).execute().blockingFirst().getResult();
            graph.cachedRemoteFileMgr().buildMissingTreeAndInsertDirSingle(music).blockingGet();
            FileInfo song = music.getChilds().get(0);

            SearchActivity list = Robolectric.buildActivity(SearchActivity.class).get();
            FileInfoOpenController opener = new FileInfoOpenController(list);
            opener.openFile(song, SortType.NAME_ASC, FileSourceMode.FOLDER);
            Intent player = null;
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
            Field model = FileInfoOpenController.class.getDeclaredField("playerModel");
            model.setAccessible(true);
            MultiplePlayer.Model playback = (MultiplePlayer.Model) model.get(opener);
            List<State> seen = new CopyOnWriteArrayList<>();
            AtomicBoolean pauseOnPlay = new AtomicBoolean(true);
            Handler main = new Handler(Looper.getMainLooper());
            playback.addListener(new MultiplePlayer.Model.Listener() {
                @Override
                public void onUpdate(MultiplePlaybackState state) {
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
            for (int i = 0; i < 150 && !seen.contains(State.PAUSED); i++) pump();
            assertTrue("the pause button did not pause: " + seen, seen.contains(State.PAUSED));
            assertTrue(shows(screen.get().getWindow().getDecorView(), "song.wav"));
            seen.clear();
            assertTrue(play.performClick());
            for (int i = 0; i < 300 && !seen.contains(State.COMPLETED); i++) pump();
            screen.pause().stop().destroy();
            playback.stop();
            assertTrue("the play button did not play on to the end: " + seen, seen.contains(State.COMPLETED));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void writeSound(File wav, int seconds) throws Exception {
        int rate = 8000;
        ByteBuffer bytes = ByteBuffer.allocate(44 + rate * 2 * seconds).order(ByteOrder.LITTLE_ENDIAN);
        bytes.put("RIFF".getBytes()).putInt(36 + rate * 2 * seconds).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(rate * 2 * seconds);
        for (int i = 0; i < rate * seconds; i++) bytes.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        wav.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(bytes.array());
        }
    }

    /** Real time for the download, the same time on the main looper's clock for the player. */
    private static void pump() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
