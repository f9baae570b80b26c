package galreMex.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the EGLConfig used when the context and surface are created.
 */
interface EGLConfigChooser {
	/**
	 * 在给定的EGLDisplay下找到一个合适的EGLConfig结构
	 * 
	 * @param egl
	 *            已经初始化好的EGL类对象
	 * @param display
	 *            EGL类对象与OpenGLES交互时需要的参数
	 * @return The {@link EGLConfig} configuration to use.
	 */
	EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);

}
