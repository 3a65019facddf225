/*
 * ImageView that rebuilds a rounded clip path from its current size on every draw and clips to it
 * before ImageView draws the picture.
 */
package veldaren.particly.particlely.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (10dp radius).
 */
public class RoundRectCornerImageView extends ImageView {

    private final float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp at density 2 gives a 20px radius.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw limits only the picture; the background, which View.draw
        // paints earlier, keeps square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
