// Stand-in for expo-image's Image shared object: wraps the loaded drawable.
package expo.modules.image;

import android.graphics.drawable.Drawable;

public class Image {
    private final Drawable ref;

    public Image(Drawable ref) {
        this.ref = ref;
    }

    public Drawable getRef() {
        return ref;
    }
}
