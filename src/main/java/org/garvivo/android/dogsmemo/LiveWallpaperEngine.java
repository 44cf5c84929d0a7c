/*
 * Draws one of two wallpaper bitmaps on the wallpaper surface over a black fill, shifted sideways
 * by the home-screen scroll and centered vertically. onCreate decodes the bitmap named by the
 * stored "pref_key_wallpaper" index, onSurfaceChanged records the size and derives pixel offsets,
 * onOffsetsChanged sets the scroll factor and redraws, and drawFrame reads all of that state. Two
 * taps less than 200 ms apart switch to the other bitmap and save its index.
 */
package org.garvivo.android.dogsmemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

public class LiveWallpaperEngine extends WallpaperService.Engine {
    private Bitmap bitmap;
    private Rect bounds;
    final LiveWallpaperService service;

    /**
     * offsetX is how far the bitmap overflows the surface width and offsetY centers it vertically;
     * both stay 0 until onSurfaceChanged sees a loaded bitmap.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    /**
     * Share of offsetX scrolled left on portrait surfaces: 0 shows the bitmap's left edge, 1 lines
     * its right edge up with the surface.
     */
    private float parallax = 0.5f;

    private long lastTapTime = 0;

    public LiveWallpaperEngine(LiveWallpaperService wallpaperService) {
        wallpaperService.super();
        this.service = wallpaperService;
    }

    /**
     * Any index other than 0 picks the second drawable.
     */
    private Bitmap decodeWallpaper(Context context, int index)
    {
        if (index == 0) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall01);
        }
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall02);
    }

    private void cycleWallpaper(Context context)
    {
        // Toggles the stored index: stored 0 gives next 1 and index 1; stored 1 gives next 2,
        // which falls back to index 0.
        int next = 1 + SettingsStore.getInstance().getInt("pref_key_wallpaper", 0);
        int index = 0;
        if (next <= 1)
        {
            index = next;
        }
        SettingsStore.getInstance().putInt("pref_key_wallpaper", index);

        // The index is saved either way, but a new bitmap is decoded only when one is already
        // loaded.
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = decodeWallpaper(context, index);
        }
    }

    /**
     * True when this call comes under 200 ms after the previous one; the current time is always
     * stored for the next call.
     */
    private boolean isQuickTap()
    {
        long now = new Date().getTime();
        boolean isQuick = now - this.lastTapTime < 200L;
        this.lastTapTime = now;
        return isQuick;
    }

    private void drawFrame()
    {
        Canvas canvas = null;
        SurfaceHolder holder = getSurfaceHolder();
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                paint.setARGB(255, 0, 0, 0);
                canvas.drawRect(this.bounds, paint);
                // Landscape surfaces use a fixed factor of 0.5. Example: a 960-wide bitmap on a
                // 480-wide surface gives offsetX 480, so it is drawn at x -240.
                if(this.surfaceWidth > this.surfaceHeight) {
                    canvas.drawBitmap(this.bitmap, -0.5f * this.offsetX, this.offsetY, null);
                }
                else {
                    canvas.drawBitmap(this.bitmap, -this.parallax * this.offsetX, this.offsetY, null);
                }

            }
        }
        finally {
            // Posting only a canvas that was actually locked, even when drawing throws.
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }
    }



    public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested)
    {
        // equals runs first, so only tap commands reach isQuickTap and update the tap time.
        if (action.equals("android.wallpaper.tap") && isQuickTap())
        {
            cycleWallpaper(this.service);
            drawFrame();
        }
        return super.onCommand(action, x, y, z, extras, resultRequested);
    }

    public void onCreate(SurfaceHolder surfaceHolder)
    {
        super.onCreate(surfaceHolder);

        //このエンジンではタッチイベントを使用しない
        setTouchEventsEnabled(false);

        int i = SettingsStore.getInstance().getInt("pref_key_wallpaper", 0);
        this.bitmap = decodeWallpaper(this.service, i);
    }

    public void onDesiredSizeChanged(int desiredWidth, int desiredHeight)
    {
        super.onDesiredSizeChanged(desiredWidth, desiredHeight);
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Recycled pixels cannot be drawn again, so nothing may call drawFrame after this.
        if (this.bitmap != null)
            this.bitmap.recycle();
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
    {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        // In preview the image stays at the middle of its scroll range; otherwise xOffset, from 0
        // to 1, follows the home-screen page.
        if (isPreview())
        {
            this.parallax = 0.5f;
        }
        else {
            this.parallax = xOffset;
        }
        drawFrame();
    }

    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        // drawFrame fills this rectangle, so it must exist before the first draw.
        this.bounds = new Rect(0, 0, width, height);

        if(bitmap != null) {
            offsetX = bitmap.getWidth() - width;
            // Example: height 800 and a bitmap 700 high give offsetY 50.
            offsetY = (height - bitmap.getHeight()) / 2;
        }
    }

    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
    }
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
    }

    public void onVisibilityChanged(boolean visible)
    {
        // Becoming visible triggers a redraw; hiding draws nothing.
        if (visible)
            drawFrame();
    }
}
