package kotlin.descriptors;

/**
 * Declares modality, visibility (as InvalidErrorCodeException) and the actual, expect and external
 * flags.
 */
public interface ClassDescriptorModality extends DescriptorNode, CallbackWrapper {
    Modality getModality();

    @Override
    InvalidErrorCodeException getVisibility();

    boolean isActual();

    boolean isExpect();

    boolean isExternal();
}
