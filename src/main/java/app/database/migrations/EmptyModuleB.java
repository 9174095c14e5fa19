package app.database.migrations;

import Z1.a_2;

/**
 * Declares no members of its own; it only implements a_2.
 */
public final class EmptyModuleB implements a_2 {
}
