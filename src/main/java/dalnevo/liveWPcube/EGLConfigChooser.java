package dalnevo.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Implementations may return null, so callers must check before creating a surface or context.
 */
interface EGLConfigChooser {
	/**
	 * Choose a configuration. Can return null if no configuration
	 * fits.
	 *
	 * @return A configuration that fits the desired traits or null
	 */
	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
