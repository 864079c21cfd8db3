/*
 * Writes bytes straight to a target file through one FileOutputStream and, on close, flushes and
 * forces the data to storage with a file-descriptor sync before closing. A sync failure is logged,
 * not thrown.
 */
package app.android.compat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream extends OutputStream {

    // true if this stream has been closed.
    public boolean closed = false;
    public final FileOutputStream fileStream;

    public AtomicFileOutputStream(File targetFile) throws FileNotFoundException {
        this.fileStream = new FileOutputStream(targetFile);
    }

    @Override
    public void close() throws IOException {
        FileOutputStream stream = this.fileStream;
        // The closed flag makes close do its work once; later calls return without touching the
        // stream.
        if (closed) {
            return;
        }

        closed = true;

        flush();

        try {
            // getFD().sync() asks the system to push buffered file data to the device, so the
            // bytes are on storage once close returns normally.
            stream.getFD().sync();
        } catch (IOException e) {
            LogUtils.error("AtomicFile", "Failed to sync file descriptor:", e);
        }

        stream.close();
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        fileStream.write(oneByte);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        fileStream.write(buffer);
    }

    @Override
    public void write(byte[] bytes, int start, int count) throws IOException {
        fileStream.write(bytes, start, count);
    }
}
