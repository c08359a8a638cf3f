/*
 * ProfileStorage subclass whose shared INTERNAL instance is built with display name internal and
 * isPublic false.
 */
package kotlin.descriptors;

public final class InternalVisibility extends ProfileStorage {
    public static final InternalVisibility INTERNAL = new InternalVisibility("internal", false);

    public InternalVisibility(String displayName, boolean isPublic) {
        super(displayName, isPublic);
    }
}
