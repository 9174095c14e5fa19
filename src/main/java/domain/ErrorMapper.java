package domain;

/**
 * Turns a player error into the message shown to the user.
 */
public interface ErrorMapper {
    String map(Throwable error);
}
