/*
 * Draws a textured, lit cube in front of a flat textured background quad. init reads the shared
 * MyPreference and SaveInfo fields and builds the vertex buffers. It then loads six face bitmaps
 * and one background bitmap, falling back from a file to a directory to a bundled resource, and
 * uploads them to seven textures. onSurfaceCreated calls init, and onDrawFrame calls it again
 * whenever MyPreference.isMounted is set before drawing the cube and then the background. The cube
 * either spins at the configured speeds about axes chosen by the degree digits, or follows mAngleX
 * and mAngleY in touch-rotate mode.
 */
package wellelio.liveWPcube;

import love3d.liveWPcube.GLWallpaperService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import wellelio.liveWPcube.AppConstant.MyPreference;
import wellelio.liveWPcube.AppConstant.SaveInfo;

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

/**
 * 立方体与其底部背景的绘制
 * 
 */

public class CubeRenderer implements GLWallpaperService.Renderer {

	/**
	 * The norms and texCoords arrays are filled from this field while the object is constructed,
	 * when it is still 1.0, so they stay unit values; init later replaces it with cube_size before
	 * setBoxSize builds the vertices.
	 */
	private float one = 1.0f;
	public char[] chars;
	/**
	 * Digits from MyPreference.degree: the first pair sets the axis for xrot and the second pair
	 * the axis for yrot. Missing digits stay 0; more than four characters throws
	 * ArrayIndexOutOfBoundsException in init.
	 */
	public int[] degrees = new int[4];

	/**
	 * Rotation angles in degrees, used only in touch-rotate mode, where mAngleY turns about x and
	 * mAngleX about y.
	 */
	public float mAngleX;
	public float mAngleY;
	public float dxspeed;
	public float dyspeed;
	Context context;
	Bitmap[] bmp;
	Bitmap bgbmp;
	FloatBuffer cubeBuff;
	FloatBuffer normBuff;
	FloatBuffer texBuff;
	float[] box;// 立方体的坐标点的数组
	/**
	 * Slots 0 to 5 hold the cube faces and slot 6 holds the background.
	 */
	private int[] textures = new int[7];
	float[] lightAmbient = new float[] { 0.3f, 0.3f, 0.3f, 1.0f };
	float[] lightDiffuse = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
	float[] lightPos = new float[] { -1f, 0, 2f, 0 };
	// 法向量的数组
	float[] norms = new float[] { 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,
			0.0f, one, 0.0f, 0.0f, one,

			0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f,
			-one,

			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f,

			one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,

			0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,

			0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one,
			0.0f };

	// 接下来的数组用于存放纹理坐标值
	float[] texCoords = new float[] { 0.0f, one, one, one, 0.0f, 0.0f, one,
			0.0f,

			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,

			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,

			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,

			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f,

			0.0f, 0.0f, 0.0f, one, one, 0.0f, one, one };

	/**
	 * A 2 by 2 background quad in the z = 0 plane; indices 0,1,3 and 0,3,2 split it into two
	 * counter-clockwise triangles, so it survives face culling.
	 */
	protected float[] vertices = { -1.0f, -1.0f, 0.0f, // V1 - bottom left
			1.0f, -1.0f, 0.0f, // V2 - bottom right
			-1.0f, 1.0f, 0.0f, // V3 - top left
			1.0f, 1.0f, 0.0f // V4 - top right
	};
	private float texture[] = {

	0.0f, 1.0f,
			1.0f, 1.0f,

			0.0f, 0.0f,
			1.0f, 0.0f
	};
	private float normals[] = { 0.0f, 0.0f, 1.0f,

	0.0f, 0.0f, 1.0f,

	0.0f, 0.0f, 1.0f,

	0.0f, 0.0f, 1.0f

	};

	protected FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private FloatBuffer normalBuffer;
	protected short[] indices = { // Vertex indices of the 2 Triangles
	0, 1, 3, 0, 3, 2
	};

	protected ShortBuffer indexBuffer;

	public CubeRenderer(Context context) {
		this.context = context;
	}

	/**
	 * Allocates 4 bytes per float in native order and rewinds to position 0, so GL reads the array
	 * from its first element.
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
	 * Builds 24 vertices, four per face in triangle-strip order, with faces ordered +z, -z, -x,
	 * +x, +y, -y to match norms. With one = 1.5 every coordinate is ±0.75.
	 */
	private void setBoxSize() {
		// 上面的设置为单位像是坐标轴，在这里才开始把正方体的大小设置好
		box = new float[] { -one / 2, -one / 2, one / 2, one / 2, -one / 2,
				one / 2, -one / 2, one / 2, one / 2, one / 2, one / 2, one / 2,

				-one / 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2,
				one / 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2,

				-one / 2, -one / 2, one / 2, -one / 2, one / 2, one / 2,
				-one / 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2,

				one / 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2,
				one / 2, -one / 2, one / 2, one / 2, one / 2, one / 2,

				-one / 2, one / 2, one / 2, one / 2, one / 2, one / 2,
				-one / 2, one / 2, -one / 2, one / 2, one / 2, -one / 2,

				-one / 2, -one / 2, one / 2, -one / 2, -one / 2, -one / 2,
				one / 2, -one / 2, one / 2, one / 2, -one / 2, -one / 2 };

	}

	// 该方法得到每个立方体面的图片
	private Bitmap getBitmap(String path) {
		// Null is returned when the path is null, the file is missing, decoding fails or an
		// IOException occurs; callers treat null as the cue to try their fallbacks.
		Bitmap bitmap = null;
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {

				InputStream in;
				try {
					in = new FileInputStream(file);
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	protected void init(GL10 gl) {
		// Recreated on every call, because the bitmaps from the previous init were recycled after
		// upload.
		bmp = new Bitmap[MyPreference.cubeFace];
		// 设置底面
		setBG();
		// Converted from int to float here, so the division by 10 in drawCube keeps fractions.
		dxspeed = AppConstant.MyPreference.dxspeed;
		dyspeed = AppConstant.MyPreference.dyspeed;
		// Must be set before setBoxSize, which reads it.
		one = AppConstant.MyPreference.cube_size;
		// 设置立方体的大小
		setBoxSize();
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		// 如果没有进行触摸 那么进行如下
		if (!MyPreference.isTouchRotate) {
			// 这个主要是解析用户 自己选择的 哪几个轴的组合 char类
			chars = MyPreference.degree.toCharArray();

			// Reached only when touch rotation is off, so MyPreference.degree must be non-null at
			// that point.
			for (int i = 0; i < chars.length; i++) {
				// String i 转换到 int i
				// Each digit is parsed separately, so "1010" gives degrees {1,0,1,0}; a non-digit
				// throws NumberFormatException.
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}

		// Reused for every resource fallback and closed after each decode.
		InputStream in = null;
		try {
			// In single mode every face tries allPath; otherwise face i tries facePath[i]. Each
			// failure falls back to the first file listed in CUBE_DIR, then to the bundled sky
			// image. listFiles returns null when the path is not a readable directory, and its
			// order is not specified.
			if (MyPreference.isSingle) {
				// 如果是单张图片 六个面就是用同一个图片
				for (int i = 0; i < MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(SaveInfo.allPath);
					if (bmp[i] == null) {
						// 先获取文件夹的路径
						File dir = new File(SaveInfo.CUBE_DIR);
						File[] files = dir.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream fin = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(fin);
									fin.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							else {
								in = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(in);
								in.close();
							}
						} else {
							in = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(in);
							in.close();
						}
					}
				}

			} else {

				for (int i = 0; i < MyPreference.cubeFace; i++) {
					// facePath must hold at least six entries when isSingle is false.
					bmp[i] = getBitmap(SaveInfo.facePath[i]);
					if (bmp[i] == null) {
						File dir = new File(SaveInfo.CUBE_DIR);
						File[] files = dir.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream fin = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(fin);
									fin.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							else {
								in = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(in);
								in.close();
							}
						} else {
							in = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(in);
							in.close();
						}
					}
				}

			}

			// The background follows the same chain: bgPath, then the first file in BG_DIR, then
			// the bundled sky_bg image.
			bgbmp = getBitmap(SaveInfo.bgPath);

			if (bgbmp == null) {
				File dir = new File(SaveInfo.BG_DIR);
				File[] files = dir.listFiles();
				if (files != null) {
					if (files.length > 0) {
						try {
							FileInputStream fin = new FileInputStream(files[0]);
							bgbmp = BitmapFactory.decodeStream(fin);
							fin.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					else {
						InputStream bgIn = context.getResources().openRawResource(
								R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgIn);
						bgIn.close();
					}
				} else {
					InputStream bgIn = context.getResources().openRawResource(
							R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgIn);
					bgIn.close();
				}
			}
			if (in != null) {
				in.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// 先将每个立方体面的背景色清空为黑
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		// 开启光
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Releases the names from an earlier init when init runs again from onDrawFrame; on the
		// first call the array holds zeros, which GL ignores.
		gl.glDeleteTextures(7, textures, 0);
		// 生成7个纹理，并将六个立方体面的纹理分别绑定起来
		gl.glGenTextures(7, textures, 0);
		// GL keeps its own copy of each uploaded image, so the bitmap is recycled right away. A
		// null bitmap leaves that texture without image data.
		for (int i = 0; i < MyPreference.cubeFace; i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			if (bmp[i] != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				bmp[i].recycle();
			}
		}

		// 将底面的背景纹理绑定起来
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);

		if (bgbmp != null) {
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}

		// These calls affect only the currently bound texture 6, replacing its nearest filtering
		// with linear; the faces keep nearest filtering.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		// 创建深度测试（depthTesting）
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// Back-face culling relies on the counter-clockwise front face that both draw methods set.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL); // The Type Of Depth Testing To Do
		gl.glShadeModel(GL10.GL_SMOOTH);

	}

	private void setBG() {
		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order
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
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A height of 0 gives an infinite or NaN aspect ratio. The far plane of 10 keeps the
		// background, 5 units from the camera, inside the view volume.
		GLU.gluPerspective(gl, 45.0f, ((float) width / height), 0.1f,
				10.0f);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// The flag is static and shared, so setting it elsewhere makes the next frame reload every
		// image and texture; because it starts true, the first frame runs init a second time after
		// onSurfaceCreated.
		if(MyPreference.isMounted){
			MyPreference.isMounted = false;
			init(gl);
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// 加载单位矩阵
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// The camera sits at z = 3 and looks at the origin, where the cube is centred.
		GLU.gluLookAt(gl, 0, 0, 3, 0, 0, 0, 0f, 1.0f, 0.0f);
		gl.glPushMatrix();

		drawCube(gl);
		gl.glPopMatrix();

		// draw bottom background
		gl.glPushMatrix();
		// Moves the quad behind the cube and doubles it to span -2..2 in x and y; the push and pop
		// keep this out of the cube's matrix.
		gl.glTranslatef(0.0f, 0.0f, -2.0f);
		gl.glScalef(2.0f, 2.0f, 1.0f);
		drawBG(gl, 6);
		gl.glPopMatrix();
	}

	public void drawCube(GL10 gl) {
		if (!MyPreference.isTouchRotate) {
			// Both rotations are applied unless the degree is "1010" with only dxspeed nonzero, or
			// "0101" with only dyspeed nonzero; in those two cases the cube is drawn unrotated,
			// even though the angles still advance.
			if (dxspeed == 0 || dyspeed != 0
					|| !(MyPreference.degree.equals("1010"))) {
				if (dyspeed == 0 || dxspeed != 0
						|| !(MyPreference.degree.equals("0101"))) {
					gl.glRotatef(xrot, degrees[0], degrees[1], 0.0f); // X
					gl.glRotatef(yrot, degrees[2], degrees[3], 0.0f); // Y

				}
			}
			// The angles grow without bound, one step per frame; a speed of 5 adds 0.5 degrees
			// each frame.
			xrot += dxspeed / 10;
			yrot += dyspeed / 10;

		} else {
			// glRotatef normalizes its axis, so (0, 2, 0) turns about the y axis.
			gl.glRotatef(mAngleY, 1, 0f, 0.0f); // X
			gl.glRotatef(mAngleX, 0, 2.0f, 0.0f); // Y
		}
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glFrontFace(GL10.GL_CCW);
		// 设置顶点坐标缓冲
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		// 设置纹理坐标办法
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		// 设置法向量
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);
		// 绘制立体的6个面

		for (int i = 0; i < MyPreference.cubeFace; i++) {
			// Face i draws vertices 4i to 4i+3 with texture i.
			drawCubeEach(gl, i * 4, i);
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

	}

	/**
	 * Accumulated auto-rotation angles in degrees, advanced once per drawn frame.
	 */
	float xrot = 0.0f;
	float yrot = 0.0f;

	/**
	 * first selects the face's four vertices, 0 to 20 in steps of 4; textureIndex is the texture
	 * index, 0 to 5.
	 */
	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		// With these factors each texel is scaled by its own alpha and the destination is
		// discarded, so transparent areas come out dark. Blending stays enabled, and so also
		// applies to the background.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);

		// 绑定纹理参数
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		// 绘制起始位置，绘制顶点个数
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);

	}

	/**
	 * Draws the six indices of the index buffer as two triangles, using texture slot textureIndex.
	 */
	public void drawBG(GL10 gl, int textureIndex) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

		// Enable vertex, texture and normal state
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		// Front face in CCW winding
		gl.glFrontFace(GL10.GL_CCW);

		// Point to our buffers
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Draw the vertices as triangles, based on the Index Buffer information
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);

		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

}
