/*
 * Four modality values, plus a Companion field holding a ModalityConverter.
 */
package kotlin.descriptors;

import org.jetbrains.annotations.NotNull;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    @NotNull
    public static final ModalityConverter Companion = new ModalityConverter();
}
