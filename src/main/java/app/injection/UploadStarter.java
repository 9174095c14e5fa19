package app.injection;

import java.util.ArrayList;
import java.util.List;

import app.access.BackgroundJob;
import app.files.ui.ItemFactory;
import app.service2.ServiceRequester;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import io.reactivex.rxjava3.core.Completable;

/**
 * Starts one batch upload: one upload job per file, all handed to the transfer service together.
 */
public class UploadStarter {
    private final ItemFactory itemFactory;
    private final ServiceRequester serviceRequester;

    public UploadStarter(ItemFactory itemFactory, ServiceRequester serviceRequester) {
        this.itemFactory = itemFactory;
        this.serviceRequester = serviceRequester;
    }

    /**
     * The jobs are built when the Completable is subscribed; each file gets the listener the batch's
     * callback makes for its URI, and the batch's counter hears how many files went.
     */
    public Completable startUpload(UploadOperationData data) {
        return Completable.fromAction(() -> {
            List<BackgroundJob> jobs = new ArrayList<>();
            for (UploadFileData file : data.getListForUpload()) {
                jobs.add(itemFactory.create(file, data.getUploadDirPath(), data.getUploadDir(),
                        data.getCreateUploadListener().createListener(file.getFileUri())));
            }
            serviceRequester.withService(service -> ((ProgressDisplayViewService) service).startUploads(jobs));
            data.getAllFilesHaveBeenProcessed().accept(jobs.size());
        });
    }
}
