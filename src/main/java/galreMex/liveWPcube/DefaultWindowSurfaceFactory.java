/*
 * Creates and destroys EGL window surfaces for a native window, using the surface factory
 * interface from the wallpaper service package. Creation keeps trying until it gets a surface or
 * the thread is interrupted.
 */
package galreMex.liveWPcube;

import love3d.liveWPcube.EGLWindowSurfaceFactory;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	 public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
	            EGLConfig config,Object nativeWindow) {
	        EGLSurface result = null;
	        // Keeps retrying every 10 ms until a surface is made; any exception is swallowed, and an
	        // interrupt ends the retries with null.
	        while (result == null) {
	        	try {
	                // 创建一个EGL的绘图表面.
	                result = egl.eglCreateWindowSurface(display, config, nativeWindow,
	                        null);
	            } catch (Throwable t) {
	            }
	            if (result == null) {
	                // 等待一会然后重试，直到创建成功为止.
	            	try {
	                    Thread.sleep(10);
	                } catch (InterruptedException ex) {
	                    // Setting the interrupt flag again lets the caller see the interruption,
	                    // and the null return tells it no surface was made.
	                    Thread.currentThread().interrupt();
	                    return null;
	                }
	            }
	        }
	        return result;
	    }
	    public void destroySurface(EGL10 egl, EGLDisplay display,
	            EGLSurface surface) {
	        // Releases a surface made by createWindowSurface on the same display.
	        egl.eglDestroySurface(display, surface);
	    }

}
