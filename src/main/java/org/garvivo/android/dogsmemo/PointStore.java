package org.garvivo.android.dogsmemo;

/**
 * The point total that unlocks items 08-11, backs 09-12 and peso 08-11. Zero or more unlocks them.
 */
public class PointStore
{
    public static int getPoints()
    {
        return SettingsStore.getInstance().getInt("pref_key_point", 0);
    }
}
