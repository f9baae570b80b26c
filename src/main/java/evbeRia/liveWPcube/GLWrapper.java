/*
 * Contract for wrapping a GL interface and returning the GL to use instead.
 */
package evbeRia.liveWPcube;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {
	GL wrap(GL gl);
}
