/*
 * Assisted factory for EncryptedCopyMoveGateway; the "source" and "destination" qualifiers keep
 * its two FileInfo arguments distinct.
 */
package com.belnonex.evmelix.api.bll.encrypting;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EncryptedCopyMoveGatewayFactory {

    EncryptedCopyMoveGateway create(@Assisted("source") FileInfo source, @Assisted("destination") FileInfo destination);

}
