// Stand-in for the icon-ad SDK's ad cell: an ad service that is not rebuilt here. It is an empty
// view that shows no ads.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IconCell extends View {
    public IconCell(Context context) {
        super(context);
    }

    public IconCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the cell to its ad controller; the stand-in loads nothing. */
    public void a(f<?> controller) {
    }
}
