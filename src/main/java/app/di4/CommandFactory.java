package app.di4;

import client.ClientConfig;
import client.Command;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Static-only. Builds a Command from a ClientConfig through bindSearchFilter and rejects a null
 * result.
 */
public abstract class CommandFactory implements Factory {
    public static Command provideCommand(AppModule instance,
                                         ClientConfig request) {
        return (Command) ProvisionChecks.checkNotNull(instance.bindSearchFilter(request));
    }
}
