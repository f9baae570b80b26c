/*
 * The GPU stand-in for tests. EGL cannot load under Robolectric, so this shadow replaces the
 * methods of the GLWallpaperService replacement's EglHelper: it does no EGL, hands the renderer a
 * GL10 that records every call and hands out texture names, and lets swap() take about one display
 * frame, as a real swap does.
 */
package love3d.gpu;

import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "love3d.liveWPcube.EglHelper")
public class ShadowEglHelper {
    /** Each GL10 call and each EGL step, as its name followed by its arguments. */
    public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());
    /** The texture names generated and not yet deleted. */
    public static final Set<Integer> textures = Collections.synchronizedSet(new HashSet<>());
    private static int lastTexture;

    private static void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        if (args != null) {
            call.addAll(Arrays.asList(args));
        }
        calls.add(call);
    }

    @Implementation
    protected void start() {
        record("start");
    }

    @Implementation
    protected GL10 createSurface(SurfaceHolder holder) {
        record("createSurface");
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    record(method.getName(), args);
                    if (method.getName().equals("glGenTextures")) {
                        for (int i = 0; i < (int) args[0]; i++) {
                            ((int[]) args[1])[(int) args[2] + i] = ++lastTexture;
                            textures.add(lastTexture);
                        }
                    } else if (method.getName().equals("glDeleteTextures")) {
                        for (int i = 0; i < (int) args[0]; i++) {
                            textures.remove(((int[]) args[1])[(int) args[2] + i]);
                        }
                    }
                    return null;
                });
    }

    @Implementation
    protected void swap() {
        record("swap");
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected void destroySurface() {
        record("destroySurface");
    }

    @Implementation
    protected void finish() {
        record("finish");
    }
}
