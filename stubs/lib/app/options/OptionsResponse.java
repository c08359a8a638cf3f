// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package app.options;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.params.OptionsParams;

/** A QR code drawable of the given text, drawn with the options' background and dark colour (ZXing encodes it). */
public final class OptionsResponse extends Drawable {
    private final OptionsParams data;
    private final OptionsConfig options;
    private final Paint paint = new Paint();

    public OptionsResponse(OptionsParams data, OptionsConfig options, Object charset) {
        this.data = data;
        this.options = options;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        if (options.g != null && options.g.a != null) {
            options.g.a.setBounds(bounds);
            options.g.a.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(data.a, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            return;
        }
        paint.setColor(options.e != null && options.e.a != null ? options.e.a.a : Color.BLACK);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    canvas.drawRect(bounds.left + x, bounds.top + y, bounds.left + x + 1, bounds.top + y + 1, paint);
                }
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
