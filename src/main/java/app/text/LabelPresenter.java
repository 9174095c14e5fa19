/*
 * Keeps one shared Editable label up to date for a source. bind cancels the previous load and
 * fetches the result for the supplier's id on an IO thread. On the main thread it replaces the
 * Editable's contents with the resolved label. bind returns that same Editable at once, so callers
 * see the text change in place when the load ends. cancel disposes the pending load.
 */
package app.text;

import app.model.FileInfo2;

import app.log.Log2;

import app.di2.AppComponent;

import app.remote.api.RemoteResourceService;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.function.Supplier;

import java.io.File;

import io.reactivex.rxjava3.disposables.Disposable;

import app.result.Result;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LabelPresenter {
    RemoteResourceService resourceService;
    private final Editable text = new SpannableStringBuilder();
    private Disposable disposable = Disposable.empty();
    private final Object source;

    public LabelPresenter(Context context, Object source) {
        this.source = source;
        AppComponent.from(context).inject(this);
    }

    // Uses the item's display name, else its name; without an item, the last path segment of the source.
    private CharSequence resolveLabel(Result result) {
        if (result.isPresent()) {
            FileInfo2 item = (FileInfo2) result.get();
            return item.getDisplayName().isEmpty() ? item.getName() : item.getDisplayName();
        }
        CharSequence sequence = source.toString();
        // Example: "a/b/c.txt" has its last '/' at index 3, so the label is "c.txt"; with no
        // separator, -1 + 1 = 0 keeps the whole string.
        return sequence.subSequence(TextUtils.lastIndexOf(sequence, File.separatorChar) + 1, sequence.length());
    }

    private void logError(Throwable ignored) {
        Log2.errorWithException(getClass().getSimpleName(), ignored);
    }

    private void setText(CharSequence text) {
        // Skipping equal text avoids a needless replace on the shared Editable that callers
        // already hold.
        if (!this.text.toString().equals(text.toString())) {
            Editable editable = this.text;
            editable.replace(0, editable.length(), text);
        }
    }

    private Disposable load(String id) {
        return resourceService.getThumbnail(id).map(result -> resolveLabel((Result) result))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(label -> setText((CharSequence) label),
                error -> logError((Throwable) error));
    }

    public void cancel() {
        this.disposable.dispose();
    }

    public CharSequence bind(Supplier getter) {
        // Disposing first keeps a late result for the previous id from overwriting the label for
        // the new one.
        this.disposable.dispose();
        Disposable load = load((String) getter.get());
        this.disposable = load;
        return this.text;
    }
}
