/*
 * Builds a new ItemAdapter on each create call, each with its own fresh ItemDiffCallback, while
 * every adapter shares the one repository given at construction.
 */
package app.list2;

import android.content.Context;

import app.diff.ItemDiffCallback;
import app.fileinfo3.UploadHistoryRepository;

/**
 * Builds the upload list adapter over the upload history repository.
 */
public class ItemAdapterFactory implements ViewFactory {

    private final UploadHistoryRepository repository;

    public ItemAdapterFactory(UploadHistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public ItemAdapter create(Context context) {
        return new ItemAdapter(new ItemDiffCallback(), repository);
    }
}
