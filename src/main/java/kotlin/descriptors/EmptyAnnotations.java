/*
 * Stateless AnnotationsHolder with one shared instance, EMPTY, and no members of its own.
 */
package kotlin.descriptors;

public final class EmptyAnnotations implements AnnotationsHolder {
    public static final EmptyAnnotations EMPTY = new EmptyAnnotations();
}
