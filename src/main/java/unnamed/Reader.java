/*
 * Opens a File or a byte array as an opaque stream Object, and closes such streams.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface Reader {
    Object openFileStream(File file) throws FileNotFoundException;
    Object openByteStream(byte[] data);
    void closeStream(Object stream) throws IOException;
}
