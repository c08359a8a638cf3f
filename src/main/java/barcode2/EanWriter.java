package barcode2;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 */
public abstract class EanWriter extends OneDimensionalWriter {

    /**
     * Every UPC and EAN writer uses the same margin of 9, and this is final, so subclasses cannot
     * change it.
     */
    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
