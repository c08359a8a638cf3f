/*
 * Resolves packages by QualifiedName and lists dependencies and filtered sub-packages. It exposes
 * built-in types, checks another resolver with canSee, and returns capabilities keyed by an
 * ApiConfig.
 */
package kotlin.descriptors;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import builtins.BuiltInTypes;
import config.ApiConfig;
import names.QualifiedName;

public interface ClassifierResolver extends CartNoopListener {
    PackageModel getPackage(QualifiedName name);

    boolean canSee(ClassifierResolver classifierResolver);

    List getDependencies();

    Collection getSubPackagesOf(QualifiedName name, Function1 filter);

    BuiltInTypes getBuiltIns();

    Object getCapability(ApiConfig apiConfig);
}
