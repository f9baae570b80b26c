/*
 * Draws a textured, lit cube in front of a textured background square with OpenGL ES 1.x, as the
 * renderer for the wallpaper service. init loads the face images and one background image, uploads
 * them into the seven texture names (face i uses slot i, the background uses slot 6), builds the
 * vertex buffers and sets the fixed GL state. onSurfaceCreated runs init, and onDrawFrame runs it
 * again whenever the shared isMounted flag is set. Each frame then draws the cube, turned either
 * by touch angles or by accumulated auto-rotation, followed by the background pushed back and
 * enlarged. Sizes, speeds, modes and image paths all come from static fields of
 * AppConstant.MyPreference and AppConstant.SaveInfo.
 */
package galreMex.liveWPcube;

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
	/**
	 * norms and texCoords are built when the object is constructed, while this is still 1.0; init
	 * later replaces it with cube_size before setBoxSize, so only the box vertices scale with the
	 * chosen size.
	 */
	private float one = 1.0f;// 设置小方块的边长
	/**
	 * Touch-mode angles in degrees, set from outside this class: mAngleY turns the cube about the
	 * x axis and mAngleX about the y axis.
	 */
	public float mAngleX, mAngleY;
	protected ShortBuffer indexBuffer;
	/**
	 * Per-frame speeds: each frame adds a tenth of these to xrot and yrot, so a speed of 5 adds
	 * 0.5 degrees.
	 */
	public float dxspeed;
	public float dyspeed;
	/**
	 * Axis digits parsed from the degree preference: slots 0 and 1 give the x and y parts of the
	 * axis for xrot, and slots 2 and 3 the axis for yrot, so "1010" turns both angles about the x
	 * axis.
	 */
	public int degrees[] = new int[4];
	public char[] chars;

	Bitmap[] bmp;
	Bitmap bgbmp;
	/**
	 * Slots 0 to 5 hold the face textures in box face order; slot 6 is always the background.
	 */
	private int[] textures = new int[7];// 存储6个面和背景的纹理
	Context context;

	public CubeRenderer(final Context context) {
		this.context = context;
	}

	float[] lightAmbient = new float[] { 0.3f, 0.3f, 0.3f, 1.0f };// 设置基本亮度
	float[] lightDiffuse = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };// 设置漫射光的亮度
	float[] lightPos = new float[] { -1.0f, 0.0f, 2.0f, 0.0f };// 设置光源位置
	/**
	 * Twelve floats per face, i.e. four vertices times three components, in the same face order as
	 * box, so vertex k of box pairs with normal k.
	 */
	float[] norms = new float[] {
			// 每个面四个顶点的法线矢量（Normal Vector)
			// 正面法线
			0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one,
			// 背面法线
			0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f,
			-one,
			// 左面法线
			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f,
			// 右面法线
			one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// 顶面法线
			0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,
			// 下底面法线
			0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one,
			0.0f };
	/**
	 * Eight floats per face, i.e. four vertices times an (s, t) pair, in box face order.
	 */
	float[] texCoords = new float[] {
			// 第一面
			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f,
			// 第二面
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// 第三面
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// 第四面
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// 第五面
			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f,
			// 第六面
			0.0f, 0.0f, 0.0f, one, one, 0.0f, one, one };
	float[] box;
	FloatBuffer cubeBuff;
	FloatBuffer normBuff;
	FloatBuffer texBuff;
	// 背景。
	protected FloatBuffer vertexBuffer;
	private FloatBuffer normalBuffer;
	private FloatBuffer textureBuffer;
	/**
	 * A square in the z = 0 plane with corners at plus or minus 1, drawn through indices rather
	 * than as a strip.
	 */
	protected float[] vertices = { -1f, -1f, 0f, 1f, -1f, 0f, -1f, 1f, 0f,
			1f, 1f, 0f, };
	private float[] texture = new float[] { 0, 1, 1, 1, 0, 0, 1, 0 };
	private float[] normals = new float[] { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1 };
	/**
	 * Triangles (0,1,3) and (0,3,2) share the diagonal from corner 0 to corner 3 and together
	 * cover the square.
	 */
	protected short[] indices = new short[] { 0, 1, 3, 0, 3, 2 };

	/**
	 * GL client arrays need direct buffers in native byte order; each float takes 4 bytes, so the
	 * 72-float box needs 288 bytes. The position is reset to 0 so GL reads from the first element.
	 */
	public FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

	/**
	 * Auto-rotation angles in degrees, accumulated by drawCube on every frame.
	 */
	float xrot;
	float yrot;

	/**
	 * Each face has four corners at plus or minus one/2, ordered for a triangle strip, so with one
	 * = 1 the cube spans -0.5 to 0.5 on every axis. This must run after one is set.
	 */
	private void setBoxSize() {
		box = new float[] {
				// 前面
				-one / 2, -one / 2, one / 2, one / 2, -one / 2, one / 2, -one
						/ 2, one / 2, one / 2, one / 2, one / 2, one / 2,
				// 后面
				-one / 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2, one
						/ 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2,
				// 左面
				-one / 2, -one / 2, one / 2, -one / 2, one / 2, one / 2, -one
						/ 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2,
				// 右面
				one / 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2, one
						/ 2, -one / 2, one / 2, one / 2, one / 2, one / 2,
				// 顶面
				-one / 2, one / 2, one / 2, one / 2, one / 2, one / 2, -one
						/ 2, one / 2, -one / 2, one / 2, one / 2, -one / 2,
				// 底面
				-one / 2, -one / 2, one / 2, -one / 2, -one / 2, -one / 2, one
						/ 2, -one / 2, one / 2, one / 2, -one / 2, -one / 2 };
	}

	/**
	 * Returns null for a null path, a missing file, an IOException, or data that decodeStream
	 * cannot decode; callers treat null as the signal to try their fallbacks.
	 */
	private Bitmap getBitmap(String path) {
		Bitmap bitmap = null;
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {
				try {
					FileInputStream fInputStream = new FileInputStream(file);
					bitmap = BitmapFactory.decodeStream(fInputStream);
					fInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;

	}

	protected void init(GL10 gl) {
		// Face textures fill slots 0 to cubeFace-1, while the background always uses slot 6.
		bmp = new Bitmap[AppConstant.MyPreference.cubeFace];
		// 背景。
		setBG();

		dxspeed = AppConstant.MyPreference.dxspeed;
		dyspeed = AppConstant.MyPreference.dyspeed;
		// This must happen before setBoxSize, which reads one.
		one =  AppConstant.MyPreference.cube_size;
		// 立方体
		setBoxSize();
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		// Each character is parsed as one digit, so "0101" gives {0,1,0,1}. In touch mode the
		// array is left as it was.
		if (!AppConstant.MyPreference.isTouchRotate) {
			chars = AppConstant.MyPreference.degree.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}

		// Holds the most recently opened raw-resource stream, which is closed once more after the
		// loading steps.
		InputStream is = null;

		try {
			// In single mode every face decodes the same allPath image; otherwise face i uses
			// facePath[i]. If that fails, the face falls back to the first file listed in
			// CUBE_DIR, and then to the bundled sky image when the folder is empty or cannot be
			// listed (listFiles gives null).
			if (AppConstant.MyPreference.isSingle) {
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(AppConstant.SaveInfo.allPath);
					if (bmp[i] == null) {
						File imgDir = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] files = imgDir.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream fis = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(fis);
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								is = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();

							}
						} else {
							is = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			} else {
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(AppConstant.SaveInfo.facePath[i]);
					if (bmp[i] == null) {
						File imgDir = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] files = imgDir.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream fis = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(fis);
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								is = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();

							}
						} else {
							is = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}

			// The background follows the same chain: bgPath, then the first file in BG_DIR, then
			// the bundled sky_bg image.
			bgbmp = getBitmap(AppConstant.SaveInfo.bgPath);
			if (bgbmp == null) {
				File bgDir = new File(AppConstant.SaveInfo.BG_DIR);
				File[] files = bgDir.listFiles();
				if (files != null) {
					if (files.length > 0) {
						try {
							FileInputStream fis = new FileInputStream(files[0]);
							bgbmp = BitmapFactory.decodeStream(fis);
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						InputStream bgInput = context.getResources().openRawResource(
								R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgInput);
						bgInput.close();
					}
				} else {
					InputStream bgInput = context.getResources().openRawResource(
							R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgInput);
					bgInput.close();
				}
			}

			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 设置清除表面时所用的颜色
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		// 启用光源
		gl.glEnable(GL10.GL_LIGHTING);
		// 启用0号光源
		gl.glEnable(GL10.GL_LIGHT0);
		// 启用纹理
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Deleting the old names before generating new ones keeps repeated init calls from
		// onDrawFrame from piling up textures.
		gl.glDeleteTextures(7, textures, 0);
		// 生成纹理
		gl.glGenTextures(7, textures, 0);
		// 为立方体六个面创建纹理图像
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			// 初始化纹理
			// 将当前名字绑定为加载的纹理
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			// 调置纹理被放大缩小时所使用的过滤方式
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			// GLUtils.texImage2D建立2D的纹理
			// 及时释放内存
			if (bmp[i] != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				// GL keeps its own copy after texImage2D, so the bitmap is recycled; it can't be
				// used again, and a later init reloads it from disk.
				bmp[i].recycle();
			}
		}
		// 背景
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		// 及时释放内存
		if (bgbmp != null) {
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}
		// 调置纹理被放大缩小时所使用的过滤方式
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		// 期望进行绘制的时候有最高质量，但是可能会不够高的性能
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		// 启用深度测试
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// 将三角形背面剔除起来，只显示前面
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);// 设置深度缓存
		// LEQUAL lets a fragment at the same depth as the cleared value of 1.0 still pass.
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);// 设置为平滑明暗处理
	}

	// 背景。
	private void setBG() {
		vertexBuffer = makeFloatBuffer(vertices);

		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);

		normalBuffer = makeFloatBuffer(normals);
		textureBuffer = makeFloatBuffer(texture);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		// 设置3D视窗大小与位置为原始视窗的大小与位置
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// 45-degree vertical field of view with near 0.1 and far 10; the aspect ratio is w/h, e.g.
		// 1080x1920 gives 0.5625.
		GLU.gluPerspective(gl, 45.0f, (float) w / h, 0.1f, 10.f);

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (AppConstant.MyPreference.isMounted) {
			// Clearing the flag before reloading makes this a one-shot reload, so the next frame
			// doesn't run init again.
			AppConstant.MyPreference.isMounted = false;
			init(gl);
		}
		// 以当前选择的颜色清除屏幕和深度缓存
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// 设置模型视图矩阵
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// LookAt
		GLU.gluLookAt(gl, 0f, 0f, 3f, 0f, 0f, 0f, 0f, 1f, 0f);

		// Push and pop keep the cube's rotation from affecting the background transform.
		gl.glPushMatrix();

		drawCube(gl);
		gl.glPopMatrix();

		// 背景。
		gl.glPushMatrix();

		// 往屏幕缩进方向移动
		gl.glTranslatef(0.0f, 0.0f, -2.0f);

		// 按2倍大小放大
		gl.glScalef(2.0f, 2.0f, 1.0f);
		drawBG(gl, 6);

		gl.glPopMatrix();

	}

	public void drawCube(GL10 gl) {
		// 立方体
		// 触摸旋转
		if (AppConstant.MyPreference.isTouchRotate) {
			// glRotatef normalizes its axis, so (0, 2, 0) turns the same as (0, 1, 0).
			gl.glRotatef(mAngleY, 1.0f, 0.0f, 0.0f);// x轴旋转角度
			gl.glRotatef(mAngleX, 0, 2.0f, 0);// y轴旋转角度mAngleX
		} else {

			// Skips both rotations in two cases: degree "1010" with only dxspeed nonzero, and
			// degree "0101" with only dyspeed nonzero. For example, dxspeed 5, dyspeed 0 and
			// "1010" makes the first clause false, so nothing is drawn rotated, but the angles
			// still advance below.
			if ((dxspeed == 0 || dyspeed != 0 || !AppConstant.MyPreference.degree.equals("1010"))
					&& (dyspeed == 0 || dxspeed != 0 || !AppConstant.MyPreference.degree.equals("0101"))) {
				gl.glRotatef(xrot, degrees[0], degrees[1], 0.0f);
				gl.glRotatef(yrot, degrees[2], degrees[3], 0.0f);
			}

			xrot += dxspeed / 10;
			yrot += dyspeed / 10;
		}

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);
		// Face i uses vertices i*4 to i*4+3 and texture slot i.
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			drawCubeEach(gl, i * 4, i);
		}

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

	}

	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		// 设置混合功能

		gl.glEnable(GL10.GL_BLEND);
		// With a destination factor of ZERO, whatever is behind never shows through; the result is
		// only the source color scaled by its alpha.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);// 根据不同的面选择纹理
		// A four-vertex strip yields two triangles covering the face.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);// 每个面绘制4个顶点

	}

	// 背景
	public void drawBG(GL10 gl, int textureIndex) {
		// Uses the same enable, draw and disable pattern as drawCube, but draws the six indices as
		// separate triangles.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);// 选择背景纹理
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

}
