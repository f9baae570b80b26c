/*
 * Draws a lit, textured cube in front of a flat textured background quad for a GL wallpaper.
 * onSurfaceCreated runs init, which builds the direct buffers, reads size, speed and rotation
 * settings from AppConstant.MyPreference, loads the images and uploads them as textures, and sets
 * GL state. onDrawFrame reruns init when isMounted is set, then draws the cube through drawCube
 * and drawCubeEach and the background through drawBG. The cube's rotation either follows mAngleX
 * and mAngleY set from outside, or comes from xrot and yrot, which grow by the configured speeds
 * on every frame.
 */
package dalbeRo.liveWPcube;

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
	 * 点击屏幕滚动 参数
	 */
	public float mAngleX;

	/**
	 * Used only when touch rotation is on: drawCube turns by mAngleY about the x axis, then by
	 * mAngleX about the y axis, both in degrees.
	 */
	public float mAngleY;

	/**
	 * 预览图片 滚动参数
	 */
	public float dxspeed;

	/**
	 * Copied from the preferences in init; each auto-rotated frame adds a tenth of dxspeed to xrot
	 * and of dyspeed to yrot, so a speed of 5 turns 0.5 degrees per frame.
	 */
	public float dyspeed;

	/**
	 * Holds 1.0 until init replaces it with the configured cube size; norms and texCoords are
	 * filled when the object is built, while one is still 1.0, so only box, rebuilt later by
	 * setBoxSize, follows the size.
	 */
	private float one = 1.0f ;

	protected FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private FloatBuffer normalBuffer;

	protected ShortBuffer indexBuffer;

	/**
	 * Background quad, a 2 by 2 square in the z=0 plane, drawn through indexBuffer.
	 */
	protected float[] vertices = { -1.0f, -1.0f, 0.0f, // V1 - bottom left
			1.0f, -1.0f, 0.0f, // V2 - bottom right
			-1.0f, 1.0f, 0.0f, // V3 - top left
			1.0f, 1.0f, 0.0f // V4 - top right
	};

	/**
	 * v is 1 at the bottom vertices and 0 at the top, so the bitmap's first row, uploaded at v=0,
	 * shows at the top of the quad.
	 */
	private float[] texture = { 0.0f, 1.0f,
			1.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 0.0f
	};

	private float[] normals = { 0.0f, 0.0f, 1.0f, // V1 - bottom left
			0.0f, 0.0f, 1.0f, // V2 - bottom right
			0.0f, 0.0f, 1.0f, // V3 - top left
			0.0f, 0.0f, 1.0f // V4 - top right

	};

	/**
	 * Two triangles, V1-V2-V4 and V1-V4-V3, both counter-clockwise seen from +z, so face culling
	 * with GL_CCW front faces keeps them.
	 */
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };

	// The initial light values for ambient and diffuse
	float lightAmbient[] = { 0.3f, 0.3f, 0.3f, 1.0f };
	float lightDiffuse[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	// The initial light position
	float lightPos[] = { -1.0f, 0.0f, 2.0f, 0.0f };

	/**
	 * Accumulated auto-rotation angles in degrees, advanced in drawCube after each frame's
	 * rotation is applied.
	 */
	float xrot = 0.0f;
	float yrot = 0.0f;

	/**
	 * Axis components for the two auto rotations, one digit per character of the degree
	 * preference: "1010" gives {1,0,1,0}, so both glRotatef calls in drawCube turn about the x
	 * axis.
	 */
	public int[] degrees = new int[4];

	//将buffer转为FloatBuffer
	public FloatBuffer makeFloatBuffer(float[] arr) {
		// GL reads client arrays straight from memory, so the buffer must be direct and in native
		// byte order, at 4 bytes per float.
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		// Rewinds after the put so GL starts reading at the first element.
		fb.position(0);
		return fb;
	}

	/**
	 * One outward unit normal per vertex of box, in the same face order: front, back, left, right,
	 * top, bottom, four vertices each.
	 */
	float[] norms = { 
			0.0f, 0.0f, one, // V1 - bottom left
			0.0f, 0.0f, one, // V2 - bottom right
			0.0f, 0.0f, one, // V3 - top left
			0.0f, 0.0f, one, // V4 - top right

			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,

			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,

			one, 0.0f, 0.0f,
			one, 0.0f, 0.0f,
			one, 0.0f, 0.0f,
			one, 0.0f, 0.0f,

			0.0f, one, 0.0f,
			0.0f, one, 0.0f,
			0.0f, one, 0.0f,
			0.0f, one, 0.0f,

			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,

	};

	FloatBuffer normBuff;

	/**
	 * Two texture coordinates per box vertex, four per face, matching box vertex by vertex.
	 */
	float[] texCoords = { 
			// Mapping coordinates for the front
			0.0f, one ,
			one , one ,
			0.0f, 0.0f,
			one , 0.0f,

			one , one ,
			one , 0.0f,
			0.0f, one ,
			0.0f, 0.0f,

			one , one ,
			one , 0.0f,
			0.0f, one ,
			0.0f, 0.0f,

			one , one ,
			one , 0.0f,
			0.0f, one ,
			0.0f, 0.0f,

			0.0f, one ,
			one , one ,
			0.0f, 0.0f,
			one , 0.0f,

			0.0f, 0.0f,
			0.0f, one ,
			one , 0.0f,
			one , one ,
	}; 
	
	FloatBuffer texBuff;

	float[] box;
	
	/**
	 * Builds 24 vertices, four per face as a triangle strip, each coordinate plus or minus one/2;
	 * a size of 2 gives a cube spanning -1 to 1.
	 */
	private void setBoxSize() {
		box = new float[] { -(one / 2), -(one / 2), one / 2,
				one / 2, -(one / 2), one / 2,
				-(one / 2), one / 2, one / 2,
				one / 2, one / 2, one / 2,

				-(one / 2), -(one / 2), -(one / 2),
				-(one / 2), one / 2, -(one / 2),
				one / 2, -(one / 2), -(one / 2),
				one / 2, one / 2, -(one / 2),

				-(one / 2), -(one / 2), one / 2,
				-(one / 2), one / 2, one / 2,
				-(one / 2), -(one / 2), -(one / 2),
				-(one / 2), one / 2, -(one / 2),

				one / 2, -(one / 2), -(one / 2),
				one / 2, one / 2, -(one / 2),
				one / 2, -(one / 2), one / 2,
				one / 2, one / 2, one / 2,

				-(one / 2), one / 2, one / 2,
				one / 2, one / 2, one / 2,
				-(one / 2), one / 2, -(one / 2),
				one / 2, one / 2, -(one / 2),

				-(one / 2), -(one / 2), one / 2,
				-(one / 2), -(one / 2), -(one / 2),
				one / 2, -(one / 2), one / 2,
				one / 2, -(one / 2), -(one / 2),
		};
	}

	Bitmap[] bmp;
	
	Bitmap bgbmp;
	
	/**
	 * Returns null when path is null, the file is missing or decoding fails, which makes init fall
	 * back to the next image source.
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
	
	/**
	 * 初始化
	 * @param gl
	 */
	protected void init(GL10 gl) {
		// Texture files
		bmp = new Bitmap[AppConstant.MyPreference.cubeFace];

		//設置 背景参数
		setBG();
		
		// Settings are read again on every init, so a reload through isMounted picks up changed
		// values.
		dxspeed = AppConstant.MyPreference.dxspeed;
		dyspeed = AppConstant.MyPreference.dyspeed;
		// Must be set before setBoxSize, which reads it.
		one = AppConstant.MyPreference.cube_size;
		
		//盒子大小
		setBoxSize();

		//获取顶点信息,法线,纹理
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);

		//获取旋转角度
		if(!AppConstant.MyPreference.isTouchRotate){
			// Read only in auto-rotation mode; each character must be a single digit and fills the
			// matching slot of degrees.
			chars = AppConstant.MyPreference.degree.toCharArray();
			for(int p=0;p<chars.length;p++){
				degrees[p] = Integer.parseInt(String.valueOf(chars[p])) ;
			}
		}

		//获取 贴图
		InputStream is = null ;
		try {
		// Per face, the image comes from the saved path (one shared path in single mode, one path
		// per face otherwise), else the first file listed in CUBE_DIR, else the bundled sky image;
		// listFiles returns null when the folder is missing, which also leads to the bundled
		// image.
		if(AppConstant.MyPreference.isSingle){
			for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
				bmp[i] = getBitmap(AppConstant.SaveInfo.allPath);
				if (bmp[i] == null) {
					File file = new File(AppConstant.SaveInfo.CUBE_DIR);
					File[] files = file.listFiles();
					if (files != null) {
						if (files.length > 0) {
							try {
								FileInputStream fin = new FileInputStream(files[0]);
								bmp[i] = BitmapFactory.decodeStream(fin);
								fin.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							is = context.getResources().openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					} else {
						is = context.getResources().openRawResource(R.drawable.sky);
						bmp[i] = BitmapFactory.decodeStream(is);
						is.close();
					}

				}
			}
		}else{
			for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
				bmp[i] = getBitmap(AppConstant.SaveInfo.facePath[i]);
				if (bmp[i] == null) {
					File file = new File(AppConstant.SaveInfo.CUBE_DIR);
					File[] files = file.listFiles();
					if (files != null) {
						if (files.length > 0) {
							try {
								FileInputStream fin = new FileInputStream(files[0]);
								bmp[i] = BitmapFactory.decodeStream(fin);
								fin.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							is = context.getResources().openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					} else {
						is = context.getResources().openRawResource(R.drawable.sky);
						bmp[i] = BitmapFactory.decodeStream(is);
						is.close();
					}

				}
			}
		}
		
			// The background follows the same chain: saved bgPath, then the first file in BG_DIR,
			// then the bundled sky_bg image.
			bgbmp = getBitmap(AppConstant.SaveInfo.bgPath);
			if (bgbmp == null) {
				File file = new File(AppConstant.SaveInfo.BG_DIR);
				File[] files = file.listFiles();
				if (files != null) {
					if (files.length > 0) {
						try {
							FileInputStream fin = new FileInputStream(files[0]);
							bgbmp = BitmapFactory.decodeStream(fin);
							fin.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						InputStream bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgIs);
						bgIs.close();
					}
				} else {
					InputStream bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgIs);
					bgIs.close();
				}
			}
			
			
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			// An I/O failure here skips the rest of the image loading, but the GL setup below
			// still runs.
			e.printStackTrace();
		}

		// Set the background color to black ( rgba ).
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Deletes the ids from the previous init before generating new ones, so a reload does not
		// keep old textures; on the first call the array holds zeros, which GL ignores.
		gl.glDeleteTextures(7, textures, 0);
		// Generate 7 ids for the textures
		gl.glGenTextures(7, textures, 0);

		
		// Face i gets textures[i]; slot 6 belongs to the background.
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			// Create Nearest Filtered Texture
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			if (bmp[i] != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				// Recycling frees the bitmap once its pixels are in GL; the next init decodes
				// fresh copies.
				bmp[i].recycle();
			}
		}

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		if (bgbmp != null) {
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}

		// Switch the currently bound texture to linear filtering
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		// These two calls affect only the still-bound background texture, textures[6]; the face
		// textures keep GL_NEAREST.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		// Really Nice Perspective calculations
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		// Depth buffer setup
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// With culling on, triangles that appear clockwise on screen are dropped, since drawCube
		// and drawBG set GL_CCW as the front face.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		// GL_LEQUAL lets a fragment at exactly the stored depth still pass.
		gl.glDepthFunc(GL10.GL_LEQUAL);

		// Smooth shading
		gl.glShadeModel(GL10.GL_SMOOTH);

	}

	/**
	 * BG 底部
	 */
	private void setBG() {
		// float 4bytes * vertices.length
		vertexBuffer = makeFloatBuffer(vertices);

		// short 2bytes * indeces length
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		// Built the same way as makeFloatBuffer, but at 2 bytes per short.
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);

		normalBuffer = makeFloatBuffer(normals);

		textureBuffer = makeFloatBuffer(texture);
	}

	/**
	 * Seven GL texture ids: face slots from 0 up and the background in slot 6.
	 */
	private int[] textures = new int[7];

	Context context;

	/**
	 * The context is kept for opening the bundled raw images in init.
	 */
	public CubeRenderer(Context context) {
		this.context = context;
	}
	

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Keeps the surface's aspect ratio; with the camera at z=3, the near and far planes at 0.1
		// and 10 enclose both the cube at the origin and the background at z=-2.
		gl.glViewport(0, 0, width, height);

		// Select The Projection Matrix
		gl.glMatrixMode(GL10.GL_PROJECTION);

		// Reset The Projection Matrix
		gl.glLoadIdentity();

		// Calculate The Aspect Ratio Of The Window
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f, 10.0f);
	}

	FloatBuffer cubeBuff;

	@Override
	public void onDrawFrame(GL10 gl) {
		
		// isMounted lets other code ask for the textures and geometry to be reloaded on the GL
		// thread; it is cleared before init, so a request made while init runs is kept.
		if(AppConstant.MyPreference.isMounted){
			AppConstant.MyPreference.isMounted = false ;
			init(gl);
		}
		// 清空屏幕
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// 单位矩阵
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// Camera at z=3 looking at the origin with y up.
		GLU.gluLookAt(gl, 0, 0, 3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

		// * *******绘制Cube 盒子*******
		gl.glPushMatrix();
		// Push and pop keep the cube's rotation from also turning the background.
		drawCube(gl);
		gl.glPopMatrix();

		// * *******绘制底部 背景信息*******
		gl.glPushMatrix();
		// After moving to z=-2 and scaling by 2, the 2 by 2 quad covers -2 to 2 in x and y, 5
		// units from the camera and behind the cube.
		gl.glTranslatef(0.0f, 0.0f, -2.0f); // Move 2 Units Into The Screen
		gl.glScalef(2.0f, 2.0f, 1.0f); // 背景图片大小

		// Slot 6 holds the background texture uploaded in init.
		drawBG(gl, 6);
		gl.glPopMatrix();
	}

	/**
	 * 绘制Cube 盒子
	 * 
	 * @param gl
	 */
	public void drawCube(GL10 gl) {
		
		if(AppConstant.MyPreference.isTouchRotate){
			// glRotatef normalizes the axis, so (0,2,0) below is a plain turn about y.
			gl.glRotatef(mAngleY, 1, 0, 0);
			gl.glRotatef(mAngleX, 0, 2, 0);
		}else{
			// Single-axis auto rotation leaves the cube unrotated
			if((dxspeed != 0&&dyspeed == 0&&AppConstant.MyPreference.degree.equals("1010"))||
					(dyspeed != 0&&dxspeed == 0&&AppConstant.MyPreference.degree.equals("0101"))){
			}else{
				gl.glRotatef(xrot, degrees[0], degrees[1], 0);
				gl.glRotatef(yrot, degrees[2], degrees[3], 0);
			}
			// The angles advance even on frames where the rotation above was skipped.
			xrot += dxspeed / 10;
			yrot += dyspeed / 10;
		}
		
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);

		// Every face shares these three arrays; drawCubeEach only picks the starting vertex and
		// texture.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);

		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			// Face i starts at vertex i*4; for example face 2, the left side, uses box vertices 8
			// to 11.
			drawCubeEach(gl, i*4, i);
		}

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

	/**
	 * 绘制Cube 盒子 每一面
	 * 
	 * @param gl
	 */
	public void drawCubeEach(GL10 gl, int first, int textureIndex) {

		// Source color is scaled by its alpha and the framebuffer color is discarded; blending
		// stays on afterwards, so the background drawn next goes through the same function.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO) ;

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

		// Four strip vertices form the face's two triangles.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
	}

	/**
	 * 绘制图片 背景
	 * 
	 * @param gl
	 */
	public void drawBG(GL10 gl, int textureIndex) {
		// Points GL at the background buffers from setBG, replacing the ones drawCube set.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		// Point to our buffers
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		// Set the face rotation
		gl.glFrontFace(GL10.GL_CCW);

		// Point to our vertex buffer
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Six indices draw the quad as two triangles.
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);

		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

	}

	/**
	 * Characters of the degree preference from the last init in auto-rotation mode.
	 */
	public char[] chars;

}
