package org.garvivo.android.dogsmemo;

import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper: each engine draws the image stored under pref_key_wallpaper.
 */
public class LiveWallpaperService extends WallpaperService
{
    @Override
    public Engine onCreateEngine()
    {
        SettingsStore.getInstance().init(getApplicationContext());
        return new LiveWallpaperEngine(this);
    }
}
