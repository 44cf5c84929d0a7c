// Stand-in for the icon-ad SDK's ad controller: an ad service that is not rebuilt here. It
// fetches and shows no ads.
package jp.maru.mrd;

import android.content.Context;

public class f<T> {
    public f(String appId, Context context) {
    }

    /** Sets the refresh interval in seconds. */
    public void a(int seconds) {
    }

    /** Starts loading ads (on resume). */
    public void a() {
    }

    /** Stops loading ads (on pause). */
    public void b() {
    }
}
