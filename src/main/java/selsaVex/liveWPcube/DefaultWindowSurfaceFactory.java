package selsaVex.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An EGL helper class.
 */
class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

	/**
	 * Blocks until a surface is created, retrying every 10 ms; if creation keeps failing, it returns
	 * null only once the thread is interrupted.
	 */
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
		EGLSurface result = null;

		try {
			result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
		} catch (Throwable t) {
			// Ignored; creation is retried below.
		}
		// Try again later.
		while (result == null) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
			try {
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			} catch (Throwable t) {
			}
		}
		return result;
	}

	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}
}
