// Stand-in for Glide's ParcelFileDescriptorRewinder: rewinds a shared descriptor.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Moves the descriptor back to offset 0 and returns it. */
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        // The stream is not closed on purpose: closing it would close the shared descriptor.
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
