// Stand-in for the material icon library (net.steamcrafted.materialiconlib), which no registry here
// serves: an image view whose colour tints its image (white parts take the colour, black stays).
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }
}
