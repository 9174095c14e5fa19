/*
 * Defines two public database file name constants, one current and one marked old.
 */
package com.belnonex.evmelix.db;

public class DatabaseConfig {
    public static final String DATABASE_NAME = "EvmelixDatabase.db";
    public static final String OLD_DATABASE_NAME = "evmelix.db";
}
