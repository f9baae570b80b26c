/*
 * Draws a textured cube in front of a textured background quad with OpenGL ES 1.x fixed-function
 * lighting and depth testing. init reads settings from AppConstant.MyPreference, builds the direct
 * buffers, loads the face and background bitmaps (each with fallbacks) and uploads them into seven
 * texture names. It runs when the surface is created, and again at the start of any frame where
 * isMounted is set. onSurfaceChanged sets the projection, and onDrawFrame resets the camera and
 * draws the cube and then the background, each inside its own matrix push and pop. The cube either
 * follows mAngleX/mAngleY set from outside, or turns by angles that grow each frame from the two
 * speeds.
 */
package love3d.liveWPcube;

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
	 * Face images, one slot per cubeFace; each one is recycled right after its upload in init, so
	 * its pixels cannot be read afterwards.
	 */
	Bitmap[] bmp;
	Bitmap bgbmp;
	public float dxspeed, dyspeed;
	FloatBuffer cubeBuff;
	FloatBuffer normBuff;
	FloatBuffer texBuff; 
	public float mAngleX, mAngleY;
	/**
	 * Holds 1.0 while norms and texCoords are initialised, so those stay unit values; init then
	 * sets it to cube_size before setBoxSize, which scales only the vertex positions.
	 */
	private float one = 1.0f;
	/**
	 * Two rotation axes, each stored as an x,y pair: entries 0-1 are the axis for xrot and entries
	 * 2-3 the axis for yrot.
	 */
	public int[] degrees = new int[4];
	/**
	 * Slots 0-5 hold the cube faces and slot 6 holds the background, which is what drawBG(gl, 6)
	 * binds.
	 */
	private int[] textures = new int[7];
	float lightAmbient[] = { 0.3f, 0.3f, 0.3f, 1.0f };
	float lightDiffuse[] = { 1.0f, 1.0f, 1.0f, 1.0f };
	float[] lightPos = { -1.0f, 0.0f, 2.0f, 0.0f };
	float[] box;

	Context context;
	
	/**
	 * One normal per vertex, with four equal normals per face, in the same face order as box, so
	 * index i*4 lines up across all three cube arrays.
	 */
	float[] norms = { 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,
			0.0f, one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one,
			0.0f, 0.0f, -one, -one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f, -one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,
			0.0f, one, 0.0f, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			one, 0.0f, 0.0f, one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f, -one, 0.0f, 0.0f, -one, 0.0f };
	// texture mapping

	float[] texCoords = { 0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f, one,
			one, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, one, one, 0.0f, 0.0f,
			one, 0.0f, 0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f, 0.0f,
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f, 0.0f, 0.0f, one, one,
			0.0f, one, one };

	public CubeRenderer(Context c) {
		context = c;
	}

	/**
	 * GL pointer calls need direct memory in native byte order, at 4 bytes per float; resetting
	 * the position to 0 makes GL read from the first element.
	 */
	public FloatBuffer makeFloatBuffer(float[] f) {
		ByteBuffer bb = ByteBuffer.allocateDirect(f.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(f);
		fb.position(0);
		return fb;
	}

	private void setBoxSize()
	{
		// 24 vertices, four per face in triangle-strip order, on a cube centred at the origin; for
		// example cube_size 1.5 puts every corner at ±0.75.
		box = new float[] { 
				// Front
		 -one/2f, -one/2f,  one/2f,
		 one/2f, -one/2f,  one/2f,
		 -one/2f,  one/2f,  one/2f,
		 one/2f,  one/2f,  one/2f,
		// Back
		 -one/2f, -one/2f, -one/2f,
		 -one/2f,  one/2f, -one/2f,
		 one/2f, -one/2f, -one/2f,
		 one/2f,  one/2f, -one/2f,
		// Left
		 -one/2f, -one/2f,  one/2f,
		 -one/2f,  one/2f,  one/2f,
		 -one/2f, -one/2f, -one/2f,
		 -one/2f,  one/2f, -one/2f,
		// Right
		 one/2f, -one/2f, -one/2f,
		 one/2f,  one/2f, -one/2f,
		 one/2f, -one/2f,  one/2f,
		 one/2f,  one/2f,  one/2f,
		// Top
		 -one/2f,  one/2f,  one/2f,
		 one/2f,  one/2f,  one/2f,
		 -one/2f,  one/2f, -one/2f,
		 one/2f,  one/2f, -one/2f,
		// Bottom
		 -one/2f, -one/2f,  one/2f,
		 -one/2f, -one/2f, -one/2f,
		 one/2f, -one/2f,  one/2f,
		 one/2f, -one/2f, -one/2f,
		};
	}
	
	/**
	 * Returns null when the path is null, the file does not exist, decoding fails or an
	 * IOException is thrown, so the caller moves on to its next source.
	 */
	private Bitmap getBitmap(String path)
	{
			File file = null;
			FileInputStream is = null;
			Bitmap bitmap = null;
			if (path != null) {
				file = new File(path);
				if (file.exists()) {
					try {
						is = new FileInputStream(file);
						bitmap = BitmapFactory.decodeStream(is);
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return bitmap;
	}
	
	protected void init(GL10 gl) {
		InputStream is = null;
		bmp = new Bitmap[AppConstant.MyPreference.cubeFace];
		setBG();
		dxspeed = AppConstant.MyPreference.dxspeed;
		dyspeed = AppConstant.MyPreference.dyspeed;
		// Must run before setBoxSize, because box is built from the current value of one.
		one = AppConstant.MyPreference.cube_size;
		setBoxSize();
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		
		if(!AppConstant.MyPreference.isTouchRotate)
		{
			// Each character is parsed as a single decimal digit, so "0110" gives degrees
			// {0,1,1,0}: xrot turns about the y axis and yrot about the x axis.
			chars = AppConstant.MyPreference.degree.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}
		// load bitmap
		try {
			// In single mode every face loads the same allPath image; otherwise face i loads
			// facePath[i]. Either way a face falls back to the first entry of CUBE_DIR and then to
			// the bundled sky resource.
			if (AppConstant.MyPreference.isSingle) {
				for(int i = 0; i<AppConstant.MyPreference.cubeFace; i++)
				{
					bmp[i] = this.getBitmap(AppConstant.SaveInfo.allPath);
					if (bmp[i] == null) {
						File file = new File(AppConstant.SaveInfo.CUBE_DIR);
						// listFiles returns null when the directory is missing or unreadable, and
						// the order of its entries is not defined, so "first" is whatever comes
						// first in that listing.
						File[] files = file.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream inputStream = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(inputStream);
									inputStream.close();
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
			}else {
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
					bmp[i] = this.getBitmap(AppConstant.SaveInfo.facePath[i]);
					if (bmp[i] == null) {
						File file = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] files = file.listFiles();
						if (files != null) {
							if (files.length > 0) {
								try {
									FileInputStream inputStream = new FileInputStream(
											files[0]);
									bmp[i] = BitmapFactory.decodeStream(inputStream);
									inputStream.close();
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

			// The background uses the same three-step chain: the saved path, then the first file
			// in BG_DIR, then the bundled sky_bg resource.
			bgbmp = this.getBitmap(AppConstant.SaveInfo.bgPath);
			if (bgbmp == null) {
				File file = new File(AppConstant.SaveInfo.BG_DIR);
				File[] files = file.listFiles();
				if (files != null) {
					if (files.length > 0) {
						try {
							FileInputStream inputStream = new FileInputStream(
									files[0]);
							bgbmp = BitmapFactory
									.decodeStream(inputStream);
							inputStream.close();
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

			if (is != null)
				is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		gl.glClearColor(0, 0, 0, 0);

		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Generates seven names: six cube faces and the background; those of the last init go first.
		gl.glDeleteTextures(7, textures, 0);
		gl.glGenTextures(7, textures, 0);
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);

			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			// When a bitmap is null, the texture name stays bound but has no image data.
			if (bmp[i] != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				// texImage2D has already copied the pixels to GL, so the Java-side bitmap can be
				// freed.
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

		// These apply only to the texture bound at this point, textures[6]; they replace its
		// NEAREST filtering with LINEAR, while the face textures keep NEAREST.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		gl.glEnable(GL10.GL_DEPTH_TEST);
		// Because glFrontFace is CCW, faces whose vertices appear clockwise on screen are not
		// drawn.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
	}

	private void setBG() {
		vertexBuffer = makeFloatBuffer(vertices);

		// Two bytes per short index, in native order, for the same reason as makeFloatBuffer.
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
		// 45-degree vertical field of view; only geometry between 0.1 and 10 units from the camera
		// is drawn, and the cast gives float division, so 1080x1920 gives an aspect of 0.5625.
		GLU.gluPerspective(gl, 45, (float) width / height, 0.1f, 10f);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (AppConstant.MyPreference.isMounted) {
			// The flag is cleared before init runs, so a single request rebuilds the buffers and
			// textures only once.
			AppConstant.MyPreference.isMounted = false;
			init(gl);
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The camera sits at z=3 and looks at the origin with y up.
		GLU.gluLookAt(gl, 0, 0, 3, 0f, 0f, 0f, 0f, 1f, 0.0f);

		gl.glPushMatrix();
		drawCube(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		// Moves the background quad from ±1 to ±2 in x and y, at z=-2, so it lies behind the cube.
		gl.glTranslatef(0, 0, -2f);
        gl.glScalef(2f, 2f, 1f);
		drawBG(gl, 6);
		gl.glPopMatrix();
	}

	float xrot = 0;
	float yrot = 0;

	public void drawCube(GL10 gl) {

		if (AppConstant.MyPreference.isTouchRotate) {
			// glRotatef normalises the axis, so (0,2,0) is the same as rotating about y.
			gl.glRotatef(mAngleY, 1, 0, 0);
			gl.glRotatef(mAngleX, 0, 2, 0);
		} else {
			// a single-axis spin on its own axis leaves the cube unrotated
			if ((dxspeed != 0 && dyspeed == 0 && AppConstant.MyPreference.degree.equals("1010"))
					|| (dyspeed != 0 && dxspeed == 0 && AppConstant.MyPreference.degree.equals("0101"))) {
			} else {
				// The second rotation is applied on top of the first, about axes taken from
				// degrees.
				gl.glRotatef(xrot, degrees[0], degrees[1], 0f);
				gl.glRotatef(yrot, degrees[2], degrees[3], 0f);
			}
			// The angles grow without limit in degrees per frame; for example dxspeed 5 adds 0.5
			// degrees each frame.
			xrot += dxspeed/10f;
			yrot += dyspeed/10f;
		}
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glFrontFace(GL10.GL_CCW);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);
		// Face i starts at vertex i*4; for example face 2 uses vertices 8 to 11.
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++)
			drawCubeEach(gl, i*4, i);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		
	}
	
	public void drawCubeEach(GL10 gl, int first, int textureIndex)
	{
		gl.glEnable(GL10.GL_BLEND);
		// The output is the source colour times its alpha, and the colour already in the
		// framebuffer is discarded.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
	}
	
	/**
	 * A 2x2 quad at z=0 made of four corners, which indices splits into two triangles.
	 */
	protected float[] vertices = { -1, -1, 0, 1, -1, 0, -1, 1, 0, 1, 1, 0, };

	// texture mapping
	private float[] texture = { 0, 1, 1, 1, 0, 0, 1, 0, };

	// front
	private float[] normals = { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, };

	// define index buffer
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };

	// Our index buffer.
	protected ShortBuffer indexBuffer;

	protected FloatBuffer vertexBuffer;

	private FloatBuffer normalBuffer;

	private FloatBuffer textureBuffer;
	
	public char [] chars;
	
	public void drawBG(GL10 gl, int textureIndex) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);


		// Six indices give two triangles sharing the diagonal 0-3.
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				 GL10.GL_UNSIGNED_SHORT, indexBuffer);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}
}
