/*
 * Presents the annotations of one owner element as a ByteBlobs collection, converting each raw
 * AnnotationEntry through a memoized function obtained from the context's module. Lookups try the
 * owner's own annotation first and fall back to ResolverUtils.resolve, while iteration chains all
 * converted annotations with one extra resolved entry and then filters the result. The converting
 * function is built once in the constructor and shared by findAnnotation and iterator.
 */
package app.rentato;

import flow.core.ByteBlobs;
import annotations.ResolvedAnnotation;

import annotationutil.AnnotationLookup;

import app.database.dao.BlobsWithNames;

import app.lambda.LambdaWrapper;

import collections.AuthArgumentsFactory;

import java.util.Iterator;

import javaelements.AnnotationEntry;
import javaelements.InvalidFormatException;

import mapping.ResolverUtils;

import names.CompositeRecord;
import names.QualifiedName;

import address.AddAddressListener;
import listeners.CompleteListener;
import sequences.FilteredSequence;
import sequences.FlatSequence;
import ui.MvpView;
import sequences.SequencePredicate;
import sequences.TransformedSequence;

import storage.CartNoopListener;
import storage.InvalidErrorCodeException;
import storage.StorageProvider;

import app.checks.RuntimeChecks;

public final class LazyAnnotations implements ByteBlobs {
    public final BlobsWithNames context;
    public final InvalidFormatException annotationOwner;
    public final boolean flag;
    public final CartNoopListener annotationDescriptors;

    public LazyAnnotations(BlobsWithNames context, InvalidFormatException fileWatcher, boolean flag) {
        RuntimeChecks.checkParameter(context, "c");
        RuntimeChecks.checkParameter(fileWatcher, "annotationOwner");
        this.context = context;
        this.annotationOwner = fileWatcher;
        this.flag = flag;
        // The context's owner must be a ComponentsContext and its module an
        // InvalidErrorCodeException, or these casts throw ClassCastException.
        StorageProvider fillArray = ((ComponentsContext) this.context.owner).module;
        this.annotationDescriptors = ((InvalidErrorCodeException) fillArray).memoize(new LambdaWrapper(this, 25));
    }

    @Override
    public final ResolvedAnnotation findAnnotation(QualifiedName fqName) {
        RuntimeChecks.checkParameter(fqName, "fqName");
        InvalidFormatException fileWatcher = this.annotationOwner;
        AnnotationEntry javaAnnotation = fileWatcher.findAnnotation(fqName);
        // A missing entry skips conversion, and a converted result of null also counts as missing
        // and triggers the fallback below.
        ResolvedAnnotation annotation = javaAnnotation == null ? null : (ResolvedAnnotation) this.annotationDescriptors.invoke(javaAnnotation);
        if (annotation == null) {
            CompositeRecord fqName2 = ResolverUtils.RECORD;
            annotation = ResolverUtils.resolve(fqName, fileWatcher, this.context);
        }
        return annotation;
    }

    @Override
    public final boolean isEmpty() {
        InvalidFormatException fileWatcher = this.annotationOwner;
        boolean z = false;
        // Returns true only when the owner's annotation list is empty, and calls check on the
        // owner in that case alone; a non-empty list returns false without calling it.
        if (fileWatcher.getAnnotations().isEmpty()) {
            fileWatcher.check();
            z = true;
        }
        return z;
    }

    @Override
    public final Iterator iterator() {
        Object[] os = new Object[1];
        InvalidFormatException fileWatcher = this.annotationOwner;
        TransformedSequence mapped = MvpView.map(AuthArgumentsFactory.asSequence((Iterable) fileWatcher.getAnnotations()), this.annotationDescriptors);
        CompositeRecord record = ResolverUtils.RECORD;
        // The single extra element comes from resolving builtins.CallbackWrapper.targetName
        // against the owner, and it is appended after every mapped annotation.
        os[0] = ResolverUtils.resolve(builtins.CallbackWrapper.targetName, fileWatcher, this.context);
        FlatSequence flat = sequences.CallbackWrapper.flatten(sequences.CallbackWrapper.sequenceOf(new AddAddressListener[]{mapped, sequences.CallbackWrapper.sequenceOf(os)}));
        SequencePredicate predicate = SequencePredicate.INSTANCE;
        // The combined sequence is filtered with SequencePredicate.INSTANCE and the false flag
        // before being wrapped in a CompleteListener iterator.
        FilteredSequence filtered = new FilteredSequence(flat, false, predicate);
        return new CompleteListener(filtered);
    }

    @Override
    public final boolean hasAnnotation(QualifiedName fqName) {
        return AnnotationLookup.hasAnnotation(this, fqName);
    }
}
