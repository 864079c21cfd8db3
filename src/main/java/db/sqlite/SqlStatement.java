/*
 * A closeable statement: it binds long or text parameters by index, advances with step, and reads
 * column names, nulls, longs and text by index.
 */
package db.sqlite;

public interface SqlStatement extends AutoCloseable {
    void bindLong(int i, long j);

    void bindText(int i, String str);

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    String getText(int i);

    boolean isDone();

    boolean isNull(int i);

    void reset();

    boolean step();
}
