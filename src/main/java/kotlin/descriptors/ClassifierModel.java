/*
 * Marker interface that extends DescriptorNode and declares no members.
 */
package kotlin.descriptors;

public interface ClassifierModel extends DescriptorNode {
}
