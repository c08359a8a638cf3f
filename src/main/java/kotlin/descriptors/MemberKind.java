/*
 * Four member kinds; isReal is false only for FAKE_OVERRIDE.
 */
package kotlin.descriptors;

public enum MemberKind {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED;

    public boolean isReal() {
        return this != FAKE_OVERRIDE;
    }
}
