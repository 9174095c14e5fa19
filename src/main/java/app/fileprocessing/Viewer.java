package app.fileprocessing;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import app.media.player.FileSourcePresenter;
import app.media4.MediaComponent;
import app.media4.MediaType2;
import app.media4.NeighborsUseCase;
import app.media4.NeighborsUseCaseSelector;
import app.model.FileInfo2;
import app.model.OpenFileConfig;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import picture.viewer.contract.DocumentContract;

import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.DoNotReleaseIfExistsSourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Opens one audio or video file in the built-in player: the files of the same media type around
 * it (from the section it was opened in) become the play queue, the player switches to the file
 * and plays, and the player screen is launched through the host with the given options.
 */
public final class Viewer {
    private final OpenFileConfig config;
    private final ActivityOptionsCompat options;
    private final ActivityResultLauncher host;
    private final MediaComponent typeResolver;
    private final NeighborsUseCaseSelector neighbors;
    private final MultiplePlayer.Model player;
    private final FileSourcePresenter sources;
    private final Context context;

    public Viewer(OpenFileConfig config, ActivityOptionsCompat options, ActivityResultLauncher host,
                  MediaComponent typeResolver, NeighborsUseCaseSelector neighbors,
                  MultiplePlayer.Model player, FileSourcePresenter sources, Context context) {
        this.config = config;
        this.options = options;
        this.host = host;
        this.typeResolver = typeResolver;
        this.neighbors = neighbors;
        this.player = player;
        this.sources = sources;
        this.context = context;
    }

    /**
     * Completes once the player screen was launched: through the host, or, for a page that has none
     * (a file's plain page), started from the given context.
     */
    public Completable open() {
        FileInfo2 file = config.getFileInfo();
        MediaType2 type = (MediaType2) typeResolver.transform(file);
        return neighbors.execute(config.getSourceMode())
                .execute(new NeighborsUseCase.Input(file, config.getSortType(), type))
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(files -> play(file, (List<FileInfo2>) files))
                .ignoreElement();
    }

    /**
     * With no neighbors the opened file alone is the queue, so the player always has it to switch
     * to.
     */
    private void play(FileInfo2 file, List<FileInfo2> files) {
        List<FileInfo2> queue = files.isEmpty() ? Collections.singletonList(file) : files;
        // The player model holds the readable generation's FileInfo items (its playback factory
        // plays them), so each file is handed over as one.
        List<FileInfo> items = new ArrayList<>();
        FileInfo current = asPlayerItem(file);
        for (FileInfo2 item : queue) {
            items.add(item.equals(file) ? current : asPlayerItem(item));
        }
        sources.setFileSourceMode(config.getSourceMode());
        player.setSourceInfos(items, new DoNotReleaseIfExistsSourceInfoReleaseStrategy());
        player.switchToSourceInfo(current);
        player.play();
        if (host != null) {
            host.launch(config, options);
        } else {
            context.startActivity(new DocumentContract().createIntent(context, config).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static FileInfo asPlayerItem(FileInfo2 file) {
        RemoteFileInfo item = new RemoteFileInfo(file.getId(), file.getPath(), file.getName(), file.isDirectory(),
                file.getLastModified(), file.getCreationTime(), file.getSize(), file.isReadable(), file.isWritable(),
                file.isTeamfolder(), file.getMembersCount(), file.getMHash(), null, null, null);
        item.setDecodedName(file.getDecodedName());
        return item;
    }
}
