package priteRo.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
			EGLConfig config, Object nativeWindow) {
		EGLSurface result = null;
		// Keeps retrying, pausing 10 ms between attempts, so the call blocks until a surface is
		// created or the thread is interrupted; exceptions count as failed attempts.
		while (result == null) {
			try {
				result = egl.eglCreateWindowSurface(display, config,
						nativeWindow, null);
			} catch (Throwable t) {
			}
			// 暂停10毫秒并重新创建表面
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
