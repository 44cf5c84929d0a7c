// Stand-in for the Metaps offerwall: an ad service that is not rebuilt here. It shows no offers
// and grants no points.
package metaps;

import android.app.Activity;

public class Offerwall {
    public static void show(Activity activity) {
    }
}
