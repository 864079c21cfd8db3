/*
 * An entry point that opens a SqlConnection from a single string argument.
 */
package db.sqlite;

public interface SqlDriver {
    SqlConnection openConnection(String str);
}
