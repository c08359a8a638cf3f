/*
 * Classifier for a type alias, exposing the scope of its contents.
 */
package kotlin.descriptors;

import scopes.Scope;

public interface TypeAliasModel extends ClassifierModel {
    Scope getContentScope();
}
