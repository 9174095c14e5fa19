/*
 * A callback that receives the requested permission names together with a parallel array of result
 * codes.
 */
package de.belnonex.backupsdk.App;

public interface IAccessCompletion {
    void complete(String[] permissions, int[] result);
}
