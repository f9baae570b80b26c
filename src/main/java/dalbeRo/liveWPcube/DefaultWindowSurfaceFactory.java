/*
 * Creates the EGL window surface for a native window and destroys it again; creation blocks the
 * calling thread until it succeeds or the thread is interrupted.
 */
package dalbeRo.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

	@Override
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object window) {
		EGLSurface result = null;
		// Keep retrying until a surface is created or the thread is interrupted, pausing briefly
		// between attempts
		while (result == null) {
			try {
				// Exceptions from creation are swallowed and count as a failed attempt.
				result = egl.eglCreateWindowSurface(display, config, window, null);
			} catch (Throwable t) {
			}
			if (result == null) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the caller can still see it; the null return
					// means no surface was made.
					Thread.currentThread().interrupt();
					return null;
				}
			}
		}
		return result;
	}

	@Override
	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}

}
