package com.ixravel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text on a slanted band across one top corner ("sold out", "not eligible"). The screens pick the
 * corner by language: setMode(0) or setDirection(1) or setSide(1) puts it at the left, setMode(1)
 * or setDirection(0) or setSide(0) at the right.
 */
public class SlantedTextView extends AppCompatTextView {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int corner = LEFT;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        band.setColor(Color.parseColor("#E53935"));
        setTextColor(Color.WHITE);
    }

    public int getCorner() {
        return corner;
    }

    public void setMode(int mode) {
        corner = mode == 1 ? RIGHT : LEFT;
        invalidate();
    }

    public void setDirection(int direction) {
        corner = direction == 0 ? RIGHT : LEFT;
        invalidate();
    }

    public void setSide(int side) {
        setDirection(side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int size = Math.min(w, h);
        int thickness = size / 3;
        path.reset();
        if (corner == LEFT) {
            path.moveTo(0, size - thickness);
            path.lineTo(size - thickness, 0);
            path.lineTo(size, 0);
            path.lineTo(0, size);
        } else {
            path.moveTo(w - size + thickness, 0);
            path.lineTo(w, size - thickness);
            path.lineTo(w, size);
            path.lineTo(w - size, 0);
        }
        path.close();
        canvas.drawPath(path, band);
        canvas.save();
        float cx = corner == LEFT ? size / 2f - thickness / 4f : w - size / 2f + thickness / 4f;
        float cy = size / 2f - thickness / 4f;
        canvas.rotate(corner == LEFT ? -45 : 45, cx, cy);
        Paint text = getPaint();
        text.setColor(getCurrentTextColor());
        String label = String.valueOf(getText());
        canvas.drawText(label, cx - text.measureText(label) / 2f, cy + text.getTextSize() / 3f, text);
        canvas.restore();
    }
}
