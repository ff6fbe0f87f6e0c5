/*
 * Instances of this class are told apart by the integer kind, and each one answers many small
 * callback interfaces: value conversion, window metrics, layout arrangement, stream handling and
 * constant defaults. Static helpers convert Java, Kotlin and Android values into React bridge
 * values, copy or probe packaged assets, build request records and apply font settings to a
 * TextPaint. Window metrics start in createMetrics, which unwraps a Context toward an Activity and
 * hands off to computeWindowMetrics and getWindowBounds, with density taken from a MetricsSource.
 * Only convert, getReturnType and toString branch on kind; every other instance method behaves the
 * same for all kinds.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;

import expo.modules.kotlin.records.Record;
import expo.modules.kotlin.types.folly.FollyDynamicExtensionConverter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import okhttp3.RequestBody;

public final class MultiKindHelper implements ValuePolicy, ScreenMetricsProvider, MetricsSource, KindProvider, ItemFactory, ItemSource, TypeProvider, Mapper, Converter, Measurer, Spacer, Arranger, ExpansionPolicy, DefaultFactory, Assigner, Flattener, Reader, Reducer {
    public static final int DEFAULT_KIND = 0;
    public static MultiKindHelper lastInstance;
    /**
     * Preallocated shared instances, one per kind value; since kind is final, each constant's
     * behaviour in convert, getReturnType and toString is fixed when the class loads.
     */
    public static final MultiKindHelper KIND_1 = new MultiKindHelper(1);
    public static final MultiKindHelper KIND_2 = new MultiKindHelper(2);
    public static final MultiKindHelper KIND_3 = new MultiKindHelper(3);
    public static final MultiKindHelper KIND_4 = new MultiKindHelper(4);
    public static final MultiKindHelper KIND_5 = new MultiKindHelper(5);
    public static final MultiKindHelper KIND_6 = new MultiKindHelper(6);
    public static final MultiKindHelper KIND_7 = new MultiKindHelper(7);
    public static final MultiKindHelper KIND_9 = new MultiKindHelper(9);
    public static final MultiKindHelper KIND_10 = new MultiKindHelper(10);
    public static final MultiKindHelper KIND_12 = new MultiKindHelper(12);
    public static final MultiKindHelper KIND_13 = new MultiKindHelper(13);
    /**
     * These two are KindConstant objects, not MultiKindHelper, so none of this class's interface
     * methods apply to them.
     */
    public static final KindConstant LIST_KIND_11 = new KindConstant(11);
    public static final KindConstant LIST_KIND_12 = new KindConstant(12);
    public static final MultiKindHelper KIND_15 = new MultiKindHelper(15);
    /**
     * Read only by convert, getReturnType and toString.
     */
    public final int kind;

    public MultiKindHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean neverEqual(Object o, Object o2) {
        return false;
    }

    @Override
    public StateHolder wrapStateHolder(StateHolder state, Scope scope) {
        Holder holder = (Holder) state.get();
        boolean flag = (Boolean) scope.get(Keys.FLAG);
        if (holder instanceof SimpleHolder) {
            HolderState holderState = new SimpleHolderState((SimpleHolder) holder);
            holderState.cached = false;
            holderState.enabled = flag;
            return new ComputableState(holderState, holderState, 0);
        }
        if (holder instanceof SequenceHolder) {
            HolderState holderState = new SequenceHolderState((SequenceHolder) holder);
            holderState.cached = false;
            holderState.enabled = flag;
            return new ComputableState(holderState, holderState, 1);
        }
        if (holder instanceof GroupHolder) {
            HolderState holderState = new GroupHolderState((GroupHolder) holder);
            holderState.cached = false;
            holderState.enabled = flag;
            return new ComputableState(holderState, holderState, 2);
        }
        if (holder instanceof ProxyHolder) {
            HolderState holderState = new ProxyHolderState((ProxyHolder) holder);
            holderState.cached = false;
            holderState.enabled = flag;
            return new ComputableState(holderState, holderState, 3);
        }
        return null;
    }

    @Override
    public Object convert(Object o) {
        switch (kind) {
            case 6: {
                byte[] bytes = (byte[]) o;
                return bytes != null ? FollyDynamicExtensionConverter.INSTANCE.put(bytes) : null;
            }
            default: {
                Long l = (Long) o;
                return l != null ? Double.valueOf(l.longValue()) : null;
            }
        }
    }

    /**
     * Works like toReactValue, except that primitive arrays pass through unchanged. The bit with
     * value 4 in flags picks how maps and collections are mapped: set means the options-based
     * mapping, clear means the plain one. The options are always ValueOptions.DEFAULT.
     */
    public static Object convertForBridge(int flags, Object obj) {
        ValueOptions options = ValueOptions.DEFAULT;
        // For example, flags 6 has the 4 bit set, so the options-based mapping is used; flags 3
        // leaves it clear, so maps and collections take the plain path.
        boolean plainConversion = (flags & 4) == 0;

        // Kotlin Unit counts as no value, so a function returning Unit reaches the bridge as null.
        if (obj == null || (obj instanceof Unit)) {
            return null;
        }
        if (obj instanceof Bundle) {
            return BridgeConversions.mapBundle((Bundle) obj, options);
        }
        if (obj instanceof Object[]) {
            return BridgeConversions.mapObjectArray((Object[]) obj, options);
        }
        // These arrays are returned as they are, whereas toReactValue copies them element by
        // element into a WritableArray.
        if (obj instanceof int[] || obj instanceof float[] || obj instanceof double[] || obj instanceof boolean[]) {
            return obj;
        }
        if (obj instanceof long[]) {
            return obj;
        }
        if (obj instanceof byte[]) {
            return FollyDynamicExtensionConverter.INSTANCE.put(obj);
        }
        if (obj instanceof Map) {
            if (plainConversion) {
                return BridgeConversions.mapMapPlain((Map) obj);
            }
            return BridgeConversions.mapMap((Map) obj, options);
        }
        if (obj instanceof Enum) {
            return BridgeConversions.mapEnum((Enum) obj);
        }
        if (obj instanceof Record) {
            return BridgeConversions.mapRecord((Record) obj, options);
        }
        if (obj instanceof URI) {
            return ((URI) obj).toString();
        }
        if (obj instanceof URL) {
            return ((URL) obj).toString();
        }
        if (obj instanceof Uri) {
            return ((Uri) obj).toString();
        }
        if (obj instanceof File) {
            return ((File) obj).getAbsolutePath();
        }
        if (obj instanceof Pair) {
            return BridgeConversions.mapPair((Pair) obj, options);
        }
        // Long becomes Double, e.g. 5L to 5.0; values beyond 2^53 in magnitude lose precision in
        // the widening.
        if (obj instanceof Long) {
            return Double.valueOf(((Number) obj).longValue());
        }
        // A new TypedValue is built from the stored value instead of returning the incoming
        // object.
        if (obj instanceof TypedValue) {
            return TypedValue.create(((TypedValue) obj).value);
        }
        if (obj instanceof Wrapper) {
            return ((Wrapper) obj).get();
        }
        if (obj instanceof Collection) {
            if (plainConversion) {
                return BridgeConversions.mapCollectionPlain((Collection) obj);
            }
            return BridgeConversions.mapCollection((Collection) obj, options);
        }
        // Anything not matched above, such as String, Integer or Boolean, goes to the bridge
        // unchanged.
        return obj;
    }

    /**
     * Tries two sources in order: the APK asset path if set, then a raw resource found by name and
     * type. If neither is fully given, it warns and returns null. The result is whatever
     * StreamCopier.copy returns after writing to dest. Open or copy failures are logged with the
     * path and then rethrown.
     */
    public static byte[] copyEmbeddedAsset(AssetSpec asset, File dest, Context ctx) throws IOException {
        String assetPath = asset.assetPath;
        if (assetPath != null) {
            try {
                InputStream inputStream = ctx.getAssets().open(assetPath);
                byte[] copied;
                try {
                    copied = StreamCopier.copy(inputStream, dest, null);
                } catch (Throwable t) {
                    BridgeConversions.closeFinally(inputStream, t);
                    throw t;
                }
                inputStream.close();
                return copied;
            } catch (Exception e) {
                Log.e(Logger.TAG, "Failed to copy asset " + assetPath, e);
                throw e;
            }
        }
        String resourceType = asset.resourceType;
        if (asset.resourceName != null && resourceType != null) {
            String resourceName = asset.resourceName;
            // getIdentifier returns 0 for an unknown name, and openRawResource then throws, which
            // the outer catch logs and rethrows.
            int identifier = ctx.getResources().getIdentifier(resourceName, resourceType, ctx.getPackageName());
            try {
                InputStream inputStream = ctx.getResources().openRawResource(identifier);
                byte[] copied;
                try {
                    copied = StreamCopier.copy(inputStream, dest, null);
                } catch (Throwable t) {
                    BridgeConversions.closeFinally(inputStream, t);
                    throw t;
                }
                inputStream.close();
                return copied;
            } catch (Exception e) {
                Log.e(Logger.TAG, "Failed to copy resource asset " + resourceType + "/" + resourceName, e);
                throw e;
            }
        }
        // Reached when assetPath is null and the resource name or type is also missing.
        Logger.warn("Failed to copy embedded asset " + asset.name + " from APK assets or resources because not enough information was provided.");
        return null;
    }

    /**
     * A null path reports false. Otherwise the parsed location is checked first. An asset path
     * counts if it can be opened, and the stream is closed at once; an IOException falls through
     * to the file check. A resource counts if its identifier is nonzero. Failing both, the raw
     * unparsed path is resolved against dir as a file.
     */
    public static boolean hasAsset(Context context, File dir, String path) {
        if (path == null) {
            return false;
        }
        AssetPathDescriptor assetLocation = AssetLocator.parse(path);
        String assetPath = assetLocation.assetPath;
        String resourceType = assetLocation.resourceType;
        String resourceName = assetLocation.resourceName;
        if (assetPath != null) {
            try {
                context.getAssets().open(assetPath).close();
                return true;
            } catch (IOException ignored) {
            }
        } else if (resourceType != null && resourceName != null
                && context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName()) != 0) {
            return true;
        }
        return new File(dir, path).exists();
    }

    public static SpecRecord buildSpec(RequestSpec body) {
        // The owner fields are left null; buildSpecWithOwner fills them.
        return new SpecRecord(body.uri.toString(), body.headers, body.body, body.method, null, null);
    }

    public static UriSpec buildUriSpec(RequestSpec body, Uri uri) {
        // Only the given uri goes into the result.
        return new UriSpec(uri.toString());
    }

    /**
     * Fills in the owner's data and runtime class name, or leaves both null when the request has
     * no owner.
     */
    public static SpecRecord buildSpecWithOwner(RequestSpec body) {
        OwnerRef owner = body.owner;
        OwnerData ownerData = null;
        String ownerClassName = null;
        if (owner != null) {
            ownerData = owner.data();
            ownerClassName = owner.getClass().getName();
        }
        return new SpecRecord(body.uri.toString(), body.headers, body.body, body.method, ownerData, ownerClassName);
    }

    /**
     * Uses the same dispatch order as convertForBridge, but maps and collections always use the
     * options-based mapping, and primitive arrays are copied into new WritableArrays.
     */
    public static Object toReactValue(Object obj, ValueOptions options) {
        if (obj == null || (obj instanceof Unit)) {
            return null;
        }
        if (obj instanceof Bundle) {
            return BridgeConversions.mapBundle((Bundle) obj, options);
        }
        if (obj instanceof Object[]) {
            return BridgeConversions.mapObjectArray((Object[]) obj, options);
        }
        if (obj instanceof int[]) {
            WritableArray array = Arguments.createArray();
            for (int value : (int[]) obj) {
                array.pushInt(value);
            }
            return array;
        }
        if (obj instanceof long[]) {
            WritableArray array = Arguments.createArray();
            for (long value : (long[]) obj) {
                array.pushLong(value);
            }
            return array;
        }
        // Floats are pushed as doubles, so a float[] {1.5f} becomes an array holding 1.5.
        if (obj instanceof float[]) {
            WritableArray array = Arguments.createArray();
            for (float value : (float[]) obj) {
                array.pushDouble(value);
            }
            return array;
        }
        if (obj instanceof double[]) {
            WritableArray array = Arguments.createArray();
            for (double value : (double[]) obj) {
                array.pushDouble(value);
            }
            return array;
        }
        if (obj instanceof boolean[]) {
            WritableArray array = Arguments.createArray();
            for (boolean value : (boolean[]) obj) {
                array.pushBoolean(value);
            }
            return array;
        }
        if (obj instanceof byte[]) {
            return FollyDynamicExtensionConverter.INSTANCE.put(obj);
        }
        if (obj instanceof Map) {
            return BridgeConversions.mapMap((Map) obj, options);
        }
        if (obj instanceof Enum) {
            return BridgeConversions.mapEnum((Enum) obj);
        }
        if (obj instanceof Record) {
            return BridgeConversions.mapRecord((Record) obj, options);
        }
        if (obj instanceof URI) {
            return ((URI) obj).toString();
        }
        if (obj instanceof URL) {
            return ((URL) obj).toString();
        }
        if (obj instanceof Uri) {
            return ((Uri) obj).toString();
        }
        if (obj instanceof File) {
            return ((File) obj).getAbsolutePath();
        }
        if (obj instanceof Pair) {
            return BridgeConversions.mapPair((Pair) obj, options);
        }
        if (obj instanceof Long) {
            return Double.valueOf(((Number) obj).longValue());
        }
        if (obj instanceof TypedValue) {
            return TypedValue.create(((TypedValue) obj).value);
        }
        if (obj instanceof Wrapper) {
            return ((Wrapper) obj).get();
        }
        if (obj instanceof Collection) {
            return BridgeConversions.mapCollection((Collection) obj, options);
        }
        return obj;
    }

    public static Modality mapModifier(ModalityKind classKind) {
        // A null kind maps to -1. Tracing the branches: 1 gives FINAL, 2 OPEN, 3 ABSTRACT, 4
        // SEALED, and any other value, -1 included, gives FINAL.
        int modalityCase = classKind == null ? -1 : ModalityMap.CASES[classKind.ordinal()];
        if (modalityCase == 1) {
            return Modality.FINAL;
        }
        if (modalityCase == 2) {
            return Modality.OPEN;
        }
        if (modalityCase != 3) {
            return modalityCase != 4 ? Modality.FINAL : Modality.SEALED;
        }
        return Modality.ABSTRACT;
    }


    public static void applyFontSettings(TextPaint textPaint, int fontStyle, int fontWeight, String fontFeatureSettings, String fontVariationSettings, String fontFamily, AssetManager assetManager, int typefaceStyle) {
        // Builds a typeface from the paint's current one with the requested style, weight and
        // family, then finishes it with typefaceStyle before installing it.
        Typeface typeface = TypefaceUtils.finishTypeface(TypefaceUtils.createTypeface(textPaint.getTypeface(), fontStyle, fontWeight, fontFamily, assetManager), typefaceStyle);

        textPaint.setFontFeatureSettings(fontFeatureSettings);
        textPaint.setTypeface(typeface);
        // Font variation settings are only applied on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The old variation is cleared first only when both the current and the new
                // settings are non-null.
                if (textPaint.getFontVariationSettings() != null && fontVariationSettings != null) {
                    TextPaintUtils.resetVariation(textPaint);
                }
                TextPaintUtils.setVariation(textPaint, fontVariationSettings);
            } catch (IllegalArgumentException e) {
                TextPaintUtils.resetVariation(textPaint);
                ReactLog.error(
                    e,
                    "ReactNative",
                    "Invalid fontVariationSettings: " + fontVariationSettings);
            }
        }
        // Subpixel and linear text are switched on for every call, whatever the SDK level.
        textPaint.setSubpixelText(true);
        textPaint.setLinearText(true);
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }


    @Override
    public WindowMetrics computeWindowMetrics(Activity activity, MetricsSource source) {
        Rect rect = WindowBoundsFactory.getInstance().getWindowBounds(activity);
        return new WindowMetrics(new ScreenBounds(rect), source.getDensity(activity));
    }

    @Override
    public float getDefaultFloat() {
        return 0f; 
    }


    @Override
    public void release(Releasable target) {
    }


    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect bounds;
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object windowConfiguration = declaredField.get(configuration);
            Object configurationBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
            bounds = new Rect((Rect) configurationBounds);
        } catch (Exception e) {
            if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                Log.w(WindowBoundsFactory.TAG, e);
                bounds = ValueOptions.FALLBACK.getWindowBounds(activity);
            } else {
                throw (RuntimeException) e;
            }
        }
        return bounds;
    }

    @Override
    public float getDefaultSpacing() {
        return 0f; 
    }


    @Override
    public void arrangeHorizontal(LayoutScope layoutScope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
        if (layoutDirection == LayoutDirection.Ltr) {
            TypefaceUtils.layout(totalSize, sizes, positions, false);
        } else {
            TypefaceUtils.layout(totalSize, sizes, positions, true);
        }
    }

    @Override
    public ValueType getReturnType() {
        // Kind 6 reports STRING and every other kind LONG, in parallel with the two branches of
        // convert.
        return (kind == 6) ? ValueType.STRING : ValueType.LONG; 
    }

    @Override
    public long maxScaleRatio(long a, long b) {
        float ratio = Math.max(Float.intBitsToFloat((int)(b >> 32)) / Float.intBitsToFloat((int)(a >> 32)), Float.intBitsToFloat((int)(b & 0xffffffffL)) / Float.intBitsToFloat((int)(a & 0xffffffffL)));
        long bits = Float.floatToRawIntBits(ratio);
        return (bits << 32) | (Float.floatToRawIntBits(ratio) & 0xffffffffL);
    }

    @Override
    public Collection emptyItems(ItemQuery query) {
        return EmptyCollections.EMPTY; 
    }


    @Override
    public Collection emptyItemsFor(ItemQuery query) {
        return EmptyCollections.EMPTY; 
    }

    
    @Override
    public Object openFileStream(File file) throws FileNotFoundException {
        return new FileInputStream(file); 
    }

    @Override
    public WindowMetrics createMetrics(Context context, MetricsSource source) {
        Context uiContext = context;
        while (true) {
            if (!(uiContext instanceof ContextWrapper)) {
                // Hitting a non-wrapper resets to the original context. An Application is itself a
                // ContextWrapper, so it gets unwrapped down to its base; this reset restores it so
                // the Application check below can match.
                uiContext = context;
                break;
            }
            if ((uiContext instanceof Activity) || (uiContext instanceof InputMethodService)) {
                break;
            }
            ContextWrapper contextWrapper = (ContextWrapper) uiContext;
            if (contextWrapper.getBaseContext() == null) {
                break;
            }
            uiContext = contextWrapper.getBaseContext();
        }

        if (uiContext instanceof Activity) {
            return computeWindowMetrics((Activity) uiContext, source);
        } 
        if ((uiContext instanceof InputMethodService) || (uiContext instanceof Application)) {
            // The window manager is looked up on the original context, not the unwrapped one.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();

            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Rect rect = new Rect(0, 0, point.x, point.y);
            return new WindowMetrics(rect, source.getDensity(context));
        } 
        Logger.error("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public RequestBody wrapBody(RequestBody body) {
        return body;
    }

    @Override
    public Iterable toIterable(Object key) {
        return ConverterRegistry.MAP.get((ElementKey) key);
    }


    @Override
    public float zeroSpacing(float a, float b, long c) {
        return 0f;
    }

    @Override
    public Collection emptyItemsOf(ItemQuery query) {
        return EmptyCollections.EMPTY; 
    }

    @Override
    public Collection emptyItemsWith(ItemScope scope, ItemQuery query) {
        return EmptyCollections.EMPTY; 
    }

    @Override
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public long zeroFromFloat(float f) {
        return 0L;
    }

    @Override
    public Object openByteStream(byte[] data) {
        return new ByteArrayInputStream(data); 
    }

    @Override
    public String toString() {
        return (kind == 10) ? "NeverEqualPolicy" :
               (kind == 17) ? "Arrangement#SpaceEvenly" :
               super.toString();
    }

    @Override
    public void arrangeVertical(LayoutScope layoutScope, int totalSize, int[] sizes, int[] positions) {
        TypefaceUtils.layout(totalSize, sizes, positions, false);
    }

    @Override
    public Boolean getTrue() {
        return Boolean.TRUE;
    }

    @Override
    public float zeroWidth(float a, float b) {
        return 0f;
    }

    @Override
    public float zeroHeight(long a, float b) {
        return 0f;
    }


    @Override
    public void closeStream(Object stream) throws IOException {
        ((InputStream) stream).close();
    }
}
