// Stand-in for Glide's RequestManager: starts drawable requests for a context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context);
    }
}
