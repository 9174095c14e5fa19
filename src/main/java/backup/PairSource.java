/*
 * Declares two accessors that each return an untyped RxJava Single.
 */
package backup;

import io.reactivex.rxjava3.core.Single;
public interface PairSource
{
    Single getSecond();

    Single getFirst();
}
