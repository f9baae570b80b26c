/*
 * Renders a textured, lit cube in front of a fullscreen textured background quad for the
 * wallpaper. init reads settings from MyPreference, loads the face and background bitmaps and
 * uploads them into a seven-slot texture array (faces in slots 0 to cubeFace-1, background in slot
 * 6). It also builds the direct buffers the draw calls point GL at. onDrawFrame reruns init
 * whenever MyPreference.isMounted is raised, then draws the cube, rotated by touch angles or by
 * accumulating auto-rotation, and then the background quad.
 */
package selsaVex.liveWPcube;

import love3d.liveWPcube.GLWallpaperService;
import static javax.microedition.khronos.opengles.GL10.GL_TEXTURE_2D;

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

import selsaVex.liveWPcube.AppConstant.MyPreference;
import selsaVex.liveWPcube.AppConstant.SaveInfo;

public class CubeRenderer implements GLWallpaperService.Renderer {
	Context context;
	public CubeRenderer(Context ctxt) {
		context = ctxt;
	}
	/**
	 * GL reads this memory directly, so the buffer must be direct and in native byte order, with 4
	 * bytes per float; position is reset to 0 because put left it at the end.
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
	 * Cube scale; init replaces it with cube_size before setBoxSize. norms and texCoords are
	 * filled once at construction while this is still 1, so later changes scale only box.
	 */
	private float one = 1f;
	FloatBuffer cubeBuff, normBuff, texBuff;
	Bitmap bmp[];
	Bitmap bgbmp;
	float[] box;
	/**
	 * Builds 24 vertices (72 floats), four per face in triangle-strip order, at half-extent
	 * 0.5*one; cube_size 2 puts corners at ±1. Must run after one is set.
	 */
	private void setBoxSize() {
		box = new float[] {
				-0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, -0.5f*one, 0.5f*one,
				-0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one,
				-0.5f*one, -0.5f*one, -0.5f*one, -0.5f*one, 0.5f*one, -0.5f*one,
				0.5f*one, -0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, -0.5f*one,
				-0.5f*one, -0.5f*one, 0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one,
				-0.5f*one, -0.5f*one, -0.5f*one, -0.5f*one, 0.5f*one, -0.5f*one,
				0.5f*one, -0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, -0.5f*one,
				0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one,
				-0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one, 0.5f*one,
				-0.5f*one, 0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, -0.5f*one,
				-0.5f*one, -0.5f*one, 0.5f*one, -0.5f*one, -0.5f*one, -0.5f*one,
				0.5f*one, -0.5f*one, 0.5f*one, 0.5f*one, -0.5f*one, -0.5f*one};
	}
	
	/**
	 * Returns null when path is null, the file is missing or the stream cannot be decoded;
	 * IOException is printed and also yields null.
	 */
	private Bitmap getBitmap(String path){
		Bitmap bitmap = null;
  		File file = null;
  		if (path != null){
    		file = new File(path);
    		if (file.exists()){
      			try {
      				FileInputStream fis = new FileInputStream(file);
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
	 * Runs on surface creation and again after a mount signal, so everything it builds is rebuilt
	 * from the current static settings each time.
	 */
	protected void init(GL10 gl) {
		bmp = new Bitmap[MyPreference.cubeFace];
		setBG();
		dxspeed = MyPreference.dxspeed;
		dyspeed = MyPreference.dyspeed;
		// one must be assigned before setBoxSize and before box is copied into cubeBuff, or the
		// cube keeps its old size.
		one = MyPreference.cube_size;
		setBoxSize();
		cubeBuff = makeFloatBuffer(box);
		normBuff = makeFloatBuffer(norms);
		texBuff = makeFloatBuffer(texCoords);
		// Each digit of degree becomes one axis component for the two auto-rotations; "1010" gives
		// {1,0,1,0}, so both rotations turn about the x axis.
		if(!MyPreference.isTouchRotate){
			///--list_rotate
			chars = MyPreference.degree.toCharArray(); 
			for(int i=0;i<chars.length;i++){
				degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			}
		}
		try {
			InputStream is = null;
			// Single mode loads allPath into every face; otherwise face i loads facePath[i].
			// Either way a face falls back to the first file listed in CUBE_DIR, then to the
			// bundled sky resource.
			if (MyPreference.isSingle){
				for(int i=0; i < MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(SaveInfo.allPath);
					if(bmp[i] == null){
						File dir = new File(SaveInfo.CUBE_DIR);
						File[] filelist = dir.listFiles();	
						if(filelist!=null){
							if (filelist.length > 0){
								FileInputStream fis;
								try {
									fis = new FileInputStream(filelist[0]);
									bmp[i] = BitmapFactory.decodeStream(fis);
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}else{
							  is = context.getResources().openRawResource(R.drawable.sky);
							  bmp[i] = BitmapFactory.decodeStream(is);
							  is.close();
							}
						}else{
							is = context.getResources().openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}else{
				for(int i=0; i < MyPreference.cubeFace; i++) {
					bmp[i] = getBitmap(SaveInfo.facePath[i]);
					if(bmp[i] == null){
						File dir = new File(SaveInfo.CUBE_DIR);
						File[] filelist = dir.listFiles();	
						if(filelist!=null){
							if (filelist.length > 0){
								FileInputStream fis;
								try {
									fis = new FileInputStream(filelist[0]);
									bmp[i] = BitmapFactory.decodeStream(fis);
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}else{
							  is = context.getResources().openRawResource(R.drawable.sky);
							  bmp[i] = BitmapFactory.decodeStream(is);
							  is.close();
							}
						}else{
							is = context.getResources().openRawResource(R.drawable.sky);
							bmp[i] = BitmapFactory.decodeStream(is);
							is.close();
						}
					}
				}
			}
			// The background uses the same fallback chain, with BG_DIR and the sky_bg resource.
			bgbmp = getBitmap(SaveInfo.bgPath);
			if(bgbmp==null){
				File dir = new File(SaveInfo.BG_DIR);
				File[] filelist = dir.listFiles();	
				if(filelist!=null){
					if (filelist.length > 0){
						FileInputStream fis;
						try {
							fis = new FileInputStream(filelist[0]);
							bgbmp = BitmapFactory.decodeStream(fis);
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else{
						InputStream bgis = context.getResources().openRawResource(R.drawable.sky_bg);
						bgbmp = BitmapFactory.decodeStream(bgis);
						bgis.close();
					}
				}else{
					InputStream bgis = context.getResources().openRawResource(R.drawable.sky_bg);
					bgbmp = BitmapFactory.decodeStream(bgis);
					bgis.close();
				}
			}
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		gl.glClearColor(0,0,0,0);								// Clear The Background Color To Black
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL_TEXTURE_2D);					//IMPORTANT
		// Deleting before generating releases the names from a previous init, so repeated reloads
		// do not pile up textures.
		gl.glDeleteTextures(7, textures, 0);
		gl.glGenTextures(7, textures, 0);
		for(int i=0; i < MyPreference.cubeFace; i++) {
			gl.glBindTexture(GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			if(bmp[i] != null ) {
				GLUtils.texImage2D(GL_TEXTURE_2D, 0, bmp[i], 0);
				// GL holds its own copy after texImage2D, so the bitmap's pixel memory can be
				// freed at once.
				bmp[i].recycle();
			}
		}
		// Slot 6 is reserved for the background and matches the index passed to drawBG.
		gl.glBindTexture(GL_TEXTURE_2D, textures[6]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		if(bgbmp != null ) {
			GLUtils.texImage2D(GL_TEXTURE_2D, 0, bgbmp, 0);
			bgbmp.recycle();
		}
		
		// These apply to the texture still bound, slot 6, so the background is filtered linearly
		// while the faces keep NEAREST.
		gl.glTexParameterx(GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// Culls back faces, which relies on every face being wound counter-clockwise as set by
		// glFrontFace.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearDepthf(1.0f);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
	}
	
	// A fullscreen quad for the background:
	protected float vertices[] = {
		-1.0f, -1.0f,  0.0f,		// 0. left-bottom
		 1.0f, -1.0f,  0.0f,		// 1. right-bottom
		-1.0f,  1.0f,  0.0f,		// 2. left-top
		 1.0f,  1.0f,  0.0f			// 3. right-top
	};
	/**
	 * V is flipped relative to the vertices so the bitmap's top row lands on the top edge of the
	 * quad.
	 */
	private float texture[] = {
			0.0f,  1.0f,
			1.0f,  1.0f,
			0.0f,  0.0f,
			1.0f,  0.0f
	};

	private float normals[] = {
	    0.0f, 0.0f, 1.0f,
	    0.0f, 0.0f, 1.0f,
	    0.0f, 0.0f, 1.0f,
	    0.0f, 0.0f, 1.0f,
	};		

	/**
	 * Two triangles, 0-1-3 and 0-3-2, both counter-clockwise when seen from +z, so culling keeps
	 * them.
	 */
	protected short[] indices = { 0, 1, 3, 0, 3, 2 };
	
	protected FloatBuffer vertexBuffer;	// buffer holding the vertices
	private FloatBuffer textureBuffer;	// buffer holding the texture coordinates
	private FloatBuffer normalBuffer;	// buffer holding the normals
	protected ShortBuffer indexBuffer;
	
	private void setBG() {
	    vertexBuffer = makeFloatBuffer(vertices);
		// Two bytes per short index.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
	    ibb.order(ByteOrder.nativeOrder());
	    indexBuffer = ibb.asShortBuffer();
	    indexBuffer.put(indices);
		indexBuffer.position(0);
	     
	    normalBuffer = makeFloatBuffer(normals);
	    textureBuffer = makeFloatBuffer(texture);
	}
	/**
	 * Rotation angles in degrees, read only in touch-rotate mode.
	 */
	public float mAngleX;
	public float mAngleY;
	
	/**
	 * Copied from preferences in init; each frame adds speed/10 degrees, so dxspeed 5 turns 0.5
	 * degrees per frame.
	 */
	public float dxspeed;
	public float dyspeed;
	public int[] degrees = new int[4];
	public char[] chars;
	
	/**
	 * Six face slots plus the background slot 6.
	 */
	private int[] textures = new int[7];
	float[] lightAmbient = new float[] {0.3f, 0.3f, 0.3f, 1.0f};
	float[] lightDiffuse = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
	float[] lightPos = new float[] {-1.0f, 0.0f, 2.0f, 0.0f };
	/**
	 * One unit normal per cube vertex, 24 in all, in the same face order as box.
	 */
	float[] norms = {
			0, 0, one, 0, 0, one, 0, 0, one, 0, 0, one,  //front 4 
			0, 0, -one, 0, 0, -one, 0, 0, -one, 0, 0, -one,  //back 4
			-one, 0, 0, -one, 0, 0, -one, 0, 0, -one, 0, 0,   //left 4
			one, 0, 0, one, 0, 0, one, 0, 0, one, 0, 0,       //right 4
			0, one, 0, 0, one, 0, 0, one, 0, 0, one, 0,       //top 4
			0, -one, 0, 0, -one, 0, 0, -one, 0, 0, -one, 0 }; //bottom 4
	float texCoords[] = {
		    0, one, one, one, 0, 0, one, 0,   //front 4
		    one, one, one, 0, 0, one, 0, 0,   //back 4
		    one, one, one, 0, 0, one, 0, 0,   //left 4
		    one, one, one, 0, 0, one, 0, 0,   //right 4
		    0, one, one, one, 0, 0, one, 0,   //top 4
		    0, 0, 0, one, one, 0, one, one    }; //bottom 4
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		init(gl);
	}
	/**
	 * A 1080 by 1920 surface gives aspect 0.5625; depth range 0.1 to 10 covers both the cube near
	 * the origin and the background 5 units from the eye.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f, 10.0f);
	}
	
	public void onDrawFrame(GL10 gl) {	
		// The flag is cleared before reloading so a single request triggers exactly one init on
		// the GL thread.
		if (MyPreference.isMounted){
			MyPreference.isMounted = false;
			init(gl);
		}
		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT | GL10.GL_COLOR_BUFFER_BIT);		

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Eye at z=3 looking at the origin with +y up.
		GLU.gluLookAt(gl, 0, 0, 3.0f, 0, 0, 0, 0, 1, 0.0f);
		///////////////////////////////////////
		gl.glPushMatrix();				// STart of cube
		drawCube(gl);
		gl.glPopMatrix();				// End of Cube
		
		
		///////////////////////////////////////
		// Rendering BG
		gl.glPushMatrix();
		
		// Moves the quad to z=-2, 5 units from the eye, and scales it to 4 by 4 units behind the
		// cube.
		gl.glTranslatef(0, 0, -2f);
		gl.glScalef(2, 2, 1);
		drawBG(gl, 6);
		gl.glPopMatrix();
		
		return;					
	}
	

		/**
		 * Accumulated auto-rotation angles in degrees; they grow without wrapping.
		 */
		float xrot = 0;
	float yrot = 0;
	
	public void drawCube(GL10 gl) {
		
		if(MyPreference.isTouchRotate) {
			gl.glRotatef(mAngleY, 1, 0, 0);
			// glRotatef normalizes the axis, so (0,2,0) turns about y.
			gl.glRotatef(mAngleX, 0, 2, 0);
		}else { ///--Auto Rotate
			// With only dxspeed set and "1010", or only dyspeed set and "0101", both rotations are
			// skipped, so the cube is drawn unrotated while the angles still advance.
			if((dxspeed!=0 && dyspeed==0 && MyPreference.degree.equals("1010")) || (dyspeed!=0 && dxspeed==0 && MyPreference.degree.equals("0101"))){
			}else{
				gl.glRotatef(xrot, degrees[0], degrees[1], 0);
				gl.glRotatef(yrot, degrees[2], degrees[3], 0);
			}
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
		
		// Face i uses vertices i*4 to i*4+3 and texture slot i.
		for(int i = 0; i < MyPreference.cubeFace; i++ ) {
			drawCubeEach(gl, i*4, i);
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	}
	
	public void drawCubeEach(GL10 gl, int first, int textureIndex) {
		gl.glEnable(GL10.GL_BLEND);
		// Output is source times its alpha and the destination is discarded, so transparent texels
		// darken toward black instead of showing what lies behind.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);
		gl.glBindTexture(GL_TEXTURE_2D, textures[textureIndex]);
	    // Each face takes four consecutive vertices starting at first, which is the face index
	    // times 4.
	    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
	}
	
	/**
	 * Blending enabled by drawCubeEach is still on here, so the background uses the same blend
	 * function.
	 */
	public void drawBG(GL10 gl, int textureIndex) {

		gl.glBindTexture(GL_TEXTURE_2D, textures[textureIndex]);
		
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		gl.glFrontFace(GL10.GL_CCW);
	  
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer); 
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);

		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

	}
}
