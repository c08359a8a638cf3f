/*
 * Text span that draws its range in a given typeface and color. It applies the typeface for both
 * drawing and measuring, so layout and rendering agree.
 */
package app.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    public final int color;

    public StyledTypefaceSpan(Typeface typeface, int i) {
        // The family name passed up is empty; the span draws through the typeface field instead.
        super("");
        this.typeface = typeface;
        this.color = i;
    }

    @Override
    public final int getSpanTypeId() {
        return super.getSpanTypeId();
    }

    // Fakes the bold or italic style that the paint had but the new typeface lacks.
    public static void applyTypeface(Paint paint, Typeface typeface) {
        int i;
        Typeface typeface2 = paint.getTypeface();
        if (typeface2 == null) {
            i = 0;
        } else {
            i = typeface2.getStyle();
        }
        // Keeps only the style bits the new typeface lacks: an old BOLD_ITALIC (3) over a plain
        // typeface (0) leaves 3, so both fakes apply, while over a bold typeface (1) only italic
        // (2) remains.
        int style = i & (~typeface.getStyle());
        if ((style & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            // A negative skew slants the glyphs forward, the usual substitute for a real italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override // android.text.style.TypefaceSpan
    public final void updateDrawState(TextPaint textPaint) {
        // Color is set only for drawing, because measuring does not depend on it.
        textPaint.setColor(this.color);
        applyTypeface(textPaint, this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }
}
