/*
 * Lets a caller choose how an EGL rendering context is created for a display and configuration,
 * and how it is later destroyed.
 */
package dalnevo.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An interface for customizing the eglCreateContext and eglDestroyContext calls.
 */
interface EGLContextFactory {
	EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
