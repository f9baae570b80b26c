/*
 * Renders a textured cube in front of a textured background quad with fixed-function OpenGL ES
 * (GL10) for the wallpaper service. init builds the vertex, normal and texture buffers, loads one
 * bitmap per face and one for the background, falling back first to a folder and then to bundled
 * images, and uploads them as GL textures. init runs when the surface is created and again in
 * onDrawFrame whenever the shared isMounted flag is set. Each frame draws the cube, turned either
 * by touch angles or by per-frame auto rotation, and then draws the background behind it. All
 * settings come from the static AppConstant.MyPreference and AppConstant.SaveInfo.
 */
package privaNex.liveWPcube;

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
	  FloatBuffer cubeBuff;
	  FloatBuffer texBuff;
	  FloatBuffer normBuff;	  
	  /**
	   * Touch rotation angles in degrees, read in drawCube only when isTouchRotate is set: mAngleY
	   * turns the cube about x and mAngleX about y.
	   */
	  public float mAngleX; 
	  public float mAngleY;
	  float[] box;
	  public char []chars = null;
	  public float dxspeed ;
	  public float dyspeed ;
	  /**
	   * Starts at 1.0, so norms and texCoords, built by the field initializers, get unit values;
	   * init later sets it to cube_size, which changes only box.
	   */
	  private float one = 1.0f;
	  /**
	   * Four axis components parsed one digit each from the degree string: the first pair is the
	   * x,y axis for xrot and the second pair the axis for yrot.
	   */
	  public int[] degrees = new int[4];
	  /**
	   * Face i uses textures[i] and the background always uses textures[6], so at most six faces
	   * keep textures of their own.
	   */
	  private int[] textures = new int[7];
	  float[] lightAmbient= new float[] {0.3f, 0.3f, 0.3f, 1.0f};
	  float[] lightDiffuse = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
	  float[] lightPos = new float[] {-1.0f, 0.0f, 2.0f, 0.0f};
	  /**
	   * One normal per vertex, four per face, in the same face order as box, so face i uses
	   * entries 4i to 4i+3.
	   */
	  float[] norms = {
		    0.0f,  0.0f, one,
		    0.0f,  0.0f, one,
		    0.0f,  0.0f, one,
		    0.0f,  0.0f, one,

		    0.0f,  0.0f, -one,
		    0.0f,  0.0f, -one,
		    0.0f,  0.0f, -one,
		    0.0f,  0.0f, -one,

		   -one,  0.0f, 0.0f,
		   -one,  0.0f, 0.0f,
		   -one,  0.0f, 0.0f,
		   -one,  0.0f, 0.0f,

 		   one,  0.0f, 0.0f,
 		   one,  0.0f, 0.0f,
 		   one,  0.0f, 0.0f,
 		   one,  0.0f, 0.0f,

 		   0.0f,  one, 0.0f,
 		   0.0f,  one, 0.0f,
 		   0.0f,  one, 0.0f,
 		   0.0f,  one, 0.0f,

 		   0.0f, -one, 0.0f,
 		   0.0f, -one, 0.0f,
 		   0.0f, -one, 0.0f,
 		   0.0f, -one, 0.0f
		  };
	  
	  /**
	   * Two texture coordinates per vertex, matched by index with box; each face's four corners
	   * map onto the full 0..1 image.
	   */
	  float[] texCoords = 
	  {
		 0.0f, one , one, one,   0.0f, 0.0f,    one, 0.0f, 
		 one, one,  one, 0.0f,   0.0f, one,    0.0f,  0.0f, 
		 one, one, one, 0.0f,  0.0f, one,  0.0f, 0.0f,  
		 one,one, one, 0.0f,  0.0f, one, 0.0f,0.0f,
		 0.0f, one, one, one,    0.0f, 0.0f, one, 0.0f,
		 0.0f,0.0f, 0.0f,one,	 one, 0.0f,  one, one	
	  };
	 
	  public FloatBuffer makeFloatBuffer(float[] arr) {
		    // Direct buffer in native byte order because GL reads the data in place, at 4 bytes
		    // per float.
		    ByteBuffer bb = ByteBuffer.allocateDirect(arr.length*4);
		    bb.order(ByteOrder.nativeOrder());
		    FloatBuffer fb = bb.asFloatBuffer();
		    fb.put(arr);
		    // Rewinds after put so GL reads from the first element.
		    fb.position(0);
		    return fb;
		  }	   
		private void setBoxSize(){
			
			// Six faces of four vertices each (24 in all), each face ordered for a four-vertex
			// triangle strip; coordinates of plus or minus one/2 give a cube whose edge is one, so
			// cube_size 1.2 puts the corners at ±0.6.
			box = new float[]  {
					-one/2 ,-one/2,  one/2,		
					 one/2 ,-one/2,  one/2, 	
					-one/2,  one/2,  one/2,	
					 one/2,  one/2,  one/2, 	
					-one/2, -one/2, -one/2, 
					-one/2,  one/2, -one/2, 	
					 one/2,  -one/2, -one/2,	
					 one/2,  one/2, -one/2,	
					-one/2, -one/2,  one/2,	
					-one/2,  one/2,  one/2,	
					-one/2, -one/2, -one/2,	
					-one/2,  one/2, -one/2,	
					 one/2, -one/2, -one/2,	
					 one/2,  one/2, -one/2,	
					 one/2, -one/2,  one/2,	
					 one/2,  one/2,  one/2,	
					-one/2,  one/2,  one/2,	
					 one/2,  one/2,  one/2, 	
					-one/2,  one/2, -one/2,	
					 one/2,  one/2, -one/2,	
					-one/2, -one/2,  one/2,	
					-one/2, -one/2, -one/2,	
					 one/2, -one/2,  one/2,	
					 one/2, -one/2, -one/2, }; 	
		}
		Context context;
		Bitmap[] bmp ;
		public CubeRenderer(Context c) {
		    context = c;

		}		
		Bitmap bgbmp;
		/**
		 * Returns null when path is null, when the file doesn't exist, when decoding fails, or
		 * when opening or closing throws.
		 */
		private Bitmap getBitmap(String path){
			Bitmap bitmap = null;
			if (path != null){
				File file = new File(path);
				if (file.exists()) {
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
	protected void init(GL10 gl){
		// One slot per face; cubeFace must be at most 6, because box holds 24 vertices and
		// textures[6] is kept for the background.
		bmp=new Bitmap[AppConstant.MyPreference.cubeFace];
			 
		setBG();	

		  dxspeed = AppConstant.MyPreference.dxspeed; 	    
		  dyspeed = AppConstant.MyPreference.dyspeed;  		
		  // Must be set before setBoxSize so that box uses the configured size.
		  one  = AppConstant.MyPreference.cube_size;
		  setBoxSize();
		  cubeBuff = makeFloatBuffer(box);	  
		  normBuff = makeFloatBuffer(norms);
		  texBuff = makeFloatBuffer(texCoords);
		  // Only auto rotation needs the axes; degree must hold at most four decimal digits, so
		  // "0110" gives degrees {0,1,1,0}, which turns xrot about y and yrot about x.
		  if (!AppConstant.MyPreference.isTouchRotate){
			  chars = AppConstant.MyPreference.degree.toCharArray();  
			  for (int i = 0; i < chars.length; i++){
				  degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
			  } 
		  }
		  InputStream is = null;
				try {
					// allPath is decoded once per face, so each face gets its own Bitmap, which is
					// recycled after its own upload.
					if (AppConstant.MyPreference.isSingle){//六个面使用同一张图片
						for (int i = 0; i < AppConstant.MyPreference.cubeFace; ++i) { 
							bmp[i] = getBitmap(AppConstant.SaveInfo.allPath);
							if (bmp[i] == null){
								// Fallback when allPath yields nothing: the first entry listFiles
								// returns from CUBE_DIR (in no defined order), or the bundled sky
								// image when the folder is empty or can't be listed; if that first
								// entry won't decode, bmp[i] stays null.
								File file = new File(AppConstant.SaveInfo.CUBE_DIR);
								File[] files = file.listFiles();
								if (files != null){//如果存放图片的文件夹存在
									if (files.length > 0){//如果文件夹里有文件，用第一个文件
										try {
											FileInputStream fis = new FileInputStream(files[0]);
											bmp[i] = BitmapFactory.decodeStream(fis);
											fis.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									else{ //如果文件夹里头没有内容 ，加载本地图片
										is = context.getResources().openRawResource(R.drawable.sky);
										bmp[i] =BitmapFactory.decodeStream(is);
										is.close();
									}
								}else{//如果存放图片的文件夹不存在，加载本地图片
									is = context.getResources().openRawResource(R.drawable.sky);
									bmp[i] =BitmapFactory.decodeStream(is);
									is.close();
								}
							}
						}
					}else{
							for (int i = 0; i < AppConstant.MyPreference.cubeFace; ++i) {
								// Each face reads facePath[i], with the same fallbacks as the
								// single-image branch.
								bmp[i] = getBitmap(AppConstant.SaveInfo.facePath[i]);				
								if (bmp[i] == null){
									File file = new File(AppConstant.SaveInfo.CUBE_DIR);
									File[] files = file.listFiles();
									if (files != null){
										if (files.length > 0){										
											try {
												FileInputStream fis;
												fis = new FileInputStream(files[0]);
												bmp[i] = BitmapFactory.decodeStream(fis);
												fis.close();
											} catch (IOException e) {
												e.printStackTrace();
											}
										}
										else{//如果文件夹里头没有内容 ，加载本地图片
											is = context.getResources().openRawResource(R.drawable.sky);
											bmp[i] =BitmapFactory.decodeStream(is);
											is.close();
										}
									}else{//如果存放图片的文件夹不存在，加载本地图片
										is = context.getResources().openRawResource(R.drawable.sky);
										bmp[i] =BitmapFactory.decodeStream(is);
										is.close();
									}
								}
							}
				     }
					
					// The background follows the same chain using bgPath, BG_DIR and the bundled
					// sky_bg image.
					bgbmp = getBitmap(AppConstant.SaveInfo.bgPath);
					if (bgbmp == null){
						File file = new File(AppConstant.SaveInfo.BG_DIR);
						File[] files = file.listFiles();
						if (files != null){
							if (files.length > 0){										
								try {
									FileInputStream fis;
									fis = new FileInputStream(files[0]);
									bgbmp = BitmapFactory.decodeStream(fis);
									fis.close();
								} catch (IOException e) {
								e.printStackTrace();
								}
							}
							else{//如果文件夹里头没有内容 ，加载本地图片
								InputStream bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
								bgbmp =BitmapFactory.decodeStream(bgIs);
								bgIs.close(); 
							}
						}else{//如果存放图片的文件夹不存在，加载本地图片
							InputStream bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
							bgbmp =BitmapFactory.decodeStream(bgIs);
							bgIs.close(); 
						}
					}
					
					if (is != null){
						is.close(); 
						is = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}   
			 gl.glClearColor(0f, 0f, 0f, 0f);
			 gl.glEnable(GL10.GL_LIGHTING);
			 gl.glEnable(GL10.GL_LIGHT0);
			 gl.glEnable(GL10.GL_TEXTURE_2D);
			 // Frees the names left by an earlier init when it reruns for isMounted; on the first
			 // run the array holds zeros, which glDeleteTextures ignores.
			 gl.glDeleteTextures(7, textures, 0);
			 gl.glGenTextures(7, textures, 0);
			 // Faces get NEAREST filtering, and a null bitmap leaves its texture with no image;
			 // each bitmap is recycled once uploaded, so bmp entries can't be drawn again.
			 for (int i = 0; i < AppConstant.MyPreference.cubeFace; i ++) {
				 gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
				 gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
				 gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				 if (bmp[i] != null) {
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
						bmp[i].recycle();
				 }
			 }	 
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
			 gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			 gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			 if(bgbmp  != null) {
				 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
				 bgbmp .recycle();
			 }
			 // These apply to textures[6], which is still bound, and replace the NEAREST filters
			 // set just above, so only the background is filtered linearly.
			 gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					 GL10.GL_LINEAR); 
			 gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					 GL10.GL_LINEAR);
			 gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST); 
			 gl.glEnable(GL10.GL_DEPTH_TEST);
			 // With the CCW front faces set in the draw methods, cube faces turned away from the
			 // eye are skipped.
			 gl.glEnable(GL10.GL_CULL_FACE);
			 gl.glClearDepthf(1.0f);
			 gl.glDepthFunc(GL10.GL_LEQUAL);
			 gl.glShadeModel(GL10.GL_SMOOTH);  
	}
	  protected FloatBuffer vertexBuffer;
	  private FloatBuffer textureBuffer;
	  private FloatBuffer normalBuffer;
	  protected ShortBuffer indexBuffer;
	  private float[] texture = {
			  	// Mapping coordinates for the vertices
			  	0.0f, 1.0f,
			  	1.0f, 1.0f,
			  	0.0f, 0.0f,
			  	1.0f, 0.0f
	  		};
	  protected float[] vertices = {
			 -1.0f, -1.0f, 0.0f, // V1 - bottom left
			  1.0f, -1.0f, 0.0f, // V2 - bottom right
			 -1.0f, 1.0f, 0.0f, // V3 - top left
			 1.0f, 1.0f, 0.0f		  	
	  };
	  private float[] normals = {
			    0.0f,  0.0f, 1.0f,
			    0.0f,  0.0f, 1.0f,
			    0.0f,  0.0f, 1.0f,
			    0.0f,  0.0f, 1.0f
			  };
	  /**
	   * Two counter-clockwise triangles, 0-1-3 and 0-3-2, cover the quad, so it faces the eye and
	   * survives culling.
	   */
	  protected short[] indices = { 0, 1, 3, 0, 3, 2 };	  
	  /**
	   * Builds the background quad's buffers; the index buffer takes 2 bytes per short.
	   */
	  private void setBG() {
		   vertexBuffer = makeFloatBuffer(vertices);
		    ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		    ibb.order(ByteOrder.nativeOrder());
		    indexBuffer = ibb.asShortBuffer();
		    indexBuffer.put(indices);
		    indexBuffer.position(0);
		    normalBuffer = makeFloatBuffer(normals);
		    textureBuffer = makeFloatBuffer(texture);
	  };	  
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {  
			  init(gl); 
		}	
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			  gl.glViewport(0, 0, width, height); 
			  gl.glMatrixMode(GL10.GL_PROJECTION); 
			  gl.glLoadIdentity(); 
			  // Aspect ratio comes from float division, so 1080x1920 gives 0.5625; anything
			  // farther than 10 from the eye is clipped.
			  GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f, 10.0f);
		}		
		float xrot = 0.0f;
		float yrot = 0.0f;
		  public void onDrawFrame(GL10 gl) {   
			  // The flag is cleared before init, so one request causes exactly one reload.
			  if (AppConstant.MyPreference.isMounted) {
				  AppConstant.MyPreference.isMounted = false;
				  init(gl);
			  }
			  gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);  
			  gl.glMatrixMode(GL10.GL_MODELVIEW);    
			  gl.glLoadIdentity();          
			  // Eye at z=3 looking at the origin: the cube sits at distance 3 and the background
			  // at 5, both inside the far plane at 10.
			  GLU.gluLookAt(gl, 0, 0, 3f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);  	  		  
			  // Push and pop keep the cube's rotation out of the background's transform.
			  gl.glPushMatrix();
			  drawCube(gl); 
			  gl.glPopMatrix();	 
			  gl.glPushMatrix();
				// Moves the unit quad to z=-2 and scales it to span -2..2 in x and y.
				gl.glTranslatef(0f, 0f, -2.0f); 
				gl.glScalef(2f, 2f, 1f);
				drawBG(gl,6);
				gl.glPopMatrix();
		 }			
		public void drawCube(GL10 gl) { 
			if (AppConstant.MyPreference.isTouchRotate){
				
				//vy得到是x轴旋转角度，vx得到y轴旋转角度。
				gl.glRotatef(mAngleY,1.0f, 0f, 0f); 
				// GL normalizes the axis, so (0,2,0) is a rotation about y.
				gl.glRotatef(mAngleX,0.0f, 2.0f, 0f); 
			}else{ 
				// Skips rotation when only dxspeed is nonzero with degree "1010", or only dyspeed
				// with "0101"; xrot and yrot still advance below.
				if (!(dxspeed != 0 && dyspeed == 0 && AppConstant.MyPreference.degree.equals("1010") 
						|| dyspeed != 0 && dxspeed == 0 && AppConstant.MyPreference.degree.equals("0101"))){//排除x轴y轴同时旋转
					gl.glRotatef(xrot, degrees[0], degrees[1], 0); 
					gl.glRotatef(yrot, degrees[2], degrees[3], 0); 
				}
				// Each angle grows by a tenth of its speed per frame, so dxspeed 5 adds 0.5
				// degrees per draw; the angles are never wrapped.
				xrot += dxspeed/10; 
				yrot += dyspeed/10; 
			}
			 gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);			  		  
			  gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
			  gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			  
			  
			  gl.glFrontFace(GL10.GL_CCW);
			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);
			  gl.glTexCoordPointer(2, GL10.GL_FLOAT,0, texBuff);	
			  gl.glNormalPointer(GL10.GL_FLOAT,	0,	 normBuff);
			  // Face i starts at vertex 4i in the shared vertex, normal and texture arrays.
			  for (int i = 0; i < AppConstant.MyPreference.cubeFace; i ++) { 
				  drawCubeEach(gl, i * 4,i);
				}
			  gl.glDisableClientState(GL10.GL_VERTEX_ARRAY); 
			  gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY); 
			  gl.glDisableClientState(GL10.GL_NORMAL_ARRAY); 
		  }	
		public void drawCubeEach(GL10 gl, int first, int textureIndex) { 			
			gl.glEnable(GL10.GL_BLEND); 
			// Each fragment is written as its color times its alpha, with nothing behind it kept.
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO); 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);  
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
		  } 
		public void drawBG(GL10 gl,int textureIndex) { 
			  gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]); 
			  gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			  gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			  gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);			  
			  gl.glFrontFace(GL10.GL_CCW);
			  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			  gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			  gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
			  gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,GL10.GL_UNSIGNED_SHORT, indexBuffer);
			  gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			  gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			  gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		  } 	  
}
