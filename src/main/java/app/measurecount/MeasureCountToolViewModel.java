/*
 * Android view model that runs the repository's measure-count tool Completables on the IO
 * scheduler and observes their results on the main thread. Failures are logged under the tag
 * MeasureCountToolViewModel. Every subscription goes into one CompositeDisposable that is disposed
 * in onCleared, so subscriptions still pending at that point are cancelled. The tool list reaches
 * the UI by observing the repository's LiveData against a lifecycle owner.
 */
package app.measurecount;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.soldebex.pdf.dialog.measurecount.MeasureCountTool;
import com.soldebex.pdf.model.b_2;

import java.util.List;

public class MeasureCountToolViewModel extends AndroidViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();
    private final MeasureCountToolRepository repository;

    public MeasureCountToolViewModel(Application application) {
        super(application);
        repository = new MeasureCountToolRepository(application);
    }

    public void insertTool(MeasureCountTool tool) {
        Completable completable = repository.insertTool(tool);
        // Subscribing here starts the work. The empty success handler means only failures are
        // acted on, by logging.
        disposables.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, throwable -> Log.e("MeasureCountToolViewModel", "insertTool failed", throwable)));
    }

    public void deleteTool(MeasureCountTool tool) {
        Completable completable = repository.deleteTool(tool);
        disposables.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, throwable -> Log.e("MeasureCountToolViewModel", "deleteTool failed", throwable)));
    }

    public void observeTools(LifecycleOwner owner, Observer<List<MeasureCountTool>> observer) {
        // measureCountTools is null if the repository found no database, and in that case this
        // call throws NullPointerException.
        repository.measureCountTools.observe(owner, observer);
    }

    public void updateTool(String label, String subject, b_2 annot) {
        Completable completable = repository.updateTool(label, subject, annot);
        disposables.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, throwable -> Log.e("MeasureCountToolViewModel", "updateTool failed", throwable)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the CompositeDisposable disposes any subscription added later straight
        // away, so tool calls made after clearing are cancelled.
        disposables.dispose();
    }

}
