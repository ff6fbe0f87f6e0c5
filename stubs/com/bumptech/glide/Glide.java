// Stand-in for Glide's entry point: a small loader with only the calls this project makes.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
