// Stand-in for Glide's RequestBuilder: loads a model into a Drawable when submitted.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class RequestBuilder<T> {
    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Runs the load at once; get() returns the drawable or throws ExecutionException. */
    public Future<T> submit() {
        FutureTask<T> task = new FutureTask<>(this::decode);
        // Glide's submit() returns at once and loads on its background threads; this stub decodes
        // on the calling thread before returning the task.
        task.run();
        return task;
    }

    @SuppressWarnings("unchecked")
    private T decode() throws IOException {
        Object m = model;
        if (m == null) {
            throw new IllegalArgumentException("Received null model");
        }
        if (m instanceof Drawable) {
            return (T) m;
        }
        Bitmap bitmap;
        if (m instanceof Bitmap) {
            bitmap = (Bitmap) m;
        } else if (m instanceof byte[]) {
            byte[] bytes = (byte[]) m;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            // file:, content: and android.resource: URIs, given as Uri or String.
            Uri uri = m instanceof String ? Uri.parse((String) m) : (Uri) m;
            // Only ContentResolver is used here, so http and https URIs, which Glide fetches over
            // the network, fail in this stub.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            throw new IllegalStateException("Failed to decode " + m);
        }
        return (T) new BitmapDrawable(context.getResources(), bitmap);
    }
}
