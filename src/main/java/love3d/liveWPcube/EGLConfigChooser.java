/*
 * Picks one EGLConfig for an EGL display; the implementation decides the selection rules.
 */
package love3d.liveWPcube;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {
    
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
