package evbeRia.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

	/**
	 * Keeps trying until EGL returns a surface, so this call blocks for as long as creation fails,
	 * unless the thread is interrupted, which returns null.
	 */
	class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

		@Override
		public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
				EGLConfig config, Object nativeWindow) {
			EGLSurface result = null;
			// Retry every 10 ms until the surface can be created
			while (result == null) {
				try {
					result = egl.eglCreateWindowSurface(display, config,
							nativeWindow, null);
				} catch (Throwable th) {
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

		@Override
		public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
			egl.eglDestroySurface(display, surface);
		}
	}
