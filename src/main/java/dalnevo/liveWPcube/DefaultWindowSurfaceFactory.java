package dalnevo.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

// 창 표면이 만들어질 때까지 다시 시도한다.
class DefaultWindowSurfaceFactory implements
		EGLWindowSurfaceFactory {

	/**
	 * Retries every 10 ms until a surface is returned, ignoring errors. An interrupt ends the
	 * retries and returns null, keeping the thread's interrupt status.
	 */
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
			EGLConfig config, Object nativeWindow) {

		EGLSurface result = null;

		do {
			try {
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			} catch (Throwable t) {
				// Creation can fail while the surface is being torn down; ignore and retry.
			} finally {
				if (result == null) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return null;
					}
				}
			}
		} while (result == null);
		return result;
	}

	public void destroySurface(EGL10 egl, EGLDisplay display,
			EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}

}
