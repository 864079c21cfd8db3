/*
 * A closeable connection whose only operation prepares a SqlStatement from a string.
 */
package db.sqlite;

public interface SqlConnection extends AutoCloseable {
    SqlStatement prepare(String str);
}
