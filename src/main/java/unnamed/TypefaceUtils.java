package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * A family is looked up as the asset fonts/<family>.ttf, then .otf, then as a system family;
     * otherwise base is the start. Italic is style ITALIC and bold is a weight from 600; an UNSET
     * value keeps the start's, and both UNSET return the start unchanged.
     */
    public static Typeface createTypeface(Typeface base, int style, int weight, String fontFamily, AssetManager assets) {
        Typeface start = base;
        if (fontFamily != null) {
            start = null;
            for (String ext : new String[] {".ttf", ".otf"}) {
                try {
                    if (start == null) {
                        start = Typeface.createFromAsset(assets, "fonts/" + fontFamily + ext);
                    }
                } catch (RuntimeException missing) {
                    // No such asset: try the next extension.
                }
            }
            if (start == null) {
                start = Typeface.create(fontFamily, Typeface.NORMAL);
            }
        }
        if (style == TextDefaults.UNSET && weight == TextDefaults.UNSET) {
            return start;
        }
        boolean italic = style == TextDefaults.UNSET ? start != null && start.isItalic() : style == Typeface.ITALIC;
        boolean bold = weight == TextDefaults.UNSET ? start != null && start.isBold() : weight >= 600;
        return Typeface.create(start, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }

    public static Typeface finishTypeface(Typeface typeface, int style) {
        return style == TextDefaults.UNSET ? typeface : Typeface.create(typeface, style);
    }

    /**
     * SpaceEvenly: the free space is split into n + 1 equal gaps, before, between and after the
     * children. Positions are start offsets indexed like sizes; reverse walks from the last child,
     * so the first one ends at the far end.
     */
    public static void layout(int totalSize, int[] sizes, int[] positions, boolean reverse) {
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        float gap = (float) (totalSize - used) / (sizes.length + 1);
        float cursor = gap;
        for (int k = 0; k < sizes.length; k++) {
            int index = reverse ? sizes.length - 1 - k : k;
            positions[index] = Math.round(cursor);
            cursor += sizes[index] + gap;
        }
    }
}
