/*
 * Drives LiveWallpaperService's engine under Robolectric through the GLWallpaperService
 * replacement. ShadowEglHelper records each EGL step and GL10 call, and ShadowGLUtils records the
 * first-pixel colour of each texture upload. The GL thread fills these static lists while the test
 * thread reads them, so the helpers lock them or poll with a cap of 500 × 10 ms. Before each test,
 * createService clears the records and the picture folder. After each test, destroyEngine ends any
 * started engine.
 */
package love3d.liveWPcube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import love3d.gpu.ShadowEglHelper;
import love3d.gpu.ShadowGLUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    /**
     * These are the first-pixel colours the tests expect for the faces and for the background when
     * no saved or folder picture exists.
     */
    private static final int SKY = 0xFFFFA500;
    private static final int SKY_BG = 0xFF1B2A49;

    private LiveWallpaperService service;
    private SharedPreferences prefs;
    private LiveWallpaperService.CubeEngine engine;
    private SurfaceHolder holder;

    @Before
    public void createService() {
        ShadowEglHelper.calls.clear();
        ShadowEglHelper.textures.clear();
        ShadowGLUtils.uploads.clear();
        ShadowGLUtils.duringNextUpload = null;
        // setupService runs the service's onCreate, which fills the SaveInfo paths the tests write
        // pictures to.
        service = Robolectric.setupService(LiveWallpaperService.class);
        prefs = service.getSharedPreferences("ye.livewallpaper", Context.MODE_PRIVATE);
        // Pictures left by an earlier test would change which picture each face gets.
        deleteAll(new File(AppConstant.IMAGE_DIR));
    }

    /** Starts the engine as the system does, and shows it. */
    private void startEngine() {
        // The calls come in the system's order: create, surface created, a 480×800 size, then
        // visible. The GL thread draws only once it has a surface, a nonzero width and no pause.
        engine = (LiveWallpaperService.CubeEngine) service.onCreateEngine();
        holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
        engine.onVisibilityChanged(true);
    }

    @After
    public void destroyEngine() {
        // The engine stays null in tests that never start it.
        if (engine != null) {
            engine.onSurfaceDestroyed(holder);
            engine.onDestroy();
        }
    }

    private static int count(String name) {
        // A synchronizedList does not lock its own iteration, and the GL thread may append
        // meanwhile, so the stream runs under the list's lock.
        synchronized (ShadowEglHelper.calls) {
            return (int) ShadowEglHelper.calls.stream().filter(c -> c.get(0).equals(name)).count();
        }
    }

    private static void waitForFrames(int frames) throws InterruptedException {
        // The loop waits at most about 5 seconds, and the assertion then reports how many frames
        // were drawn.
        for (int i = 0; i < 500 && count("swap") < frames; i++) {
            Thread.sleep(10);
        }
        assertTrue("frames drawn: " + count("swap"), count("swap") >= frames);
    }

    /** The angles of the glRotatef calls about the given axis, frame after frame. */
    private static List<Float> angles(float x, float y) {
        List<Float> angles = new ArrayList<>();
        synchronized (ShadowEglHelper.calls) {
            for (List<Object> c : ShadowEglHelper.calls) {
                // Elements 2 to 4 hold the rotation axis as boxed Floats, so only exact axes
                // match: angles(1f, 0f) picks glRotatef(a, 1, 0, 0).
                if (c.get(0).equals("glRotatef") && c.subList(2, 5).equals(Arrays.asList(x, y, 0f))) {
                    angles.add((Float) c.get(1));
                }
            }
        }
        return angles;
    }

    private static float lastStep(List<Float> angles) {
        // This needs at least two angles and gives the turn made by the last frame.
        return angles.get(angles.size() - 1) - angles.get(angles.size() - 2);
    }

    private static void deleteAll(File file) {
        File[] files = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        // Children go first because a folder that is not empty cannot be deleted.
        for (int i = 0; files != null && i < files.length; i++) {
            deleteAll(files[i]);
        }
        file.delete();
    }

    private static void writePicture(String path, int color) throws IOException {
        new File(path).getParentFile().mkdirs();
        // The picture is a 4×4 PNG of one colour, so its first pixel, the one ShadowGLUtils
        // records, is that colour.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** How many of this process's open files lie under the folder. */
    private static long openFilesUnder(String dir) throws IOException {
        String path = new File(dir).getCanonicalPath();
        // Each entry in /proc/self/fd links to an open file. The canonical path makes a folder
        // reached through a symlink still match. This only works on Linux.
        return Arrays.stream(new File("/proc/self/fd").listFiles()).filter(fd -> {
            try {
                return Files.readSymbolicLink(fd.toPath()).toString().startsWith(path);
            } catch (IOException e) {
                return false; // closed meanwhile
            }
        }).count();
    }

    /** Makes a settings change and returns the next seven texture uploads: six faces, then the background. */
    private List<Integer> uploadsAfter(Runnable change) throws InterruptedException {
        if (engine != null) {
            // A reload already under way would otherwise add its uploads to the ones collected
            // here.
            waitForFrames(count("swap") + 1); // a reload under way ends before its frame's swap
        }
        ShadowGLUtils.uploads.clear();
        change.run();
        for (int i = 0; i < 500 && ShadowGLUtils.uploads.size() < 7; i++) {
            Thread.sleep(10);
        }
        // If fewer than seven uploads arrive in time, subList throws and the test fails. The copy
        // keeps later uploads from the GL thread out of the result.
        return new ArrayList<>(ShadowGLUtils.uploads.subList(0, 7));
    }

    private void drag(float dx, float dy) {
        // The finger goes from (100, 100) to (100 + dx, 100 + dy). Only the move event can change
        // the angles.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void glThreadDrawsWhileShownTurningTheCubeByDxspeedUntilTheSurfaceGoes() throws Exception {
        prefs.edit().putInt("dxspeed", 20).putInt("dyspeed", 0).commit();
        startEngine();
        waitForFrames(4);
        assertEquals(Arrays.asList("start"), ShadowEglHelper.calls.get(0));
        assertEquals(Arrays.asList("createSurface"), ShadowEglHelper.calls.get(1));
        // A single glViewport means the size was handed to the renderer once, at surface creation.
        assertEquals(1, count("glViewport"));
        List<Float> angles = angles(1f, 0f);
        for (int i = 1; i < angles.size(); i++) {
            // With dxspeed 20, every frame must turn the cube by exactly 2 degrees about the x
            // axis.
            assertEquals(2f, angles.get(i) - angles.get(i - 1), 1e-4);
        }
        assertTrue(angles(0f, 1f).stream().allMatch(a -> a == 0f));

        // A hidden wallpaper must stop drawing. The first sleep lets a frame in progress finish,
        // and the count must then stay unchanged for another 100 ms.
        engine.onVisibilityChanged(false);
        Thread.sleep(100);
        int hidden = count("swap");
        Thread.sleep(100);
        assertEquals(hidden, count("swap"));
        engine.onVisibilityChanged(true);
        waitForFrames(hidden + 2);

        // surfaceDestroyed must return only after the GL thread has destroyed the surface and
        // finished EGL, and no calls may follow.
        engine.onSurfaceDestroyed(holder);
        int calls = ShadowEglHelper.calls.size();
        assertEquals(Arrays.asList("finish"), ShadowEglHelper.calls.get(calls - 1));
        assertEquals(Arrays.asList("destroySurface"), ShadowEglHelper.calls.get(calls - 2));
        Thread.sleep(100);
        assertEquals(calls, ShadowEglHelper.calls.size());
    }

    @Test
    public void surfaceCreationThatKeepsFailingStopsWhenTheGlThreadIsInterrupted() throws Exception {
        // with no EGL, every attempt throws
        Thread glThread = new Thread(() -> new DefaultWindowSurfaceFactory().createWindowSurface(null, null, null, null));
        glThread.setDaemon(true);
        glThread.start();
        Thread.sleep(50);
        glThread.interrupt();
        glThread.join(1000);
        assertFalse(glThread.isAlive());
    }

    @Test
    public void singleAxisSpinOnItsOwnAxisLeavesTheCubeUnturned() throws Exception {
        prefs.edit().putInt("dxspeed", 20).putInt("dyspeed", 0).putString("list_rotate", "1010").commit();
        startEngine();
        waitForFrames(3);
        // With this list_rotate value and a single speed, the test expects no glRotatef at all.
        assertEquals(0, count("glRotatef"));
    }

    @Test
    public void dragTurnsTheCubeOnlyWithTouchRotationOn() throws Exception {
        startEngine();
        // This first drag happens with touch rotation off and must leave no trace in the angles.
        drag(100, 40);
        prefs.edit().putBoolean("touch_rotate", true).commit();
        drag(100, 40);
        ShadowEglHelper.calls.clear();
        waitForFrames(3);
        // 100 px right gives 56.25 degrees on the axis (0, 2, 0), and 40 px down gives 22.5 on (1,
        // 0, 0). Index 1 skips a frame that may have begun before the clear.
        assertEquals(100 * 180f / 320, angles(0f, 2f).get(1), 1e-3);
        assertEquals(40 * 180f / 320, angles(1f, 0f).get(1), 1e-3);
    }

    @Test
    public void picturesComeFromTheSavedFileElseTheFirstInTheFolderElseTheBundledOne() throws Exception {
        // The saved file for face 0 wins over the bundled picture, while the other faces keep it.
        writePicture(AppConstant.SaveInfo.facePath[0], Color.RED);
        List<Integer> faces = uploadsAfter(this::startEngine);
        assertEquals(Arrays.asList(Color.RED, SKY, SKY, SKY, SKY, SKY, SKY_BG), faces);

        writePicture(AppConstant.SaveInfo.CUBE_DIR + "a.png", Color.GREEN);
        writePicture(AppConstant.SaveInfo.BG_DIR + "b.png", Color.BLUE);
        // With single on and no cube_all file, the first picture in the cube folder fills all six
        // faces, and the first picture in the bg folder gives the background.
        faces = uploadsAfter(() -> prefs.edit().putBoolean("single", true).commit());
        assertEquals(Collections.nCopies(6, Color.GREEN), faces.subList(0, 6));
        assertEquals(Color.BLUE, (int) faces.get(6));

        // Saved cube_all and cube_bg files win over the folders. Afterwards no picture file may be
        // left open.
        writePicture(AppConstant.SaveInfo.allPath, Color.YELLOW);
        writePicture(AppConstant.SaveInfo.bgPath, Color.WHITE);
        faces = uploadsAfter(() -> prefs.edit().putInt("cube_size", 12).commit());
        assertEquals(Collections.nCopies(6, Color.YELLOW), faces.subList(0, 6));
        assertEquals(Color.WHITE, (int) faces.get(6));
        assertEquals(0, openFilesUnder(AppConstant.IMAGE_DIR));
    }

    @Test
    public void aSubfolderFirstInTheCubeFolderLeavesTheFacesBlankAndTheCubeDrawing() throws Exception {
        new File(AppConstant.SaveInfo.CUBE_DIR, "album").mkdirs();
        startEngine();
        waitForFrames(2);
        // A folder entry that is no picture leaves every face without an upload, yet frames keep
        // coming.
        assertTrue(ShadowGLUtils.uploads.stream().allMatch(color -> color == SKY_BG)); // the background alone
    }

    @Test
    public void settingsChangeAndMountedCardMakeTheRendererReload() throws Exception {
        prefs.edit().putInt("dxspeed", 20).putInt("dyspeed", 0).commit();
        startEngine();
        waitForFrames(2);
        assertEquals(2f, lastStep(angles(1f, 0f)), 1e-4);

        // This runs on the GL thread during the reload that the dxspeed 40 change starts. It
        // stores 60 and calls the listener directly. The final step of 6 degrees shows that the
        // later value wins.
        ShadowGLUtils.duringNextUpload = () -> { // a second change lands while the first one's reload runs
            prefs.edit().putInt("dxspeed", 60).commit();
            engine.onSharedPreferenceChanged(prefs, "dxspeed");
        };
        prefs.edit().putInt("dxspeed", 40).commit();
        ShadowEglHelper.calls.clear();
        waitForFrames(3);
        assertEquals(6f, lastStep(angles(1f, 0f)), 1e-4);

        List<Integer> faces = uploadsAfter(() -> {
            service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
            // The broadcast reaches the receiver only when the main looper runs its queue.
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(SKY_BG, (int) faces.get(6));
        // Seven live textures, six faces and the background, are left after several reloads.
        assertEquals(7, ShadowEglHelper.textures.size()); // each reload deletes the last one's textures
    }
}
