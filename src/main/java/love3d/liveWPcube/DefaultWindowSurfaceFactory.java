package love3d.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    /**
     * Loops until a surface is created, sleeping 10 ms between attempts; exceptions are ignored,
     * and an interrupt ends the loop with null, keeping the thread's interrupt status.
     */
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow) {
        EGLSurface result = null;
        // retry until a surface can be created
        while (result == null) {
            try {
                result = egl.eglCreateWindowSurface(display, config, nativeWindow,
                        null);
            } catch (Throwable t) {
            }
            if (result == null) {
            	try {
        			Thread.sleep(10);
        		} catch (InterruptedException e) {
        			Thread.currentThread().interrupt();
        			return null;
        		}
            }
        }
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
