/*
 * Wraps the measure-count tool DAO in RxJava Completables that insert, delete or upsert a tool
 * once subscribed, and exposes the DAO's live list of tools. The database and DAO are looked up
 * once in the constructor. If that lookup returns null, dao and measureCountTools stay null and
 * each Completable fails with an error instead of touching storage.
 */
package app.measurecount;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.soldebex.pdf.dialog.measurecount.MeasureCountTool;
import com.soldebex.pdf.dialog.measurecount.MeasureCountToolDb;
import com.soldebex.pdf.model.b_2;

import java.util.List;

class MeasureCountToolRepository {

    /**
     * Null when the database lookup in the constructor returns null. Each Completable checks it at
     * subscription time, not when the Completable is built.
     */
    private MeasureCountStore dao;
    /**
     * Taken from the DAO once in the constructor. It is protected, which lets the view model in
     * the same package observe it.
     */
    protected LiveData<List<MeasureCountTool>> measureCountTools;

    public MeasureCountToolRepository(Application application) {
        MeasureCountToolDb measureCountToolDb = MeasureCountToolDb.H(application);
        if (measureCountToolDb != null) {
            dao = measureCountToolDb.I();
            measureCountTools = dao.getToolsLiveData();
        }
    }

    /**
     * The DAO call runs only when the Completable is subscribed, on whatever scheduler the
     * subscriber picks; calling this method alone changes nothing.
     */
    public Completable insertTool(final MeasureCountTool tool) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                if (dao != null) {
                    dao.addTool(tool);
                    e.onComplete();
                } else {
                    Exception error = new Exception("mMeasureCountToolDao cannot be null");
                    e.onError(error);
                }
            }
        });
    }

    public Completable deleteTool(final MeasureCountTool tool) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                if (dao != null) {
                    dao.removeTool(tool);
                    e.onComplete();
                } else {
                    Exception error = new Exception("mMeasureCountToolDao cannot be null");
                    e.onError(error);
                }
            }
        });
    }

    /**
     * Upserts by subject. Z0(label) is called on annot before k1() is read in both branches, so
     * the stored annotStyleJson reflects annot after that call, and annot itself is left changed.
     */
    public Completable updateTool(final String label, final String subject, final b_2 annot) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                if (dao != null) {
                    MeasureCountTool tool = new MeasureCountTool();
                    // Defaults built from the annotation as it is before the label is applied;
                    // when no tool matches the subject, the new label and style replace them
                    // before the tool is added.
                    tool.annotStyleJson = annot.k1();
                    tool.label = annot.G();
                    List<MeasureCountTool> groups = dao.getTools(subject);
                    // A null list and an empty list both lead to adding a new tool. When several
                    // tools share the subject, only the first is updated.
                    if (groups != null && !groups.isEmpty()) {
                        tool = groups.get(0);
                        tool.label = label;
                        annot.Z0(label);
                        tool.annotStyleJson = annot.k1();
                        dao.updateTool(tool);
                    } else {
                        tool.label = label;
                        annot.Z0(label);
                        tool.annotStyleJson = annot.k1();
                        dao.addTool(tool);
                    }
                    // Any exception thrown by the DAO or by annot inside subscribe is caught by
                    // Completable.create and delivered through onError instead of completion.
                    e.onComplete();
                } else {
                    Exception error = new Exception("mMeasureCountToolDao cannot be null");
                    e.onError(error);
                }
            }
        });
    }

}
