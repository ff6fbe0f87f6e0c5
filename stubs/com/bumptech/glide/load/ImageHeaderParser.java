// Stand-in for Glide's ImageHeaderParser: only its ImageType enum is used.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }
}
