/*
 * getAll and getByIds return Completables, which signal only completion or error. getByName and
 * getLatest return Observable streams.
 */
package app.selection;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface ResultSource {
    Completable getAll();

    Completable getByIds(List ids);

    Observable getByName(String name);

    Observable getLatest();
}
