/*
 * Callback with a single method that receives a File, so a lambda or method reference can
 * implement it.
 */
package app.links;

import java.io.File;

public interface FileConsumer {
    void consume(File file);
}
