/*
 * Holds seventeen display settings in final fields: boxed integers, four drawables, an RTL flag
 * and sizes. The constructor fills nine of them and fixes the other eight, so two instances built
 * through it can differ only in those nine. equals, hashCode and toString each cover all seventeen
 * fields in declaration order.
 */
package ui.vectortext;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams {
    /**
     * Every Integer field is boxed, so each may be null; equals treats null as equal only to null,
     * and hashCode counts it as 0.
     */
    public final Integer drawableStartRes;
    public final Integer drawableEndRes;
    public final Integer drawableBottomRes;
    public final Integer drawableTopRes;
    public final Drawable drawableStart;
    public final Drawable drawableEnd;
    public final Drawable drawableBottom;
    public final Drawable drawableTop;
    public final boolean isRtlLayout;
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    /**
     * Parameter order differs from field order: compoundDrawablePaddingRes comes fifth, after the
     * four drawable resource values. The four Drawable fields, isRtlLayout,
     * compoundDrawablePadding, iconWidth and iconHeight are set to null or false here.
     */
    public VectorTextViewParams(
            Integer drawableStartRes,
            Integer drawableEndRes,
            Integer drawableBottomRes,
            Integer drawableTopRes,
            Integer compoundDrawablePaddingRes,
            Integer tintColor,
            Integer widthRes,
            Integer heightRes,
            Integer squareSizeRes) {
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        // These fixed values still take part in equals, hashCode and toString.
        this.drawableStart = null;
        this.drawableEnd = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.isRtlLayout = false;
        this.compoundDrawablePadding = null;
        this.iconWidth = null;
        this.iconHeight = null;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same reference is equal at once; anything not a VectorTextViewParams, null included,
        // is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorTextViewParams)) {
            return false;
        }
        VectorTextViewParams other = (VectorTextViewParams) obj;
        // Intrinsics.areEqual is null-safe: two nulls match, one null does not, otherwise equals
        // decides. The first differing field, in declaration order, returns false.
        if (!Intrinsics.areEqual(this.drawableStartRes, other.drawableStartRes) || !Intrinsics.areEqual(this.drawableEndRes, other.drawableEndRes) || !Intrinsics.areEqual(this.drawableBottomRes, other.drawableBottomRes) || !Intrinsics.areEqual(this.drawableTopRes, other.drawableTopRes) || !Intrinsics.areEqual(this.drawableStart, other.drawableStart) || !Intrinsics.areEqual(this.drawableEnd, other.drawableEnd) || !Intrinsics.areEqual(this.drawableBottom, other.drawableBottom) || !Intrinsics.areEqual(this.drawableTop, other.drawableTop) || this.isRtlLayout != other.isRtlLayout || !Intrinsics.areEqual(this.compoundDrawablePadding, other.compoundDrawablePadding) || !Intrinsics.areEqual(this.iconWidth, other.iconWidth) || !Intrinsics.areEqual(this.iconHeight, other.iconHeight) || !Intrinsics.areEqual(this.compoundDrawablePaddingRes, other.compoundDrawablePaddingRes) || !Intrinsics.areEqual(this.tintColor, other.tintColor) || !Intrinsics.areEqual(this.widthRes, other.widthRes) || !Intrinsics.areEqual(this.heightRes, other.heightRes) || !Intrinsics.areEqual(this.squareSizeRes, other.squareSizeRes)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Integer drawableStartRes = this.drawableStartRes;
        // Each field adds its hash, 0 for null, and the running sum is multiplied by 31 before the
        // next field; the last field is added without multiplying. With only heightRes = 2 and
        // squareSizeRes = 5 set, every earlier step stays 0, heightRes gives (0 + 2) × 31 = 62,
        // and the result is 62 + 5 = 67.
        int result = (drawableStartRes == null ? 0 : drawableStartRes.hashCode()) * 31;
        Integer drawableEndRes = this.drawableEndRes;
        // Integer arithmetic wraps on overflow, so the result can be any int, negative included.
        result = (result + (drawableEndRes == null ? 0 : drawableEndRes.hashCode())) * 31;
        Integer drawableBottomRes = this.drawableBottomRes;
        result = (result + (drawableBottomRes == null ? 0 : drawableBottomRes.hashCode())) * 31;
        Integer drawableTopRes = this.drawableTopRes;
        result = (result + (drawableTopRes == null ? 0 : drawableTopRes.hashCode())) * 31;
        Drawable drawableStart = this.drawableStart;
        result = (result + (drawableStart == null ? 0 : drawableStart.hashCode())) * 31;
        Drawable drawableEnd = this.drawableEnd;
        result = (result + (drawableEnd == null ? 0 : drawableEnd.hashCode())) * 31;
        Drawable drawableBottom = this.drawableBottom;
        result = (result + (drawableBottom == null ? 0 : drawableBottom.hashCode())) * 31;
        Drawable drawableTop = this.drawableTop;
        result = (result + (drawableTop == null ? 0 : drawableTop.hashCode())) * 31;
        // The boolean adds 1 when true and 0 when false.
        result = (result + (this.isRtlLayout ? 1 : 0)) * 31;
        Integer compoundDrawablePadding = this.compoundDrawablePadding;
        result = (result + (compoundDrawablePadding == null ? 0 : compoundDrawablePadding.hashCode())) * 31;
        Integer iconWidth = this.iconWidth;
        result = (result + (iconWidth == null ? 0 : iconWidth.hashCode())) * 31;
        Integer iconHeight = this.iconHeight;
        result = (result + (iconHeight == null ? 0 : iconHeight.hashCode())) * 31;
        Integer compoundDrawablePaddingRes = this.compoundDrawablePaddingRes;
        result = (result + (compoundDrawablePaddingRes == null ? 0 : compoundDrawablePaddingRes.hashCode())) * 31;
        Integer tintColor = this.tintColor;
        result = (result + (tintColor == null ? 0 : tintColor.hashCode())) * 31;
        Integer widthRes = this.widthRes;
        result = (result + (widthRes == null ? 0 : widthRes.hashCode())) * 31;
        Integer heightRes = this.heightRes;
        result = (result + (heightRes == null ? 0 : heightRes.hashCode())) * 31;
        Integer squareSizeRes = this.squareSizeRes;
        return result + (squareSizeRes != null ? squareSizeRes.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists every field in declaration order as name=value, printing null for unset values.
        return "VectorTextViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }
}
