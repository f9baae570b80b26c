/*
 * Renders a textured cube in front of a flat background picture on the wallpaper's GL thread.
 * onSurfaceCreated, and any frame that finds MyPreference.isMounted raised, runs init: it reads
 * the settings, loads the face and background bitmaps with file and resource fallbacks, uploads
 * them to texture slots and sets GL state. onSurfaceChanged sets the perspective projection.
 * onDrawFrame clears the screen, places the camera, draws the rotating cube at the origin and then
 * the background quad behind it. The cube and the background each use their own direct buffers,
 * which init builds before any frame draws them.
 */
package evbeRia.liveWPcube;

import love3d.liveWPcube.GLWallpaperService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import evbeRia.liveWPcube.AppConstant.MyPreference;
import evbeRia.liveWPcube.AppConstant.SaveInfo;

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
	 * Per-frame angle steps copied from the settings in init; while touch rotation is off, each
	 * frame adds a tenth of each to xrot and yrot, so a speed of 5 turns the cube 0.5 degrees per
	 * frame.
	 */
	public float dyspeed;
	public float dxspeed;
	FloatBuffer cubeBuff;
	FloatBuffer texBuff;
	FloatBuffer normBuff;
	Bitmap[] bmp;
	Bitmap bgbmp;
	Context context;

	/**
	 * Edge length of the cube once setBoxSize copies the size setting in. norms and texCoords are
	 * filled at construction while this is still 1, so later sizes leave them unchanged.
	 */
	private float one = 1.0f;
	/**
	 * Axis components for the two automatic rotations, one digit per character of the degree
	 * setting: "1010" gives {1,0,1,0}, so both turns run about the x axis.
	 */
	public int[] degrees = new int[4];
	public char[] chars;
	/**
	 * Touch-driven angles in degrees, never assigned in this class and read only when touch
	 * rotation is on.
	 */
	public float mAngleX;
	public float mAngleY;
	/**
	 * Texture names: slots 0 up to cubeFace-1 hold the faces, and slot 6 holds the background.
	 */
	private int[] textures = new int[7];
	/**
	 * 24 vertices, four per face, so face i is the triangle strip starting at vertex i*4;
	 * texCoords and norms carry one entry per vertex in the same order.
	 */
	float[] box;
	float[] lightAmbient = { 0.3f, 0.3f, 0.3f, 1.0f };
	float[] lightDiffuse = { 1.0f, 1.0f, 1.0f, 1.0f };
	float[] lightPos = { -1.0f, 0.0f, 2.0f, 0 };
	float[] norms = { 0.0f, 0.0f, one, 0.0f, 0.0f, one,
			0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f, -one,
			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f,
			0.0f, -one, 0.0f, 0.0f, one, 0.0f, 0.0f, one,
			0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
			0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one,
			0.0f, 0.0f, one, 0.0f, 0.0f, -one, 0.0f, 0.0f,
			-one, 0.0f, 0.0f, -one, 0.0f, 0.0f, -one, 0.0f };
	float[] texCoords = { 0.0f, one, one, one, 0.0f, 0.0f, one,
			0.0f, one, one, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one,
			one, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, one, one,
			0.0f, 0.0f, one, 0.0f, 0.0f, 0.0f, one, one, one, 0.0f,
			0.0f, one, 0.0f, 0.0f, 0.0f, 0.0f, one, one, 0.0f, one,
			one };

	protected FloatBuffer vertexBuffer; // vertex buffer
	private FloatBuffer textureBuffer; // texture buffer
	private FloatBuffer normalBuffer; // vertex normal buffer
	protected ShortBuffer indexBuffer; // index buffer

	/**
	 * Background quad corners at z=0 from -1 to +1, ordered bottom-left, bottom-right, top-left,
	 * top-right. Indices 0,1,3 and 0,3,2 split it into two counterclockwise triangles, so face
	 * culling keeps them.
	 */
	protected float[] vertices = { -1, -1, +0.0f, +1, -1, +0.0f, -1, +1,
			+0.0f, +1, +1, +0.0f, };

	// Texture Coordinates mapping {left to right, top to bottom}
	private float[] texture = { 0, 1, 1, 1, 0, 0, 1, 0 };

	private float[] normals = { 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, };

	// VERY IMPORTANT!! : TYPE HAS TO BE GL_UNSIGNED_SHORT
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };
	public CubeRenderer(Context context) {
		this.context = context;
	}

	/**
	 * Copies the array into direct, native-order memory at four bytes per float, which is the form
	 * the GL pointer calls read; rewinding to position 0 makes drawing start at the first value.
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
	 * Rebuilds box from the current cube size, with each coordinate at plus or minus one/2; a size
	 * of 2 puts the corners at plus or minus 1.
	 */
	private void setBoxSize() {
		one = MyPreference.cube_size;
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
 * Returns null when the path is null, the file is absent, decoding fails or reading throws, and
 * callers take null as the cue to try their fallbacks.
 */
private Bitmap getBitmap(String path){
	Bitmap bitmap=null;
	if(path!=null){
		File file = new File(path);
		if(file.exists()){
			try {
				InputStream inputStream = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	return bitmap;
}
	/**
	 * Runs on the GL thread. The buffers built here must exist before drawCube and drawBG run, and
	 * the bitmap array is sized from cubeFace, which the upload loop below also iterates over.
	 */
	protected void init(GL10 gl) {
		bmp = new Bitmap[MyPreference.cubeFace];
		setBG();
		dxspeed = MyPreference.dxspeed;
		dyspeed = MyPreference.dyspeed;
		setBoxSize();
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		if (!MyPreference.isTouchRotate) {
			chars = MyPreference.degree.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}
		// An IOException that escapes the inner handlers, such as one from closing a resource
		// stream, leaves the remaining bitmaps null; the GL setup below still runs and uploads
		// nothing into those slots.
		try {
			InputStream is = null,bgis;
			// In single mode every face reads the same stored path; otherwise face i reads
			// facePath[i].
			if(MyPreference.isSingle){
				for (int i = 0; i < MyPreference.cubeFace; i++) {
					// Fall back to the first image in the cube directory, or the bundled sky image
					bmp[i] = getBitmap(SaveInfo.allPath);
					if(bmp[i]==null){
						File file=new File(SaveInfo.CUBE_DIR);
						File[] files = file.listFiles();
						if(files!=null){
							if(files.length>0){
								InputStream inputStream;
								try {
									inputStream = new FileInputStream(files[0]);
									bmp[i] = BitmapFactory.decodeStream(inputStream);
									inputStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}else {
								is = context.getResources().
										openRawResource(R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();
							}
						}else{
							is = context.getResources().
									openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}else {
				for (int i = 0; i < MyPreference.cubeFace; i++) {
					// Fall back to the first image in the cube directory, or the bundled sky image
					bmp[i] = getBitmap(SaveInfo.facePath[i]);
					if(bmp[i]==null){
						File file=new File(SaveInfo.CUBE_DIR);
						File[] files = file.listFiles();
						if(files!=null){
							if(files.length>0){
								InputStream inputStream;
								try {
									inputStream = new FileInputStream(files[0]);
									bmp[i] = BitmapFactory.decodeStream(inputStream);
									inputStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}else {
								is = context.getResources().
										openRawResource(R.drawable.sky);
								bmp[i] = BitmapFactory.decodeStream(is);
								is.close();
							}
						}else{
							is = context.getResources().
									openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}
			// The background follows the same chain: the stored path, then the first file in the
			// background directory, then the bundled background resource.
			bgbmp=getBitmap(SaveInfo.bgPath);
			if(bgbmp==null){
				File file=new File(SaveInfo.BG_DIR);
				File[] files = file.listFiles();
				if(files!=null){
					if(files.length>0){
						InputStream inputStream;
						try {
							inputStream = new FileInputStream(files[0]);
							bgbmp = BitmapFactory.decodeStream(inputStream);
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else {
						bgis = context.getResources().
								openRawResource(R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgis);
						bgis.close();
					}
				}else{
					bgis = context.getResources().
							openRawResource(R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgis);
					bgis.close();
				}
			}
			if(is!=null){
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		gl.glClearColor(0, 0, 0, 0);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Frees the previous names before generating new ones, so a reload from onDrawFrame does
		// not keep the old textures; on the first call the array holds zeros, which GL ignores
		// when deleting.
		gl.glDeleteTextures(7, textures, 0);
		gl.glGenTextures(7, textures, 0);
		// Each face slot gets nearest filtering. Its bitmap is recycled after the upload, because
		// GL keeps its own copy, so the bitmap cannot be used again.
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
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,
				GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		if (bgbmp != null) {
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}

		// Slot 6 is still bound, so these calls replace the background's nearest filters with
		// linear ones while the faces keep nearest.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// Culling drops the faces judged as back faces, using the counterclockwise winding that
		// both draw methods declare.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);

	} // end of init(GL gl)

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
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// 45-degree vertical field of view at the surface's aspect ratio, so 1080 by 1920 gives
		// 0.5625; depth is clipped to between 0.1 and 10 units from the eye.
		GLU.gluPerspective(gl, 45.0f, ((float) width) / height, 0.1f, 10.0f);

	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// A raised flag is cleared, then all images and settings are reloaded on the GL thread, so
		// a flag raised again during the reload brings another one.
		if(MyPreference.isMounted){
			MyPreference.isMounted=false;
			init(gl);
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The eye sits at z=3 looking at the origin with y up, so the cube is 3 units away and the
		// background, moved to z=-2, is 5 units away, inside the far plane at 10.
		GLU.gluLookAt(gl, 0, 0, 3, 0, 0, 0, 0, 1, 0);

		// Push and pop keep the cube's rotation from affecting the background's translate and
		// scale.
		gl.glPushMatrix();

		drawCube(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, -2);
		// Doubling x and y stretches the quad from a half-width of 1 to a half-width of 2.
		gl.glScalef(2f, 2f, 1f);
		drawBG(gl, 6);

		gl.glPopMatrix();

	} // end of onDrawFrame(GL10 gl)

	/**
	 * Accumulated automatic rotation angles in degrees, growing by the speed steps each frame
	 * while touch rotation is off.
	 */
	float xrot = 0f;
	float yrot = 0f;

	/** Draw Cube **/
	public void drawCube(GL10 gl) {
		if (MyPreference.isTouchRotate) {
			gl.glRotatef(mAngleY, 1, 0, 0);
			// glRotatef normalizes the axis, so (0,2,0) turns about y exactly as (0,1,0) would.
			gl.glRotatef(mAngleX, 0, 2, 0);
		} else {
			// Rotation is skipped in two cases, while the angles keep advancing: degree "1010"
			// with only dxspeed nonzero, and degree "0101" with only dyspeed nonzero.
			if ((dxspeed == 0f || dyspeed != 0f)
					|| !MyPreference.degree.equals("1010")) {
				if ((dyspeed == 0f || dxspeed != 0f)
						|| !MyPreference.degree.equals("0101")) {
					gl.glRotatef(xrot, degrees[0],
							degrees[1], 0);
					gl.glRotatef(yrot, degrees[2],
							degrees[3], 0);

				}
			}
			xrot += dxspeed / 10f;
			yrot += dyspeed / 10f;
		}

		/* Enable client states. */
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glFrontFace(GL10.GL_CCW);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);

		for (int i = 0; i < MyPreference.cubeFace; i++) {
			// Draw one face of the cube
			drawCubeEach(gl, i * 4, i);
		}

		/* Disable enabled client states. */
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		// The source color is scaled by its alpha and the destination is discarded, so a texel
		// with alpha 0.5 is drawn at half brightness over nothing. Blending stays enabled for the
		// background drawn afterwards.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
	}

	public void drawBG(GL10 gl, int textureIndex) {

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
		// Enable Client State
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glFrontFace(GL10.GL_CCW);
		// Let OpenGL know where to get the array specific data from.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Six indices make two triangles; the pointers set just above replace the cube's, so this
		// draw reads the quad's own buffers.
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_SHORT, indexBuffer);
		// Disable Client State
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}

}
