/*
 * Draws a textured cube in front of a textured background quad with the fixed-function OpenGL ES
 * 1.0 pipeline, and serves as the wallpaper's renderer. Settings are read from the static fields
 * of AppConstant.MyPreference, which also carry the isMounted flag that makes onDrawFrame rerun
 * init on the GL thread. init builds the cube's vertex, normal and texture-coordinate buffers from
 * the configured size. It then loads each face and background bitmap through a chain of fallbacks
 * (saved path, first file in a directory, built-in image) and uploads them into the textures
 * array. Each frame sets the camera, draws the cube rotated by touch angles or by accumulated
 * automatic angles, and then draws the background quad behind it.
 */
package priteRo.liveWPcube;

import love3d.liveWPcube.GLWallpaperService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CubeRenderer implements GLWallpaperService.Renderer {
	Context context;
	FloatBuffer cubeBuff;
	FloatBuffer texBuff;
	FloatBuffer normBuff;
	float[] box;
	// 当触屏旋转时的角度值
	public float mAngleX = 0;
	public float mAngleY = 0;
	public float dxspeed; // x轴速度
	public float dyspeed; // y轴速度
	/**
	 * Half of this value is the cube's half-edge. It starts at 1, so the norms and texCoords
	 * initialised from it below keep unit values. init replaces it with the configured size before
	 * box is built.
	 */
	private float one=1.0f;

	Bitmap[] bmp;
	Bitmap bgbmp;
	public char[] chars;

	/**
	 * Rotation axes for automatic spin, one digit per character of the degree preference. "1010"
	 * gives {1,0,1,0}, so both rotations in drawCube turn about the x axis.
	 */
	public int[] degrees= new int[4];
	/**
	 * Texture names: indices below cubeFace hold the cube faces, and index 6 holds the background.
	 */
	private int[] textures = new int[7];

	float lightAmbient[] = { 0.3f, 0.3f, 0.3f, 1.0f };// 环境光
	float lightDiffuse[] = { 1.0f, 1.0f, 1.0f, 1.0f };// 散射光
	float[] lightPos = { -1.0f, 0.0f, 2.0f, 0.0f };// 光源位置

	//盒子参数
	float[] norms = { 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,one,
			0.0f, 0.0f, one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,0.0f,
			-one, 0.0f, 0.0f, -one, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,0.0f,
			one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, 0.0f, one,0.0f,0.0f,
			one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, -one,0.0f,
			0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f };
	/**
	 * Two coordinates per cube vertex, in the same four-vertices-per-face order as box and norms,
	 * so index i*4 lines up across all three buffers.
	 */
	float[] texCoords = { 0.0f, one, one, one, 0.f, 0.0f, one,0,
			one, one, one, 0.0f, 0.0f, one,0, 0.0f, one, one, one, 0.0f, 0.0f, one,0,
			0.0f, one, one, one, 0.0f, 0.0f,one,0, 0.0f, 0.0f, one, one, one, 0.0f, 0.0f, one,0,
			0.0f, 0.0f, 0.0f, one, one, 0.0f, one, one };


	protected FloatBuffer vertexBuffer;
	protected ShortBuffer indexBuffer;
	private FloatBuffer normalBuffer;
	private FloatBuffer textureBuffer;
	/**
	 * Background quad with corners at z = 0 spanning -1..1 in x and y, drawn through indices as
	 * two triangles.
	 */
	protected float vertices[] = { -1, -1, 0, 1, -1, 0, -1, 1, 0, 1, 1, 0, };
	private float texture[] = { 0, 1, 1, 1, 0, 0, 1, 0, };
	private float normals[] = { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, };
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };
	// 自动旋转时累计的旋转角度
	float xrot = 0.0f;
	float yrot = 0.0f;

	/**
	 * Direct buffer in native byte order at 4 bytes per float, as glVertexPointer and similar
	 * calls require. For example, 72 floats take 288 bytes. The position is reset to 0 so GL reads
	 * from the first element.
	 */
	public FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);// 4由float32的字节决定
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

	private void setBoxSize() {
		// 24 vertices, four per face in triangle-strip order. The faces run z+, z-, x-, x+, y+,
		// y-, matching norms. With cube_size 2 every coordinate is ±1.
		box = new float[] {

		-one / 2f, -one / 2f, one / 2f, one / 2f, -one / 2f, one / 2f,
				-one / 2f, one / 2f, one / 2f, one / 2f, one / 2f, one / 2f,

				-one / 2f, -one / 2f, -one / 2f, -one / 2f, one / 2f, -one / 2f,
				one / 2f, -one / 2f, -one / 2f, one / 2f, one / 2f, -one / 2f,

				-one / 2f, -one / 2f, one / 2f, -one / 2f, one / 2f, one / 2f,
				-one / 2f, -one / 2f, -one / 2f, -one / 2f, one / 2f, -one / 2f,

				one / 2f, -one / 2f, -one / 2f, one / 2f, one / 2f, -one / 2f,
				one / 2f, -one / 2f, one / 2f, one / 2f, one / 2f, one / 2f,

				-one / 2f, one / 2f, one / 2f, one / 2f, one / 2f, one / 2f,
				-one / 2f, one / 2f, -one / 2f, one / 2f, one / 2f, -one / 2f,

				-one / 2f, -one / 2f, one / 2f, -one / 2f, -one / 2f, -one / 2f,
				one / 2f, -one / 2f, one / 2f, one / 2f, -one / 2f, -one / 2f };
	}

	/**
	 * The context is used only to open the built-in raw image resources.
	 */
	public CubeRenderer(Context context) {
		this.context = context;

	}

	/**
	 * Must run on the GL thread with a current context. It is called from onSurfaceCreated and
	 * again from onDrawFrame after a remount.
	 */
	protected void init(GL10 gl) {
		//分别获取所有图片
		Bitmap bitmap;
		bmp = new Bitmap[AppConstant.MyPreference.cubeFace];
		// 设置背景
		setBG();
		dxspeed=AppConstant.MyPreference.dxspeed;
		dyspeed=AppConstant.MyPreference.dyspeed;
		// 设置盒子大小
		one=AppConstant.MyPreference.cube_size;
		setBoxSize();

		// 将设定值赋值给变量
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		// Axes are parsed only in automatic mode. Each character is read as a single digit, so a
		// non-digit character throws NumberFormatException.
		if (!AppConstant.MyPreference.isTouchRotate) {// 如果不是触屏旋转
			chars = AppConstant.MyPreference.degree.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));//将char转换为int存入degrees中
			}
		}

		try {
			InputStream rawImage = null;
			// 如果使用单一贴图
			if (AppConstant.MyPreference.isSingle) {
				// In single mode the same path is decoded once per face. Each face therefore gets
				// its own Bitmap, and recycling one after upload leaves the others intact.
				for (int j = 0; j < AppConstant.MyPreference.cubeFace; j++) {//所有得图都用一个

					bitmap = getBitmap(AppConstant.SaveInfo.allPath);
					// Fallback chain: the saved path, then the first entry of CUBE_DIR, then the
					// built-in sky image.
					if(bitmap==null){//如果这幅图没起作用就
						File dir = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] files = dir.listFiles();// 取得其下的所有图片
						// listFiles returns null when the directory does not exist or cannot be
						// read, which also leads to the built-in image.
						if(files!=null){
						if (files.length > 0) {// 有图就取图
							FileInputStream fis = null;
							try {
								fis = new FileInputStream(files[0]);
								// If decoding fails or the stream throws, bitmap stays null, and
								// the face's texture is later bound without any image.
								bitmap = BitmapFactory.decodeStream(fis);
								fis.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							// 如果这幅图没起作用且目录中也没有图片就用默认图
							rawImage = context.getResources().openRawResource(
									R.drawable.sky);
							bitmap = BitmapFactory.decodeStream(rawImage);
							rawImage.close();
						}
						}else{
							 rawImage = context.getResources()
										.openRawResource(R.drawable.sky);// 如果都没有就用默认图
								bitmap = BitmapFactory.decodeStream(rawImage);
								rawImage.close();
						}
					}
					bmp[j] = bitmap;
				}
			} else {// 使用各自得贴图
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {//获取六张不同的图

					bitmap = getBitmap(AppConstant.SaveInfo.facePath[i]);
					if(bitmap==null){
						File dir = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] files = dir.listFiles();// 取得其下的所有图片
						if(files!=null){
						if (files.length > 0) {// 有图就取图

							FileInputStream fis = null;
							try {
								fis = new FileInputStream(files[0]);
								bitmap = BitmapFactory.decodeStream(fis);
								fis.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							// 如果这幅图没起作用且目录中也没有图片就用默认图
							rawImage = context.getResources().openRawResource(
									R.drawable.sky);
							bitmap = BitmapFactory.decodeStream(rawImage);
							rawImage.close();
						}
						}else{
							 rawImage = context.getResources()
										.openRawResource(R.drawable.sky);// 如果都没有就用默认图
								bitmap = BitmapFactory.decodeStream(rawImage);
								rawImage.close();
						}
					}
					bmp[i] = bitmap;

				}
			}
			//如果后图没起作用且目录中也没有图片就用默认图
			bitmap = getBitmap(AppConstant.SaveInfo.bgPath);
		
			// The background uses the same fallback chain, with BG_DIR and the built-in sky_bg
			// image.
			if(bitmap==null){//如果这幅图没起作用就
				File dir = new File(AppConstant.SaveInfo.BG_DIR);
				File[] files = dir.listFiles();// 取得其下的所有图片
				if(files!=null){
				if (files.length > 0) {// 有图就取图
					FileInputStream fis = null;
					try {
						fis = new FileInputStream(files[0]);
						bitmap = BitmapFactory.decodeStream(fis);
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					InputStream bgInput = context.getResources().openRawResource(
							R.drawable.sky_bg);
					bitmap = BitmapFactory.decodeStream(bgInput);
					bgInput.close();
				}
				}else{
					InputStream bgInput = context.getResources().openRawResource(
							R.drawable.sky_bg);
					bitmap = BitmapFactory.decodeStream(bgInput);
					bgInput.close();

				}
			}
			bgbmp = bitmap;
			if (rawImage != null) {
				rawImage.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		//以下是一些设置
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Deleting the old names before generating new ones frees the textures made by an earlier
		// init when it reruns after a remount.
		gl.glDeleteTextures(7, textures, 0);
		// 材质生成部份
		gl.glGenTextures(7, textures, 0);// 生成材质

		// After texImage2D the pixels live in the GL texture, so each Bitmap is recycled to free
		// its memory.
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			// 立方体六个面的纹理
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			if (bmp[i] != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				bmp[i].recycle();

			}
		}

		// 背景的纹理
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		if (bgbmp != null) {
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}

		// 设置材质过滤
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		// Together with the call above, this acts on the texture bound last, textures[6],
		// switching it from nearest to linear filtering.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		// 透视校正
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		// 打开深度测试
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// 开启面剔除
		gl.glEnable(GL10.GL_CULL_FACE);

		// 设置深度缓存
		gl.glClearDepthf(1.0f);
		// 设置深度比较函数
		gl.glDepthFunc(GL10.GL_LEQUAL);

		// 平滑着色
		gl.glShadeModel(GL10.GL_SMOOTH);

	}

	private void setBG() {
		// Builds the background buffers. The index buffer uses 2 bytes per short value.
		vertexBuffer = makeFloatBuffer(vertices);
		// Init the buffer for the indices
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		// Init the buffer for the normals
		normalBuffer = makeFloatBuffer(normals);
		// Init the buffer for the texture coordinates
		textureBuffer = makeFloatBuffer(texture);
	}

	/**
	 * A new surface means a new GL context, so buffers and textures are rebuilt here.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The aspect ratio keeps the projection undistorted. For example, 1080x1920 gives 0.5625.
		gl.glViewport(0, 0, width, height);

		// 透视投影
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f,
				10.0f);
	}

	public void onDrawFrame(GL10 gl) {

		// The flag is set elsewhere so that images are reloaded on the GL thread, and it is
		// cleared before they are reloaded, so a request made meanwhile is kept.
		if (AppConstant.MyPreference.isMounted) {//SD卡状态重新获取SD卡内容
			AppConstant.MyPreference.isMounted = false;
			init(gl);

		}

		// 清空屏幕
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);// 模型视角
		gl.glLoadIdentity();

		// The eye is at z = 3 looking at the origin with y up, so the cube centred at the origin
		// faces the viewer.
		GLU.gluLookAt(gl, 0, 0, 3, 0, 0, 0, 0, 1, 0);

		// 绘制立方体
		gl.glPushMatrix();
		// Push and pop keep the cube's rotations from carrying over into the background transform.
		drawCube(gl);
		gl.glPopMatrix();

		// 绘制背景图片
		gl.glPushMatrix();
		// The quad's ±1 corners become ±2 at z = -2, which is 5 units from the eye. At a 45° field
		// of view the visible half-height there is 5·tan 22.5° ≈ 2.07, so the quad covers about
		// 97% of the view's height.
		gl.glTranslatef(0, 0, -2f);
		gl.glScalef(2.0f, 2.0f, 1.0f);
		drawBG(gl, 6);
		gl.glPopMatrix();

	}

	// 绘制立方体
	public void drawCube(GL10 gl) {
		
		// 触屏旋转过程
				if (AppConstant.MyPreference.isTouchRotate) {
					// Angles are in degrees. The axis (0, 2, 0) is normalised by glRotatef, so it
					// turns about y. Nothing in this class writes mAngleX or mAngleY.
					gl.glRotatef(mAngleY, 1.0f, 0f, 0f);// 绕x轴旋转
					gl.glRotatef(mAngleX, 0f, 2.0f, 0f);// 绕y轴旋转
				} else {
					// 若要旋转则取非零角度
					if ((dxspeed != 0 && dyspeed == 0
							&& AppConstant.MyPreference.degree.equals("1010"))
							|| (dyspeed != 0 && dxspeed == 0 && AppConstant.MyPreference.degree
									.equals("0101"))) {//moving x y
					} else {//moving x y z
						
						// Reached unless only dxspeed is nonzero with axes "1010", or only dyspeed
						// is nonzero with "0101". In those two cases the cube is drawn unrotated.
						gl.glRotatef(xrot, degrees[0], degrees[1], 0f);// 绕所选轴旋转
						gl.glRotatef(yrot, degrees[2], degrees[3], 0f);// 绕所选轴旋转

					}
					// The angles advance every frame whichever branch ran. For example, a speed of
					// 5 adds 0.5° per frame, so a full turn takes 720 frames.
					xrot = xrot + dxspeed / 10;
					yrot = yrot + dyspeed / 10;

				}
				

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);// 启用顶点
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);// 启用纹理
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);// 启用法线

		// With face culling enabled in init, only counter-clockwise (outward-facing) triangles are
		// drawn.
		gl.glFrontFace(GL10.GL_CCW);// 逆时针

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);

		// 三角形绘制过程
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			// Face i starts at vertex i*4 in the shared buffers and uses textures[i].
			drawCubeEach(gl, i * 4, i);// 绘制六个平面

		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);// 禁用
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

	// 绘制立方体的一个面（三角形带）
	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		gl.glEnable(GL10.GL_BLEND);
		// Source colour is multiplied by its alpha and the framebuffer colour is discarded, so
		// transparent texels come out dark rather than see-through.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ZERO);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

		// A strip of four vertices forms the face's two triangles.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);

	}

	// 绘制背景
	public void drawBG(GL10 gl, int textureIndex) {
		// The background texture was uploaded into textures[6] by init.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		// Set-up the front face
		gl.glFrontFace(GL10.GL_CCW);
		// Point to our buffers
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Draw the triangles
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

	/**
	 * Returns null when the path is null, the file is missing, the stream throws, or the data
	 * cannot be decoded. Callers then fall back to other sources.
	 */
	private Bitmap getBitmap(String path) {
		Bitmap bitmap = null;
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(file);
					bitmap = BitmapFactory.decodeStream(fis);
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
}
