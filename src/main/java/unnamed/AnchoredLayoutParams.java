/*
 * Layout parameters that extend ListLayoutParams with an anchor index and an anchor mode, built
 * from a width and height, XML attributes or existing parameters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class AnchoredLayoutParams extends ListLayoutParams {
    public int anchor;
    public int anchorMode;

    public AnchoredLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets anchor to -1; the other constructors leave anchor and
        // anchorMode at Java's default of 0.
        this.anchor = -1;
        this.anchorMode = 0;
    }

    public AnchoredLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnchoredLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnchoredLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
