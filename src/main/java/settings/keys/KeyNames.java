/*
 * Exposes nine key strings, each through its own accessor method.
 */
package settings.keys;

public interface KeyNames {
    String keyLabel();

    String keyName();

    String keyHost();

    String keyFolder();

    String keyOwner();

    String keyPath();

    String keyKind();

    String keyJson();

    String keyIndex();
}
