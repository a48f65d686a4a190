/*
 * Draws the crop window over the photo and sets its starting geometry. onSizeChanged centres a
 * square inset by a 16dp margin and writes its sides into Edge, and onDraw and getImageBounds read
 * them back from there. Any other code that moves an Edge changes what the next draw shows and
 * what getImageBounds returns.
 */
package ua.midanor.imagemanager.cropper.cropoverlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import ua.midanor.imagemanager.cropper.cropoverlay.edge.Edge;

/**
 * The square crop window over the photo: the area outside it is dimmed, the window has a border
 * and thirds guidelines. Its edges are kept in {@link Edge}.
 */
public class CropOverlayView extends View {

    private static final int MARGIN_DP = 16;

    private final Paint backgroundPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // ARGB black with partial alpha, so the photo stays visible under the dimmed area.
        backgroundPaint.setColor(0xB0000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidelinePaint.setColor(0x80FFFFFF);
        guidelinePaint.setStrokeWidth(density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
        // Example: a 1080x1920 view at density 2.625 has a 42px margin and a side of 1080 - 84 =
        // 996, giving LEFT 42, TOP 462, RIGHT 1038 and BOTTOM 1458. max with 0 keeps the side from
        // going negative when the view is smaller than both margins.
        float side = Math.max(0, Math.min(w, h) - 2 * margin);
        Edge.LEFT.setCoordinate((w - side) / 2f);
        Edge.TOP.setCoordinate((h - side) / 2f);
        Edge.RIGHT.setCoordinate((w + side) / 2f);
        Edge.BOTTOM.setCoordinate((h + side) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = Edge.LEFT.getCoordinate(), t = Edge.TOP.getCoordinate();
        float r = Edge.RIGHT.getCoordinate(), b = Edge.BOTTOM.getCoordinate();
        // Four bands: top and bottom span the full width, and left and right span only from t to
        // b, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), t, backgroundPaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), backgroundPaint);
        canvas.drawRect(0, t, l, b, backgroundPaint);
        canvas.drawRect(r, t, getWidth(), b, backgroundPaint);
        // i = 1 and 2 place lines at one third and two thirds of the window, both across and down.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(l + Edge.getWidth() * i / 3, t, l + Edge.getWidth() * i / 3, b, guidelinePaint);
            canvas.drawLine(l, t + Edge.getHeight() * i / 3, r, t + Edge.getHeight() * i / 3, guidelinePaint);
        }
        // Drawn last, so the border sits on top of the guidelines.
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    /** The crop window, in this view's coordinates. */
    public Rect getImageBounds() {
        // The casts truncate toward zero, so for example 42.7 becomes 42.
        return new Rect((int) Edge.LEFT.getCoordinate(), (int) Edge.TOP.getCoordinate(),
                (int) Edge.RIGHT.getCoordinate(), (int) Edge.BOTTOM.getCoordinate());
    }
}
