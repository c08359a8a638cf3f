/*
 * A lookup key pairing a ClassIdentifier with a list. Equality and hashing use both fields, and
 * the constructor checks classId with Utils.checkNotNull.
 */
package kotlin.descriptors;

import java.util.List;

import common.Utils;
import names.ClassIdentifier;

public final class ClassRequest {
    public final List typeParameterCount;
    public final ClassIdentifier classId;

    public ClassRequest(ClassIdentifier classId, List typeParameterCount) {
        Utils.checkNotNull(classId, "classId");
        this.classId = classId;
        this.typeParameterCount = typeParameterCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest request = (ClassRequest) obj;
        // Compares classId first and returns false early, so the lists are compared only when the
        // ids agree.
        if (!Utils.areEqual(this.classId, request.classId)) {
            return false;
        }
        return Utils.areEqual(this.typeParameterCount, request.typeParameterCount);
    }

    @Override
    public final int hashCode() {
        // Combines as list hash + 31 × classId hash, so a list hash of 1 and an id hash of 2 give
        // 63. Equal requests hash alike, and a null list fails here.
        return this.typeParameterCount.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParameterCount + ")";
    }
}
