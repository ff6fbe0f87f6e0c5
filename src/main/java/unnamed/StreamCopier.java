package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    /**
     * Copies what is left in input into dest (created or overwritten) and returns the bytes
     * copied. A null or empty buffer means a fresh 8 KiB one. The input stays open: the caller
     * closes it.
     */
    public static byte[] copy(InputStream input, File dest, byte[] buffer) throws IOException {
        byte[] buf = (buffer == null || buffer.length == 0) ? new byte[8192] : buffer;
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        try (OutputStream out = new FileOutputStream(dest)) {
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
                copied.write(buf, 0, n);
            }
        }
        return copied.toByteArray();
    }
}
