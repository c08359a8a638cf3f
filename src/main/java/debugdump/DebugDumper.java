/*
 * Writes a text dump of visible top-level window view hierarchies when called with "e2e" as the
 * first argument, and also carries several unrelated interface implementations in one class.
 * dumpViewHierarchy gets root views from the lazily created HierarchyDumper singleton, walks them
 * newest-first, hands each chosen root to that dumper and then prints its footer; printViewTag,
 * truncateText and containsOption are static helpers alongside it. mapDomException turns a
 * credential DOM exception type string into a typed CredentialException, falling back to a
 * CustomCredentialException. updateCardRadius brings a card's background drawable in line with its
 * shadow size and compat-padding setting, then passes values from ShadowPadding on to the
 * delegate. Many interface methods do nothing or return fixed values.
 */
package debugdump;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.databinding.v;
import androidx.databinding.x_2;
import androidx.databinding.y_2;

import ap.o_2;

import aq.e0_2;

import logging.CartRemoveListener;

import cache.ImageCache;
import cache.ImageKey;
import cache.ImageResult;

import card.CardBackgroundDrawable;
import card.ShadowPadding;

import com.google.android.gms.internal.measurement.l3_2;

import credential.CredentialException;
import credential.CustomCredentialException;

import address.AddAddressListener;
import app.database.dao.BlobsWithNames;
import storage.CartNoopListener;
import domerror.ConstraintDomError;
import domerror.DataDomError;
import domerror.EncodingDomError;
import domerror.InvalidStateDomError;
import domerror.NetworkDomError;
import domerror.NotAllowedDomError;
import domerror.NotReadableDomError;
import domerror.TimeoutDomError;
import domerror.TypedDomError;

import domexception.DomCredentialException;
import domexception.DomExceptionInfo;

import exceptionmapping.DomExceptionFactory;

import hooks.CallbackHook;

import java.io.PrintWriter;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import menu.LocalizationManager;
import menu.CallbackWrapper;

import nb.i0_2;

import app.connection.ConnectionHandler;

import parsing.UnmatchedTypeException;

import provider.ProviderHelper;

import app.calendar.DayNameFormatter;

import viewdump.HierarchyDumper;
import viewdump.RootViewEntry;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

public class DebugDumper implements LocalizationManager, androidx.databinding.d_2, e0_2, CallbackHook, ImageCache, ConnectionHandler, ProviderHelper, DayNameFormatter {
    /**
     * Static slot typed as this class; no code in this class assigns it, so it holds whatever
     * other code stores there.
     */
    public static DebugDumper instance;

    /**
     * Both arguments are ignored, and the class has no instance fields, so this builds the same
     * kind of object as the no-argument constructor.
     */
    public DebugDumper(int[] dimens, ValueAnimator precomputed) {
    }

    /**
     * Returns false without printing unless args is non-empty and i0_2.K holds for "e2e" and
     * args[0]. Otherwise it returns true on every path, including no roots and a thrown exception,
     * so true means the request was taken, not that the dump succeeded. Options may sit at any
     * position, e.g. {"e2e", "top-root"} dumps one root.
     */
    public static boolean dumpViewHierarchy(String str, PrintWriter printWriter, String[] strArr) {
        i0_2.Q(str, "prefix");
        i0_2.Q(printWriter, "writer");
        if (!(strArr == null || strArr.length == 0) && i0_2.K("e2e", strArr[0])) {
            // The singleton is created on first use and reused afterwards, so later calls share
            // its rootsProvider and footerDumper.
            if (HierarchyDumper.instance == null) {
                HierarchyDumper.instance = new HierarchyDumper();
            }
            HierarchyDumper dumper = HierarchyDumper.instance;
            if (dumper != null) {
                printWriter.print(str);
                printWriter.println("Top Level Window View Hierarchy:");
                // Each flag is set when its option appears anywhere in args, index 0 included.
                boolean dumpAllRoots = containsOption(strArr, "all-roots");
                boolean topRootOnly = containsOption(strArr, "top-root");
                boolean dumpWebViews = containsOption(strArr, "webview");
                boolean dumpProps = containsOption(strArr, "props");
                try {
                    ArrayList roots = dumper.rootsProvider.getRootViews();
                    // A null or empty root list ends the call here, so the footer is skipped even
                    // though the header line above was already written.
                    if (roots == null || roots.isEmpty()) {
                        return true;
                    }
                    // Reversing puts the list's last entry first, so the walk starts from that
                    // root; layoutParams then carries the params of the most recently dumped root.
                    Collections.reverse(roots);
                    Iterator it = roots.iterator();
                    WindowManager.LayoutParams layoutParams = null;
                    while (it.hasNext()) {
                        RootViewEntry rootEntry = (RootViewEntry) it.next();
                        // only visible roots are dumped
                        if (rootEntry == null || rootEntry.view == null || rootEntry.view.getVisibility() != 0) {
                            continue;
                        }
                        WindowManager.LayoutParams layoutParams2 = rootEntry.params;
                        // stop at the first root whose window type is not adjacent to the previous one
                        if (!(dumpAllRoots || layoutParams == null || Math.abs(layoutParams2.type - layoutParams.type) == 1)) {
                            break;
                        }
                        // Each root is dumped with the prefix plus two spaces of indent, and the
                        // "webview" and "props" flags are passed through unchanged.
                        dumper.dumpView(str + "  ", printWriter, rootEntry.view, 0, 0, dumpWebViews, dumpProps);
                        // With "top-root" the walk ends after the first root actually dumped, so
                        // hidden roots before it are still skipped first.
                        if (topRootOnly) {
                            break;
                        }
                        // Updated only after a dump, so skipped hidden roots never take part in
                        // the adjacency check for the next root.
                        layoutParams = layoutParams2;
                    }
                    // The footer is written once after the walk, whether the list ran out or a
                    // break ended it.
                    dumper.footerDumper.dump(printWriter);
                    return true;
                } catch (Exception e) {
                    printWriter.println("Failure in view hierarchy dump: " + e.getMessage());
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * No-op, as are onBitmapLoaded and onLevelChanged below; calls have no effect on this object.
     */
    @Override
    public void onStateChanged(CallbackWrapper callbackWrapper, boolean state) {
    }

    @Override
    public void onBitmapLoaded(ImageKey key, Bitmap bitmap, Map map, int i) {
    }

    @Override
    public void onLevelChanged(int i) {
    }

    /**
     * Uses the short text style in the device's default locale, so MONDAY gives "Mon" under an
     * English locale; a null dayOfWeek throws NullPointerException.
     */
    @Override
    public CharSequence formatDayName(DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    /**
     * Tests type against each known DOM exception type string in turn and returns the first match,
     * built by DomExceptionFactory from a matching error object, the message and a converter
     * created once per call. A type with no match, and any UnmatchedTypeException raised inside
     * the try, including one from DomExceptionFactory.create, ends in a CustomCredentialException
     * that keeps the raw type and message. A factory result that is not a CredentialException
     * fails the cast with an uncaught ClassCastException.
     */
    public CredentialException mapDomException(String type, String message) {
        try {
            int i = DomExceptionInfo.code;
            DomCredentialException converter = new DomCredentialException(new CartNoopListener(), null);
            // Every key shares the same prefix and differs only after the slash; the abort type
            // here uses TypedDomError from its no-argument constructor.
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new ConstraintDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
                // Kinds without a dedicated error class use a TypedDomError constructed with the
                // suffix string itself, as with the data clone type here.
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_DATA_CLONE_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new DataDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new EncodingDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new InvalidStateDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_NAMESPACE_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new NetworkDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new NotAllowedDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_NOT_FOUND_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new NotReadableDomError(), message, converter);
            }
            // The not-supported, security and unknown types use BlobsWithNames, AddAddressListener
            // and CartNoopListener instances as their error objects.
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new BlobsWithNames(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_OPERATION_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_OPT_OUT_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_READ_ONLY_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new AddAddressListener(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_SYNTAX_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TimeoutDomError(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new CartNoopListener(), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_VERSION_ERROR"), message, converter);
            }
            if (i0_2.K(type, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
                return (CredentialException) DomExceptionFactory.create(new TypedDomError("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), message, converter);
            }
            // Reached only when no branch matched; throwing here sends control to the catch below.
            throw new UnmatchedTypeException();
        } catch (UnmatchedTypeException ignored) {
            // unrecognised types fall back to a custom exception carrying the raw type
            return new CustomCredentialException(message, type);
        }
    }

    /**
     * No-op: the class has no instance state to release.
     */
    @Override
    public void shutdown() {
    }

    /**
     * Returns false for any wrapper, null included.
     */
    @Override
    public boolean canHandle(CallbackWrapper callbackWrapper) {
        return false;
    }

    /**
     * Returns null for every key, so callers must handle a null result.
     */
    @Override
    public ImageResult createRequest(ImageKey key) {
        return null;
    }

    /**
     * First brings the drawable held in delegate.b in line with size, the card's compat-padding
     * setting and delegate.v(), then passes values to delegate.C. The drawable is only recomputed
     * when one of those three differs, so repeated calls with equal values skip the bounds update
     * and the redraw.
     */
    public void updateCardRadius(l3_2 delegate, float size) {
        CardBackgroundDrawable drawable = (CardBackgroundDrawable) delegate.b;
        CardView cardView = (CardView) delegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean v = delegate.v();
        if (size != drawable.shadowSize || drawable.useCompatPadding != useCompatPadding || drawable.cornerOverlap != v) {
            drawable.shadowSize = size;
            drawable.useCompatPadding = useCompatPadding;
            drawable.cornerOverlap = v;
            // Bounds are recomputed before invalidateSelf so the requested redraw sees the new
            // shadow size and flags.
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding delegate.C receives four zeros and the method returns early,
        // skipping the ShadowPadding calls.
        if (!cardView.getUseCompatPadding()) {
            delegate.C(0, 0, 0, 0);
            return;
        }
        // Read back from delegate.b after the update above, so shadowSize is the value just stored
        // and cornerRadius is the drawable's current one.
        CardBackgroundDrawable paddedDrawable = (CardBackgroundDrawable) delegate.b;
        float shadowSize = paddedDrawable.shadowSize;
        float cornerRadius = paddedDrawable.cornerRadius;
        // Math.ceil rounds fractions up, e.g. 3.2 becomes 4 while 4.0 stays 4, so the integers are
        // never below the computed values; horizontal goes to the first and third arguments of
        // delegate.C and vertical to the second and fourth.
        int horizontal = (int) Math.ceil(ShadowPadding.horizontal(shadowSize, cornerRadius, delegate.v()));
        int vertical = (int) Math.ceil(ShadowPadding.vertical(shadowSize, cornerRadius, delegate.v()));
        delegate.C(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Returns an empty list for every intent; Collections.emptyList is immutable, so adding to the
     * result throws UnsupportedOperationException.
     */
    public List queryResolvedActivities(PackageManager packageManager, Intent intent) {
        return Collections.emptyList();
    }

    public DebugDumper() {
    }

    /**
     * Returns "" for null or empty input; otherwise applies o_2.w0 three times with the pairs ("
     * \n", " "), ("\n", " ") and ("\"", ""), in that order. The length check uses the original
     * length but the cut uses the processed text: for i = 5 and an 8-character input whose
     * processed form has 4 characters, the result is those 4 characters plus "...". A negative i
     * with non-empty input reaches substring with a negative end and throws
     * StringIndexOutOfBoundsException, so i must be at least 0.
     */
    public static String truncateText(CharSequence charSequence, int i) {
        if (charSequence == null || charSequence.length() == 0) {
            return "";
        }
        String replace = o_2.w0(o_2.w0(o_2.w0(charSequence.toString(), " \n", " "), "\n", " "), "\"", "");
        // Input no longer than i comes back whole with no "..." suffix, e.g. i = 60 and a
        // 60-character input.
        if (charSequence.length() <= i) {
            return replace;
        }
        // the cleaned text may be shorter than the original
        String substring = replace.substring(0, Math.min(i, replace.length()));
        i0_2.P(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring.concat("...");
    }

    /**
     * Prints only String tags: a null or non-String tag and an empty string all produce no output.
     * A 75-character tag prints " app:tag/" then its first 60 processed characters followed by
     * "...". No newline is written here.
     */
    public static void printViewTag(PrintWriter printWriter, View view) {
        Object tag = view.getTag();
        String str = tag instanceof String ? (String) tag : null;
        if (str != null) {
            if (str.length() == 0) {
                return;
            }
            printWriter.print(" app:tag/");
            printWriter.print(truncateText(str, 60));
        }
    }

    /**
     * Throws IllegalStateException on every call, so no ProviderInfo can be obtained through this
     * method.
     */
    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    /**
     * Fixed answer; no state of this object can change it.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The log target is read from the static CartRemoveListener.instance at each call, so every
     * DebugDumper writes through that one shared object.
     */
    @Override
    public void logMessage(String str) {
        i0_2.Q(str, "message");
        CartRemoveListener cartRemoveListener = CartRemoveListener.instance;
        CartRemoveListener.log(CartRemoveListener.instance, str, 0, 6);
    }

    /**
     * Builds a new v holder from the binding, field id and queue on each call and returns holder.b
     * cast to y_2; both switch branches return that same value whatever holder.a holds.
     */
    @Override
    public y_2 m(x_2 binding, int localFieldId, ReferenceQueue referenceQueue) {
        v holder = new v(binding, localFieldId, referenceQueue, 0);
        int kind = holder.a;
        Object listener = holder.b;
        y_2 result;
        switch (kind) {
            case 0:
                result = (y_2) listener;
                break;
            default:
                result = (y_2) listener;
                break;
        }
        return result;
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, which asks for signatures to be filled into the
     * package info; an unknown package name throws NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * Returns true at the first element for which o_2.e0 holds with str, that element and true; a
     * null array gives false, and an empty one skips the loop and also gives false. Null elements
     * are passed to o_2.e0 as they are.
     */
    public static final boolean containsOption(String[] strArr, String str) {
        if (strArr == null) {
            return false;
        }
        for (String option : strArr) {
            if (o_2.e0(str, option, true)) {
                return true;
            }
        }
        return false;
    }
}
