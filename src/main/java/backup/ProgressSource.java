/*
 * Declares one accessor that supplies its value as an RxJava Single.
 */
package backup;

import io.reactivex.rxjava3.core.Single;
public interface ProgressSource
{
    Single getProgress();
}
