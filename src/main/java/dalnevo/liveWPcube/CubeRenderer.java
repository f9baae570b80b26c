/*
 * Renders the wallpaper scene with OpenGL ES 1.0: a textured cube at the origin with one texture
 * per face, and a flat textured quad behind it as the background. init reads settings from
 * MyPreference and image paths from SaveInfo, builds the vertex buffers and uploads every bitmap
 * into GL textures. It runs when the surface is created and again from onDrawFrame whenever
 * MyPreference.isMounted is set. Each frame clears the buffers and places the camera. It then
 * draws the cube inside its own pushed matrix so its rotation never reaches the background, and
 * draws the background quad pushed back and scaled. The cube turns either by the touch angles
 * mAngleX/mAngleY or automatically by xrot/yrot, which grow each frame by the configured speeds.
 */
package dalnevo.liveWPcube;

import love3d.liveWPcube.GLWallpaperService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import dalnevo.liveWPcube.AppConstant.MyPreference;
import dalnevo.liveWPcube.AppConstant.SaveInfo;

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

// 랜더링 클래스
//======================================================================================================================
public class CubeRenderer
        implements GLWallpaperService.Renderer {
    /**
     * Auto-rotation speeds copied from MyPreference in init; each frame drawCube adds a tenth of
     * them to xrot and yrot, so a speed of 5 turns the cube by 0.5 degree per frame.
     */
    public float dxspeed,dyspeed;
    /**
     * Cube edge length. It starts at 1, so norms and texCoords below, which are built from it when
     * the object is constructed, hold unit values. init later replaces it with cube_size before
     * setBoxSize rebuilds the vertices.
     */
    private float one = 1;
    /**
     * Rotation axis components parsed digit by digit from MyPreference.degree in auto mode:
     * degrees[0..1] are the x,y of the axis for xrot and degrees[2..3] those for yrot, so "1010"
     * turns both rotations about the X axis.
     */
    public int[] degrees = new int[4];
    /**
     * Texture names from glGenTextures: the cube faces use the first cubeFace slots, indexed like
     * the faces in box, and slot 6 holds the background that onDrawFrame passes to drawBG.
     */
    private int[] textures = new int[7];

    float[] lightAmbient =
            { 0.3f, 0.3f, 0.3f, 1.0f };
    float[] lightDiffuse =
            { 1.0f, 1.0f, 1.0f, 1.0f };
    float[] lightPos =
            {-1, 0, 2, 0};

    FloatBuffer cubeBuff; //큐브버퍼
    FloatBuffer texBuff; //텍스쳐버퍼
    FloatBuffer normBuff; //노멀버퍼
    Bitmap[] bmp; // 큐브면의 비트맵들
    Bitmap bgbmp; // 배경이미지 비트맵
    Context context; // 전역 컨텍스트 객체

    //배경 이미지를 위한 프로퍼티
    protected FloatBuffer vertexBuffer;
    protected ShortBuffer indexBuffer;
    private FloatBuffer normalBuffer;
    private FloatBuffer textureBuffer;

    //법선들
    float[] norms = {
            0.0f, 0.0f, one, 0.0f, 0.0f, one,  0.0f, 0.0f, one, 0.0f, 0.0f, one,
            0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one,
            -one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,
            one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f,
            0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f, 0.0f, one, 0.0f,
            0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f, 0.0f,-one, 0.0f,
    };
    /**
     * Two coordinates per cube vertex, in the same face and vertex order as box and norms, so
     * vertex n of the strip starting at i*4 takes pair i*4+n; t = one maps to the bottom of the
     * image, which keeps the front face upright.
     */
    float[] texCoords = {
            //큐브 앞면
            0.0f, one,
            one, one,
            0.0f,0.0f,
            one,0.0f,

            //큐브 뒷면
            one, one,
            one,0.0f,
            0.0f,one,
            0.0f,0.0f,

            //큐브 왼쪽면
            one, one,
            one,0.0f,
            0.0f,one,
            0.0f,0.0f,

            //큐브 오른쪽면
            one, one,
            one,0.0f,
            0.0f,one,
            0.0f,0.0f,

            //큐브 윗면
            0.0f,one,
            one,one,
            0.0f,0.0f,
            one,0.0f,

            //큐브 밑면
            0.0f,0.0f,
            0.0f,one,
            one,0.0f,
            one,one,
    };

    //배경 이미지의 정점을 위한 변수들
    protected float[] vertices = {
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 0.0f,
    };

    /**
     * Texture coordinates for the four background vertices; as on the front cube face, the bottom
     * vertices take t = 1 so the image shows upright.
     */
    private float[] texture = {
            // Mapping coordinates for the vertices
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };

    /**
     * One +Z normal per background vertex, so lighting treats the whole quad as facing the camera.
     */
    private float[] normals = {
            // normals
            0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
            1.0f,
    };

    /**
     * Two counter-clockwise triangles, 0-1-3 and 0-3-2, cover the background square; their winding
     * matches glFrontFace(GL_CCW), so back-face culling keeps the quad.
     */
    protected short[] indices = { 0, 1, 3, 0, 3, 2 };

    /**
     * 24 vertices, four per face in the six-face order used by norms and texCoords; setBoxSize
     * rebuilds it from the current one.
     */
    float[] box; //큐브 정점 좌표
    /**
     * Accumulated auto-rotation angles in degrees; init never resets them, so a settings reload
     * continues from the current orientation.
     */
    float xrot = 0.0f, yrot = 0.0f;

    public CubeRenderer(Context c) {
        context = c;
    }

    /**
     * Copies the array into a direct, native-order buffer at 4 bytes per float, as GL client
     * arrays need; the 72-float box takes 288 bytes. The position goes back to 0 so GL reads from
     * the first element.
     */
    public FloatBuffer makeFloatBuffer(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr); //배열 값을 버퍼에 담음
        fb.position(0);
        return fb;
    }

    // 현재 크기(one)로 큐브 정점 좌표를 만든다.
    private void setBoxSize() {
        // Every coordinate is ±one/2, so the cube is centred on the origin with edge one; for
        // cube_size 0.8 the corners sit at ±0.4. Each block of four vertices is one face, ordered
        // for a triangle strip.
        box = new float[] {
                -one / 2, -one / 2, +one / 2,
                +one / 2, -one / 2, +one / 2,
                -one / 2, +one / 2, +one / 2,
                +one / 2, +one / 2, +one / 2,

                -one / 2, -one / 2, -one / 2,
                -one / 2, +one / 2, -one / 2,
                +one / 2, -one / 2, -one / 2,
                +one / 2, +one / 2, -one / 2,

                -one / 2, -one / 2, +one / 2,
                -one / 2, +one / 2, +one / 2,
                -one / 2, -one / 2, -one / 2,
                -one / 2, +one / 2, -one / 2,

                +one / 2, -one / 2, -one / 2,
                +one / 2, +one / 2, -one / 2,
                +one / 2, -one / 2, +one / 2,
                +one / 2, +one / 2, +one / 2,

                -one / 2, +one / 2, +one / 2,
                +one / 2, +one / 2, +one / 2,
                -one / 2, +one / 2, -one / 2,
                +one / 2, +one / 2, -one / 2,

                -one / 2, -one / 2, +one / 2,
                -one / 2, -one / 2, -one / 2,
                +one / 2, -one / 2, +one / 2,
                +one / 2, -one / 2, -one / 2 };
    }

    /**
     * Returns null when path is null, the file does not exist, reading throws, or BitmapFactory
     * cannot decode the stream; callers take null as the cue to fall back.
     */
    private Bitmap getBitmap(String path) {
        Bitmap result = null;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                InputStream is;
                try {
                    is = new FileInputStream(file);
                    result = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Digits of MyPreference.degree, filled by init only in auto-rotate mode.
     */
    public char[] chars;

    /**
     * Must run on the GL thread with a current context because it creates textures. The order
     * matters: one is set before setBoxSize and the buffers are made after it, so the vertex data
     * matches the current size.
     */
    protected void init(GL10 gl) {
        // Bitmaps are recycled after upload, so every call decodes a fresh set.
        bmp = new Bitmap[MyPreference.cubeFace];

        setBG();

        dxspeed = MyPreference.dxspeed;
        dyspeed = MyPreference.dyspeed;

        one = MyPreference.cube_size;
        setBoxSize();

        cubeBuff = makeFloatBuffer(box);
        normBuff = makeFloatBuffer(norms);
        texBuff = makeFloatBuffer(texCoords);

        // 모드적용 TouchRotate OR AutoRotate
        if (MyPreference.isTouchRotate == false) {
            // Each character becomes one digit in degrees; for example "0110" gives degrees =
            // {0,1,1,0}.
            chars = MyPreference.degree.toCharArray(); // list의 선택값 처리

            for (int i = 0; i < this.chars.length; i++) {
                this.degrees[i] = Integer.parseInt(String.valueOf(chars[i]));
            }

        }

        try {
            InputStream is = null;

            // With isSingle every face decodes the same allPath image; otherwise face i uses
            // facePath[i]. For each face the fallback order is the chosen path, then the first
            // entry listed in CUBE_DIR, then the bundled sky resource.
            if (MyPreference.isSingle) {
                for (int i = 0; i < MyPreference.cubeFace; i++) {
                    bmp[i] = getBitmap(SaveInfo.allPath);
                    if (bmp[i] == null) {
                        File file = new File(SaveInfo.CUBE_DIR);
                        // listFiles returns null when CUBE_DIR does not exist or is not a
                        // directory, which leads to the resource branch; listFiles gives no fixed
                        // entry order, so the first file is whichever the file system lists first.
                        File[] files = file.listFiles();
                        // 사용자가 지정한 파일이 없을경우 또는 사용자가 저장한 이미지가 저장 path에 없을경우 리소스파일을 로딩함
                        if (files == null) {
                            is = context.getResources().openRawResource(
                                    R.drawable.sky);
                            bmp[i] = BitmapFactory.decodeStream(is);
                            is.close();
                        } else {
                            if (files.length > 0) {
                                InputStream fis;
                                try {
                                    fis = new FileInputStream(files[0]);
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
                        }
                    }
                }
            } else {
                for (int i = 0; i < MyPreference.cubeFace; i++) {
                    bmp[i] = getBitmap(SaveInfo.facePath[i]);
                    if (bmp[i] == null) {
                        File file = new File(SaveInfo.CUBE_DIR);
                        File[] files = file.listFiles();
                        // 사용자가 지정한 파일이 없을경우 또는 사용자가 저장한 이미지가 저장 path에 없을경우 리소스파일을 로딩함
                        if (files == null) {
                            is = context.getResources().openRawResource(
                                    R.drawable.sky);
                            bmp[i] = BitmapFactory.decodeStream(is);
                            is.close();
                        } else {
                            if (files.length > 0) {
                                InputStream fis;
                                try {
                                    fis = new FileInputStream(files[0]);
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
                        }
                    }
                }
            }

            // The background follows the same chain: bgPath, then the first entry of BG_DIR, then
            // the bundled sky_bg resource.
            bgbmp = getBitmap(SaveInfo.bgPath); // '배경'이미지 설정

            if (bgbmp == null) {
                InputStream bgIs = null;
                File file = new File(SaveInfo.BG_DIR);
                File[] files = file.listFiles();
                // 사용자가 지정한 파일이 없을경우 리소스파일을 로딩함
                if (files == null) {
                    bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
                    bgbmp = BitmapFactory.decodeStream(bgIs);
                    bgIs.close();
                } else {
                    if (files.length > 0) {
                        InputStream fis;
                        try {
                            fis = new FileInputStream(files[0]);
                            bgbmp = BitmapFactory.decodeStream(fis);
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        bgIs = context.getResources().openRawResource(R.drawable.sky_bg);
                        bgbmp = BitmapFactory.decodeStream(bgIs);
                        bgIs.close();
                    }
                }
            }

            if (is != null) {
                is.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        gl.glClearColor(0, 0, 0, 0);

        gl.glEnable(GL10.GL_LIGHTING); // 조명 설정
        gl.glEnable(GL10.GL_LIGHT0); // 0번 광원 사용
        gl.glEnable(GL10.GL_TEXTURE_2D);

        // Frees the names from a previous init before generating new ones; on the first call the
        // array holds zeros, which glDeleteTextures ignores.
        gl.glDeleteTextures(7, textures, 0);
        // 텍스쳐 만들기
        gl.glGenTextures(7, textures, 0);
        //큐브면에 텍스쳐를 만들어주기 위해 6번 반복
        for (int i = 0; i < MyPreference.cubeFace; i++) {
            // 큐브면에 로드된 텍스쳐의 id를 지정해줌
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
            // GL_NEAREST: 이미지의 중심에 가까운 값 선택
            // GL_LINEAR: 이미지의 중심주변 화소의 평균 사용
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                    GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                    GL10.GL_NEAREST);
            // A face without a bitmap keeps an empty texture; after upload the bitmap is recycled
            // because GL holds its own copy.
            if (bmp[i] != null) {
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp[i], 0);
                bmp[i].recycle();
            }
        }

        // Slot 6 stays bound through the lines below, so the GL_LINEAR settings after the upload
        // replace the GL_NEAREST filters on the background texture only.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[6]);
        // GL_NEAREST: 이미지의 중심에 가까운 값 선택
        // GL_LINEAR: 이미지의 중심주변 화소의 평균 사용
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_NEAREST);
        if (bgbmp != null) {
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bgbmp, 0);
            bgbmp.recycle();
        }

        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                GL10.GL_LINEAR);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

        // OpenGL에서 물체는 그려진 순서대로 그려진다. 가까이에 있는 물체가 나중에 그려졌다면
        // 멀리 있는 물체의 일부분이 가까이에 있는 물체에 가려져야 하는데, 멀리 있는 물체가 무시되고
        // 가까이에 있는 물체의 위에 그려질수 있다.
        // 이를 처리하려면 다른 객체에 가려졌을 경우 그 객체를 그리지 않도록 하려면 깊이버퍼를 사용하면 좋다.
        // 깊이버퍼를 사용하려면 반드시 모든 객체를 그리기 전에 먼저 glEnable()로
        // 활성화 시켜 놓는다.
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // 은면 제거 (후면 제거)
        gl.glEnable(GL10.GL_CULL_FACE);

        // Depth is cleared to the far value 1.0, and GL_LEQUAL also passes a fragment whose depth
        // equals the stored one.
        gl.glClearDepthf(1.0f); //버퍼설정
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glShadeModel(GL10.GL_SMOOTH);
    }

    /**
     * Builds the background buffers; indices take 2 bytes per short, so the six indices need 12
     * bytes.
     */
    private void setBG() {
        // a float buffer for the vertices
        vertexBuffer = makeFloatBuffer(vertices);

        // initialize index buffer
        ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);

        // a float buffer for the normals
        normalBuffer = makeFloatBuffer(normals);
        textureBuffer = makeFloatBuffer(texture);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs whenever the surface is created or recreated, because the GL context and its
        // textures may be new.
        init(gl);
    }

    // 뷰포트 변환 부분
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // 45-degree vertical field of view with the width/height aspect; near 0.1 and far 10
        // enclose both the cube about 3 units from the eye and the background 5 units away.
        GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f,
                10.0f);
    }

    public void onDrawFrame(GL10 gl) {
        // 설정이 바뀌었으면 다시 초기화
        if (MyPreference.isMounted) {
            // The flag is cleared before init, so one settings change triggers one reload.
            MyPreference.isMounted = false;
            init(gl);
        }

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        // The identity load followed by gluLookAt puts the eye at z = 3, looking at the origin
        // with +Y up, on every frame, so the matrix itself never accumulates rotation.
        gl.glLoadIdentity();

        // rendering VIEW
        GLU.gluLookAt(gl, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);

        //큐브 그리기
        gl.glPushMatrix();
        drawCube(gl);
        gl.glPopMatrix();

        // 배경 이미지
        gl.glPushMatrix();
        // Pushes the background 2 units behind the origin and doubles its x and y, so the ±1 quad
        // spans ±2.
        gl.glTranslatef(0, 0, -2.0f);
        gl.glScalef(2.0f, 2.0f, 1.0f);

        drawBG(gl, 6);
        gl.glPopMatrix();
    }


    //큐브회전에 관련된 변수.
    public float mAngleX, mAngleY;

    /**
     * Rotates the current modelview matrix, so the caller must push it first; onDrawFrame pops it
     * afterwards.
     */
    public void drawCube(GL10 gl) {
        // 모드적용 TouchRotate OR AutoRotate
        if (MyPreference.isTouchRotate) {
            gl.glRotatef(mAngleY, 1, 0, 0);
            // GL normalises the axis, so (0, 2, 0) is the Y axis; mAngleY tilts the cube about X
            // and mAngleX spins it about Y.
            gl.glRotatef(mAngleX, 0, 2, 0);
        } else {
            // 4가지값에 대한 처리.
            if (dxspeed == 0 || dyspeed != 0 || !MyPreference.degree.equals("1010")) {
                if (dyspeed == 0 || dxspeed != 0 || !MyPreference.degree.equals("0101")) {
                    gl.glRotatef(xrot, degrees[0], degrees[1], 0.0f);
                    gl.glRotatef(yrot, degrees[2], degrees[3], 0.0f);
                }
            }
            // Angles advance after this frame's rotation is applied, so the new value shows on the
            // next frame.
            xrot += dxspeed/10;
            yrot += dyspeed/10;
        }
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

        gl.glFrontFace(GL10.GL_CCW);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cubeBuff);// 정점 좌표 지정
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuff);// 텍스쳐 좌표 지정
        gl.glNormalPointer(GL10.GL_FLOAT, 0, normBuff);// 법선벡터 지정

        // 큐브 6각면 그리기
        for (int i = 0; i < MyPreference.cubeFace; i++) {
            // Face i starts at vertex i*4 and uses textures[i]; face 2 draws vertices 8 to 11 with
            // the third texture.
            drawCubeEach(gl, i * 4, i);
        }

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }

    public void drawCubeEach(GL10 gl, int first, int textureIndex) {
        gl.glEnable(GL10.GL_BLEND);
        // The output colour is the texel times its alpha, and what was already in the buffer is
        // discarded, so a texel with alpha 0.5 shows at half brightness instead of letting the
        // background through.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ZERO);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);
        // Four vertices as a strip form the two triangles of one face.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, first, 4);
    }

    public void drawBG(GL10 gl, int textureIndex) {
        // onDrawFrame passes 6, the slot init filled with the background image.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[textureIndex]);

        // 배경 이미지를 보이도록 한다.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

        gl.glFrontFace(GL10.GL_CCW);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer); // 정점 좌표 지정
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer); // 텍스쳐 좌표 지정
        gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer); // 법선벡터
        gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
                GL10.GL_UNSIGNED_SHORT, indexBuffer);

        // Arrays are disabled after each draw, so the cube and the background never draw with each
        // other's pointers.
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

    }
}
