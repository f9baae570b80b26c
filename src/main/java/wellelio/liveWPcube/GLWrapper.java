/*
 * Declares a single hook that takes a GL object and returns one to use in its place.
 */
package wellelio.liveWPcube;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {

    
    GL wrap(GL gl);
}
