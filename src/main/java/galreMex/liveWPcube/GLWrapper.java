package galreMex.liveWPcube;

import javax.microedition.khronos.opengles.GL;

/**
 * A hook that can replace the GL object used for rendering.
 */
interface GLWrapper {

	/**
	 * 从提供的GL结构封装一个新的GL结构
	 * <p>
	 * 如果该实现不想封装或者从新的GL里返回提供的结构，则返回的结构有可能会被忽略. <code>gl</code>
	 * 参数可能没有封装过，也有可能是之前已经被封装过无数次
	 * 
	 * @return 与渲染一致性一起使用的封装结构.
	 */
	GL wrap(GL gl);
}
