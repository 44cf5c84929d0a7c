/*
 * Process-wide wrapper over one SharedPreferences file for int, string and boolean settings.
 * init(Context) must run before any get, put or remove, or prefs is null and those calls throw
 * NullPointerException. Every write opens its own editor and saves at once, with apply on API 9
 * and later and commit below that. The notification flag is a boolean under the "notification" key
 * that reads as true when unset.
 */
package org.garvivo.android.dogsmemo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressLint({ "CommitPrefEdits", "NewApi" })
public class SettingsStore
{
	// Created eagerly, so getInstance always returns this one object.
	private static SettingsStore instance = new SettingsStore();
	private static String prefName = "PREF_GARVIVO";
	// Set once in the static block; GINGERBREAD is API 9, where Editor.apply first appears.
	private static boolean use_apply = false;
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			use_apply = true;
		}
		else
		{
			use_apply = false;
		}
	}

	private SharedPreferences prefs;

	protected SettingsStore() { }

	public static synchronized SettingsStore getInstance()
	{
		return instance;
	}

	@SuppressLint("NewApi")
	private void saveEditor(SharedPreferences.Editor editor)
	{
		// apply updates memory at once and writes to disk in the background without a result;
		// commit writes synchronously.
		if (use_apply)
		{
			editor.apply();
			return;
		}
		editor.commit();
	}

	public int getInt(String key, int defaultValue)
	{
		return this.prefs.getInt(key, defaultValue);
	}

	public String getString(String key, String defaultValue)
	{
		return this.prefs.getString(key, defaultValue);
	}

	// A second call just replaces prefs with the same named file.
	public void init(Context context)
	{
		// MODE_PRIVATE makes the file private to this app. Every key shares this one preference file.
		this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	public void remove(String key)
	{
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.remove(key);
		saveEditor(editor);
	}

    // Each put saves on its own, so several puts mean several writes rather than one batch.
    public void putInt(String key, int value)
	{
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt(key, value);
		saveEditor(editor);
	}

	public void setNotification(boolean enabled)
	{
        putBoolean("notification", enabled);
	}

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        saveEditor(editor);
    }

    public void putBoolean(String key, boolean value)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        saveEditor(editor);
    }

	// An absent key counts as enabled, so notifications are on until setNotification(false) is
	// saved.
	public boolean isNotificationEnabled()
	{
		return getBoolean("notification", true);
	}
}
