package priteRo.liveWPcube;

import javax.microedition.khronos.opengles.GL;

/**
 * Hook for placing a wrapper around the GL object passed to the renderer.
 */
interface GLWrapper {
	/**
	 * 用该方法来包装an OpenGL ES implementation
	 * 
	 * @param gl
	 *            原始的没经包装的GL
	 * @return 已经包装的GL
	 */
	GL wrap(GL gl);

}
