/*
 * Declares paired callbacks that create an EGL context from a chosen configuration and later
 * destroy that context on the same display.
 */
package wellelio.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLContextFactory {
	EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);
	
	void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
