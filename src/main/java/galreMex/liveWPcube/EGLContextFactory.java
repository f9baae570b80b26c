package galreMex.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates and destroys the EGL context; destroyContext receives the context that createContext
 * returned.
 */
interface EGLContextFactory {
	/**
	 * 创建一个上下文
	 * 
	 * @param egl
	 *            已经初始化好的EGL类对象
	 * @param display
	 *            EGL类对象与OpenGLES交互时需要的参数
	 * @param eglConfig
	 *            与EGLContext所使用的config配置
	 * @return 创建好的EGLContext.
	 */
	EGLContext createContext(EGL10 egl, EGLDisplay display,
			EGLConfig eglConfig);

	void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
