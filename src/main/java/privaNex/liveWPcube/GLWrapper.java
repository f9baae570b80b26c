/*
 * Wraps a GL interface, returning the GL to use in its place.
 */
package privaNex.liveWPcube;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {
    GL wrap(GL gl);
}
