/*
 * One share target's icon, label and package name, shown and used by the share list.
 */
package org.garvivo.android.dogsmemo;

import android.graphics.drawable.Drawable;

class AppEntry
{
    Drawable icon;
    String label;
    String packageName;
}
