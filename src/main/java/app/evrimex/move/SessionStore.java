/*
 * Contract for building an EncryptedMoveHandler from a current and a target FileInfo2.
 */
package app.evrimex.move;

import app.model.FileInfo2;

public interface SessionStore
{
    EncryptedMoveHandler create( FileInfo2 current, FileInfo2 target );
}
