package kotlin.descriptors;

/**
 * Chooses a Modality from flags in priority order: sealed, then abstract, then open, else final.
 * For example, (false, true, true) gives ABSTRACT.
 */
public final class ModalityConverter {
    public static Modality modalityOf(boolean isSealed, boolean isAbstract, boolean isOpen) {
        if (isSealed) {
            return Modality.SEALED;
        } else if (isAbstract) {
            return Modality.ABSTRACT;
        } else {
            return isOpen ? Modality.OPEN : Modality.FINAL;
        }
    }
}
