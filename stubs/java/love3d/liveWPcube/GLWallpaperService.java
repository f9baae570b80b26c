/*
 * A small working replacement for the GLWallpaperService library (no registry serves it), written
 * from its callers and the EGL interfaces beside it: a wallpaper engine that hands its surface to
 * a GL thread, which draws the renderer's frames while the wallpaper is shown. Every EGL call sits
 * in EglHelper.
 */
package love3d.liveWPcube;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public class GLEngine extends Engine {
        private GLThread glThread;

        public void setRenderer(Renderer renderer) {
            glThread = new GLThread(renderer, new EglHelper(new DepthConfigChooser(),
                    new DefaultContextFactory(), new DefaultWindowSurfaceFactory()));
            glThread.start();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            glThread.setPaused(!visible);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            glThread.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            glThread.surfaceChanged(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            glThread.surfaceDestroyed();
        }

        @Override
        public void onDestroy() {
            glThread.requestExitAndWait();
        }
    }

    /** Chooses a configuration with a depth buffer, which the renderer's depth test needs. */
    static class DepthConfigChooser implements EGLConfigChooser {
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            EGLConfig[] configs = new EGLConfig[1];
            egl.eglChooseConfig(display, new int[] { EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE },
                    configs, 1, new int[1]);
            return configs[0];
        }
    }

    static class DefaultContextFactory implements EGLContextFactory {
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);
        }

        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * Sets up EGL once a surface exists, then draws frame after frame while the wallpaper is shown;
     * EGL is released when the surface goes and when the thread ends. The surface going and the
     * engine's end both interrupt the thread, so a surface creation under way stops retrying.
     */
    static class GLThread extends Thread {
        private final Renderer renderer;
        private final EglHelper egl;
        private SurfaceHolder holder;
        private GL10 gl;
        private int width;
        private int height;
        private boolean sizeChanged;
        private boolean paused = true;
        private boolean done;

        GLThread(Renderer renderer, EglHelper egl) {
            this.renderer = renderer;
            this.egl = egl;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    boolean created = false;
                    boolean resized;
                    int w;
                    int h;
                    synchronized (this) {
                        while (true) {
                            if (done) {
                                return;
                            }
                            if (holder == null && gl != null) {
                                releaseEgl();
                            }
                            // an interrupt lets the caller that sent it take the lock first
                            if (holder != null && !paused && width > 0 && !interrupted()) {
                                break;
                            }
                            try {
                                wait();
                            } catch (InterruptedException e) {
                            }
                        }
                        if (gl == null) {
                            egl.start();
                            gl = egl.createSurface(holder);
                            if (gl == null) {
                                egl.finish();
                                continue;
                            }
                            created = true;
                        }
                        resized = sizeChanged;
                        sizeChanged = false;
                        w = width;
                        h = height;
                    }
                    if (created) {
                        renderer.onSurfaceCreated(gl, egl.config);
                    }
                    if (created || resized) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    // Frames are drawn back to back; the library's GLEngine also has a render mode
                    // that draws only on requestRender, which this stub lacks.
                    renderer.onDrawFrame(gl);
                    egl.swap();
                }
            } finally {
                synchronized (this) {
                    if (gl != null) {
                        releaseEgl();
                    }
                }
            }
        }

        private void releaseEgl() {
            egl.destroySurface();
            egl.finish();
            gl = null;
            notifyAll();
        }

        synchronized void surfaceCreated(SurfaceHolder holder) {
            this.holder = holder;
            notifyAll();
        }

        synchronized void surfaceChanged(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            notifyAll();
        }

        /** Returns once the GL thread has let go of the surface. */
        void surfaceDestroyed() {
            interrupt();
            synchronized (this) {
                holder = null;
                notifyAll();
                while (gl != null && isAlive()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        synchronized void setPaused(boolean paused) {
            this.paused = paused;
            notifyAll();
        }

        void requestExitAndWait() {
            interrupt();
            synchronized (this) {
                done = true;
                notifyAll();
            }
            try {
                join();
            } catch (InterruptedException e) {
            }
        }
    }
}

/** Holds every EGL call of the GL thread. */
class EglHelper {
    private final EGLConfigChooser configChooser;
    private final EGLContextFactory contextFactory;
    private final EGLWindowSurfaceFactory surfaceFactory;
    /** Wraps each GL object before the renderer gets it, when set. */
    GLWrapper wrapper;
    EGLConfig config;
    private EGL10 egl;
    private EGLDisplay display;
    private EGLContext context;
    private EGLSurface surface;

    EglHelper(EGLConfigChooser configChooser, EGLContextFactory contextFactory,
            EGLWindowSurfaceFactory surfaceFactory) {
        this.configChooser = configChooser;
        this.contextFactory = contextFactory;
        this.surfaceFactory = surfaceFactory;
    }

    void start() {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        config = configChooser.chooseConfig(egl, display);
        context = contextFactory.createContext(egl, display, config);
    }

    GL10 createSurface(SurfaceHolder holder) {
        surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
        if (surface == null) {
            return null; // interrupted
        }
        egl.eglMakeCurrent(display, surface, surface, context);
        GL gl = context.getGL();
        // The library sets this through GLEngine.setGLWrapper; nothing here sets it, so it stays
        // null.
        if (wrapper != null) {
            gl = wrapper.wrap(gl);
        }
        return (GL10) gl;
    }

    void swap() {
        egl.eglSwapBuffers(display, surface);
    }

    void destroySurface() {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        surfaceFactory.destroySurface(egl, display, surface);
        surface = null;
    }

    void finish() {
        contextFactory.destroyContext(egl, display, context);
        egl.eglTerminate(display);
        context = null;
    }
}
