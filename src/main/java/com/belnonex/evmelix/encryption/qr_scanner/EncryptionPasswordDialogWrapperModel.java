package com.belnonex.evmelix.encryption.qr_scanner;

import androidx.core.util.Pair;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

/**
 * Holds the imported key data and checks a password against it through EvriMex.
 */
public class EncryptionPasswordDialogWrapperModel {
    private final byte[] data;

    public EncryptionPasswordDialogWrapperModel(byte[] data){
        this.data = data;
    }

    public void validateKeyPassword(String password,
                                    ParamAction<Pair<Integer, Long>> successAction,
                                    Action failedAction){
        try {
            // A wrong password or unreadable data surfaces as EvriMexException and goes to
            // failedAction.
            EvriMexNative.evrimex_key_pair keyPair = EvriMexNative.importKeyPair(data, password);
            // The pair carries public_key_only first and key_data second.
            successAction.execute(new Pair<>(keyPair.public_key_only, keyPair.key_data));
        } catch (EvriMexNative.EvriMexException exception) {
            exception.printStackTrace();
            failedAction.execute();
        }
    }
}
