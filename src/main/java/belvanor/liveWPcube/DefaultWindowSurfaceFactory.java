package belvanor.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
			EGLConfig config, Object nativeWindow) {

		EGLSurface result = null;
		// Keeps retrying every 10 ms until a surface is made; an exception leads to another
		// attempt, and an interrupt returns null with the thread's interrupt status kept.
		while (result == null) {
			try {

				try {
					result = egl.eglCreateWindowSurface(display, config,
							nativeWindow, null);
				} catch (Throwable e) {
				}

				if (result == null) {

					Thread.sleep(10);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
		return result;
	}

	public void destroySurface(EGL10 egl, EGLDisplay display,
			EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}

}
