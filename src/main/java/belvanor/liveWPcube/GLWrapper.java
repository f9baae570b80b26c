/*
 * Declares a hook that receives a GL and returns one to use instead.
 */
package belvanor.liveWPcube;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {

	GL wrap(GL gl) ;
	
}
