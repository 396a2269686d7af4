// Stands in for android-gif-drawable's native library loading (libpl_droidsonroids_gif.so can't load on the JVM).
package stub.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.droidsonroids.gif.LibraryLoader;

/**
 * The decoder's natives are replaced by {@link ShadowGifInfoHandle}, so nothing is loaded.
 */
@Implements(LibraryLoader.class)
public class ShadowGifLibraryLoader {

    /**
     * Empty body, unlike the library, which loads its native decoder here.
     */
    @Implementation
    protected static void loadLibrary() {
    }
}
