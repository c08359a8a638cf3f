/*
 * Looks up entries by QualifiedName and lists sub-package names, with a Function1 filter passed
 * in.
 */
package kotlin.descriptors;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import names.QualifiedName;

public interface ClassifierLookup {
    List lookup(QualifiedName name);

    Collection getSubPackageNames(QualifiedName name, Function1 filter);
}
