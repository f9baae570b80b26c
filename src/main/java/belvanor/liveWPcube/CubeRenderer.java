/*
 * Draws a textured cube in front of a textured background quad with OpenGL ES 1.0 for a wallpaper
 * service. init runs on surface creation, and again on the first frame after
 * AppConstant.MyPreference.isMounted is set. It reads the preference values, loads one bitmap per
 * face plus a background, uploads them as GL textures and builds the direct vertex, normal and
 * texture-coordinate buffers. onDrawFrame then clears the screen, places the camera, rotates and
 * draws the cube face by face, and draws the background behind it. Each of those two draws sits
 * inside its own matrix push/pop, so the cube's rotation never moves the background.
 */
package belvanor.liveWPcube;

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
	 * Rotation speeds copied from the preferences in init; each frame adds a tenth of them, in
	 * degrees, to xrot and yrot.
	 */
	public float dxspeed ;
	public float dyspeed ;
	/**
	 * Cube edge length. It is 1 while the field initializers below run, so norms and texCoords are
	 * built with 1; init later sets it to the preferred cube size, which only box uses.
	 */
	private float one = 1;
	/**
	 * Two rotation axes parsed from the degree preference, one digit per entry: entries 0 and 1
	 * are the x and y of the axis for xrot, entries 2 and 3 the axis for yrot.
	 */
	public int[] degrees = new int[4];
	public char[] chars;
	protected FloatBuffer vertexBuffer;
	protected ShortBuffer indexBuffer;
	private FloatBuffer textureBuffer;
	private FloatBuffer normalBuffer;
	/**
	 * Touch-mode angles in degrees: mAngleY turns the cube about the x axis and mAngleX about the
	 * y axis.
	 */
	public float mAngleX;
	public float mAngleY;

	/**
	 * Texture names: entries 0 to cubeFace-1 hold the face images, entry 6 holds the background.
	 */
	private int[] textures = new int[7];

	float[] lightAmbient = { 0.3f, 0.3f, 0.3f, 1.0f };
	float[] lightDiffuse = { 1.0f, 1.0f, 1.0f, 1.0f };
	float[] lightPos = { -1.0f, 0.0f, 2.0f, 0.0f };

	/**
	 * One normal per cube vertex, four identical ones per face, in the same face order as box, so
	 * lighting treats each face as flat.
	 */
	float[] norms = {
			// Top
			0.0f, 0.0f, one,
			0.0f, 0.0f, one,
			0.0f, 0.0f, one,
			0.0f, 0.0f, one,
			// Bottom
			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,
			0.0f, 0.0f, -one,
			// Left
			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f,
			// Right
			one, 0.0f, 0.0f,
		one, 0.0f, 0.0f,
		one, 0.0f, 0.0f,
		one, 0.0f, 0.0f,
			// Front
			0.0f, one, 0.0f,
			0.0f, one, 0.0f,
			0.0f, one, 0.0f,
			0.0f, one, 0.0f,
			// Back
			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,
			0.0f, -one, 0.0f,
	};

	// make a texture for our cube with the size of 1, we give the coordinates
	// of each of the 4 corners of a specific photo
	float[] texCoords = {
			// Top
			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f,
			// Bottom
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// Left
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// Right
			one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			// Front
			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f,
			// Back
			0.0f, 0.0f, 0.0f, one, one, 0.0f, one, one, };

	/**
	 * Background quad in the z=0 plane spanning -1 to 1; onDrawFrame scales it to -2..2.
	 */
	protected float vertices[] = { -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f,
			-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f };
	private float texture[] = { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
	private float normals[] = { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
			1.0f, 0.0f, 0.0f, 1.0f };
	/**
	 * Two triangles over the quad corners: 0-1-3 and 0-3-2.
	 */
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };

	/**
	 * Accumulated auto-rotation angles in degrees; init does not reset them, so a reload keeps the
	 * cube's current pose.
	 */
	float xrot = 0;
	float yrot = 0;
	Bitmap[] bmp ;
	Bitmap bgbmp ;
	Context context ;

	public CubeRenderer(Context context) {
		this.context = context;
	}

	/**
	 * Copies the array into a direct, native-ordered buffer (4 bytes per float) as the GL pointer
	 * calls need, and rewinds it so drawing starts at the first element.
	 */
	public FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

	float[] box;
	FloatBuffer cubeBuff;
	FloatBuffer normBuff;
	FloatBuffer texBuff;

	/**
	 * Builds 24 vertices, 4 per face, with half-edge h = one/2: faces at z=+h, z=-h, x=-h, x=+h,
	 * y=+h and y=-h in that order. Each group of 4 is ordered so a triangle strip over it gives
	 * two triangles covering the face; with cube_size 2, for example, every coordinate is ±1.
	 */
	private void setBoxSize() {

		box = new float[] {
				-one / 2, -one / 2, one / 2, one / 2, -one / 2, one / 2,
				-one / 2, one / 2, one / 2, one / 2, one / 2, one / 2,
				-one / 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2,
				one / 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2,
				-one / 2, -one / 2, one / 2, -one / 2, one / 2, one / 2,
				-one / 2, -one / 2, -one / 2, -one / 2, one / 2, -one / 2,
				one / 2, -one / 2, -one / 2, one / 2, one / 2, -one / 2,
				one / 2, -one / 2, one / 2, one / 2, one / 2, one / 2,
				-one / 2, one / 2, one / 2, one / 2, one / 2, one / 2,
				-one / 2, one / 2, -one / 2, one / 2, one / 2, -one / 2,
				-one / 2, -one / 2, one / 2, -one / 2, -one / 2, -one / 2,
				one / 2, -one / 2, one / 2, one / 2, -one / 2, -one / 2, };
	}
	/**
	 * Decodes the image at the path; returns null when the path is null, the file is absent,
	 * decoding yields nothing, or reading throws.
	 */
	private Bitmap getBitmap(String filePath){
		Bitmap bitmap = null;
		if(filePath != null){
			File file = new File(filePath);
			if(file.exists()){
				FileInputStream fileIs;
				try {
					fileIs = new FileInputStream(file);
					bitmap = BitmapFactory.decodeStream(fileIs);
					fileIs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	/**
	 * Runs on the GL thread with a current context. Order matters: one must be set from the
	 * preferences before setBoxSize, and the textures are deleted and regenerated so that a call
	 * on remount replaces names rather than adding them.
	 */
	protected void init(GL10 gl) {
		bmp = new Bitmap[AppConstant.MyPreference.cubeFace];
		setBG();

		  dxspeed = AppConstant.MyPreference.dxspeed;
		  dyspeed = AppConstant.MyPreference.dyspeed;
		  one = AppConstant.MyPreference.cube_size;


		setBoxSize();

		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		if (!AppConstant.MyPreference.isTouchRotate) {
			// For example, degree "1010" gives degrees {1,0,1,0}, so both rotations turn about the
			// x axis.
			chars = AppConstant.MyPreference.degree.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}
		InputStream is = null;
		try {
			// Image lookup per face: the saved path (one shared path when isSingle, otherwise each
			// face's own), then the first file listed in CUBE_DIR, then the bundled sky resource
			// when that directory lists nothing or cannot be listed.
			if(AppConstant.MyPreference.isSingle){
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(AppConstant.SaveInfo.allPath);
					if(bmp[i] ==null){
						File f = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] fs = f.listFiles();
						if(fs!=null){
							if(fs.length > 0){
								FileInputStream fileIs;
								try {
									fileIs = new FileInputStream(fs[0]);
									bmp[i] = BitmapFactory.decodeStream(fileIs);
									fileIs.close();
								} catch (IOException e) {
									e.printStackTrace();
								}

							}else{
								is = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();
							}
						}else{
							is = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}
			else{
				for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(AppConstant.SaveInfo.facePath[i]);
					if(bmp[i] ==null){
						File f = new File(AppConstant.SaveInfo.CUBE_DIR);
						File[] fs = f.listFiles();
						if(fs!=null){
							if(fs.length > 0){
								FileInputStream fileIs;
								try {
									fileIs = new FileInputStream(fs[0]);
									bmp[i] = BitmapFactory.decodeStream(fileIs);
									fileIs.close();
								} catch (IOException e) {
									e.printStackTrace();
								}

							}else{
								is = context.getResources().openRawResource(
										R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();
							}
						}else{
							is = context.getResources().openRawResource(
									R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}

			// The background follows the same fallback chain with bgPath, BG_DIR and sky_bg.
			bgbmp = getBitmap(AppConstant.SaveInfo.bgPath);

			if (bgbmp ==null) {
				File f = new File(AppConstant.SaveInfo.BG_DIR);
				File[] fs = f.listFiles();
				if(fs!=null){
					if(fs.length > 0){
						FileInputStream fileIs;
						try {
							fileIs = new FileInputStream(fs[0]);
							bgbmp = BitmapFactory.decodeStream(fileIs);
							fileIs.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}else{
						InputStream bgIs = context.getResources().openRawResource(
								R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgIs);
						bgIs.close();
					}
				}else{
					InputStream bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgIs);
					bgIs.close();
				}

			}

			if(null != is){
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Deleting first releases the textures of any earlier init; on the first run the array
		// holds zeros, which glDeleteTextures ignores.
		gl.glDeleteTextures(7, textures, 0);
		gl.glGenTextures(7, textures, 0);

		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			// A face whose image failed every fallback keeps a texture name with no image. After
			// upload the pixels live in GL, so the bitmap is recycled to free its memory.
			if(bmp[i]!=null){
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
				bmp[i].recycle();
			}
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		if(bgbmp!=null){
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}

		// These apply only to the bound background texture and switch it to linear filtering; the
		// face textures keep nearest filtering.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// With counter-clockwise front faces set in the draw methods, triangles seen with
		// clockwise winding are skipped.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
	}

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

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		// 45-degree vertical field of view; only depths from 0.1 to 10 units in front of the eye
		// are drawn.
		GLU.gluPerspective(gl, 45.0f, ((float) width / height), 0.1f, 10.0f);
	}

	public void onDrawFrame(GL10 gl) {
		// The flag is cleared before reloading so each request triggers one reload; init has to
		// run here because its GL calls need this thread's context.
		if (AppConstant.MyPreference.isMounted) {
			AppConstant.MyPreference.isMounted = false;
			init(gl);
		}

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Eye at z=3 looking at the origin with y up.
		GLU.gluLookAt(gl, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
		
        gl.glPushMatrix();
        drawCube(gl);
        gl.glPopMatrix();

		gl.glPushMatrix();
		// Puts the background 5 units from the eye, behind the cube, and doubles its width and
		// height.
		gl.glTranslatef(0, 0, -2.0f);
		gl.glScalef(2.0f, 2.0f, 1.0f);
		drawBG(gl, 6);
		gl.glPopMatrix();
	}

	public void drawCube(GL10 gl) {
		if (AppConstant.MyPreference.isTouchRotate) {
			gl.glRotatef(mAngleY, 1f, 0, 0);
			gl.glRotatef(mAngleX, 0, 2f, 0);
		} else {

			
	        // Both rotations are skipped when only dxspeed is nonzero with degree "1010", or only
	        // dyspeed is nonzero with "0101"; the angles still advance below.
	        if (! ( (dxspeed != 0 && dyspeed == 0 && AppConstant.MyPreference.degree.equals("1010")) || (dyspeed != 0 && dxspeed == 0 && AppConstant.MyPreference.degree.equals("0101")) ) ) {
	            gl.glRotatef(xrot, degrees[0], degrees[1], 0.0f);
	            gl.glRotatef(yrot, degrees[2], degrees[3], 0.0f);
	        }
	        // For example, dxspeed 5 adds 0.5 degrees per frame.
	        xrot += dxspeed/10;
	        yrot += dyspeed/10;
			
			
		}

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glFrontFace(GL10.GL_CCW);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);

		// Each face is 4 consecutive vertices, so face i starts at vertex i*4 and uses texture i.
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++)
			drawCubeEach(gl, i * 4, i);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		gl.glEnable(GL10.GL_BLEND);
		// The output colour is the texel colour times its alpha, with the framebuffer colour
		// discarded, so partly transparent texels come out darker rather than see-through.
		// Blending stays enabled for the draws that follow.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
	}

	/**
	 * Draws the two-triangle background quad with the given texture as indexed triangles; the
	 * client arrays are enabled only for this call.
	 */
	public void drawBG(GL10 gl, int textureIndex) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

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
