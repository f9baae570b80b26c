/*
 * Lets a caller choose the EGLConfig that a surface on a display is created with.
 */
package priteRo.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {
	/**
	 * 选择一个Config来配置表面
	 */
	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);

}
