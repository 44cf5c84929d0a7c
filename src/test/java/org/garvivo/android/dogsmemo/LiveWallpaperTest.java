/*
 * Drives LiveWallpaperService's engine through Robolectric and checks which drawable it has
 * loaded. It does this by reading the engine's private bitmap field through reflection. The test
 * covers the starting image, tapping between the two images and a new engine resuming from the
 * stored index.
 */
package org.garvivo.android.dogsmemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
    /**
     * Depends on LiveWallpaperEngine keeping a field named bitmap. The shadow reports the resource
     * id the Bitmap was decoded from.
     */
    private static int shownImage(WallpaperService.Engine engine) throws Exception
    {
        Field bitmap = LiveWallpaperEngine.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        return shadowOf((Bitmap)bitmap.get(engine)).getCreatedFromResId();
    }

    @Test
    public void twoQuickTapsSwitchTheImage() throws Exception
    {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        // Nothing is stored yet, so the index defaults to 0 and livewall01 is shown.
        assertEquals(R.drawable.livewall01, shownImage(engine));

        // The first tap leaves the stored index at 0, and the second tap, sent right after it,
        // moves it to 1.
        engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
        assertEquals(0, SettingsStore.getInstance().getInt("pref_key_wallpaper", 0));
        engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
        assertEquals(1, SettingsStore.getInstance().getInt("pref_key_wallpaper", 0));
        assertEquals(R.drawable.livewall02, shownImage(engine));

        // One more tap sets the index back to 0, so the images alternate between index 0 and index
        // 1.
        engine.onCommand("android.wallpaper.tap", 0, 0, 0, null, false);
        assertEquals(0, SettingsStore.getInstance().getInt("pref_key_wallpaper", 0));
        assertEquals(R.drawable.livewall01, shownImage(engine));

        // A new engine starts from the stored image.
        SettingsStore.getInstance().putInt("pref_key_wallpaper", 1);
        // The new engine only gets onCreate, without onSurfaceChanged, and still shows livewall02
        // for the stored index 1.
        WallpaperService.Engine next = service.onCreateEngine();
        next.onCreate(next.getSurfaceHolder());
        assertEquals(R.drawable.livewall02, shownImage(next));
    }
}
