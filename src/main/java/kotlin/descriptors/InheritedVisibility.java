/*
 * ProfileStorage subclass whose shared INHERITED instance is built with display name inherited and
 * isPublic false.
 */
package kotlin.descriptors;

public final class InheritedVisibility extends ProfileStorage {
    public static final InheritedVisibility INHERITED = new InheritedVisibility("inherited", false);

    public InheritedVisibility(String displayName, boolean isPublic) {
        super(displayName, isPublic);
    }
}
