/*
 * Abstract, so only the static provideCommand is usable: it turns a ClientConfig into a Command
 * via AppModule.bindSearchFilter and rejects null.
 */
package app.di4;

import client.ClientConfig;
import client.Command;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommandFactory implements Factory {
    public static Command provideCommand(AppModule instance,
                                         ClientConfig request) {
        return (Command) Preconditions.checkNotNull(instance.bindSearchFilter(request));
    }
}
