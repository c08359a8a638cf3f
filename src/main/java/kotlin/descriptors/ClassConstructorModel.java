/*
 * Marker interface adding nothing to ClassRepresentation.
 */
package kotlin.descriptors;

public interface ClassConstructorModel extends ClassRepresentation {
}
