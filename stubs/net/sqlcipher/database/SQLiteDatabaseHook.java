/*
 * Stand-in for SQLCipher's SQLiteDatabaseHook (see SQLiteDatabase in this folder): the two
 * callbacks that openOrCreateDatabase runs around the point where the real library applies its key.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
