package app.measurecount;

import Up.l_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.soldebex.pdf.dialog.measurecount.MeasureCountTool;
import com.soldebex.pdf.model.b_2;

import java.util.List;

public class MeasureCountToolViewModel extends AndroidViewModel {

    private Xp.a_2 disposables = new Xp.a_2();
    private final MeasureCountToolRepository repository;

    public MeasureCountToolViewModel(Application application) {
        super(application);
        repository = new MeasureCountToolRepository(application);
    }

    /**
     * Nothing is written until the completable is subscribed here. The subscription is kept in
     * disposables so it can be disposed with the rest.
     */
    public void insertTool(MeasureCountTool tool) {
        l_2 completable = repository.insertTool(tool);
        disposables.a(completable.q(Qq.a_2.b())
                .l(Wp.a_2.a())
                .m());
    }

    public void deleteTool(MeasureCountTool tool) {
        l_2 completable = repository.deleteTool(tool);
        disposables.a(completable.q(Qq.a_2.b())
                .l(Wp.a_2.a())
                .m());
    }

    /**
     * measureCountTools is null when the database could not be opened, so this call depends on the
     * repository having been built with a database.
     */
    public void observeTools(LifecycleOwner owner, Observer<List<MeasureCountTool>> observer) {
        repository.measureCountTools.observe(owner, observer);
    }

    /**
     * Same subscription pattern as insertTool; errors, including a missing dao, end at the
     * subscriber.
     */
    public void updateTool(String label, String subject, b_2 annot) {
        l_2 completable = repository.updateTool(label, subject, annot);
        disposables.a(completable.q(Qq.a_2.b())
                .l(Wp.a_2.a())
                .m());
    }

}
