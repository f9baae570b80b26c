package dalbeRo.liveWPcube;

import javax.microedition.khronos.opengles.GL;

/**
 * Lets a caller put its own GL object in place of the one passed in, for example to add logging.
 */
interface GLWrapper {
	/**
	 * Wraps a gl interface in another gl interface.
	 * @param gl a GL interface that is to be wrapped.
	 * @return either the input argument or another GL object that wraps the
	 *         input argument.
	 */
	GL wrap(GL gl);
}
