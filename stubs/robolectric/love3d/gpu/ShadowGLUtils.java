/*
 * Part of the GPU stand-in for tests (see ShadowEglHelper): records the colour of the first pixel
 * of each bitmap uploaded as a texture, in upload order, instead of handing it to a GPU, and runs a
 * test's action at the next upload, while a reload is under way.
 */
package love3d.gpu;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class ShadowGLUtils {
    public static final List<Integer> uploads = Collections.synchronizedList(new ArrayList<>());
    public static volatile Runnable duringNextUpload;

    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        // Unlike GLUtils.texImage2D, no texture receives the pixels.
        uploads.add(bitmap.getPixel(0, 0));
        Runnable action = duringNextUpload;
        duringNextUpload = null;
        if (action != null) {
            action.run();
        }
    }
}
