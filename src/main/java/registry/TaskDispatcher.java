/*
 * Routes each callback to a branch chosen by the kind fixed in the constructor, so one kind number
 * means different things in different methods. The cursor branches of apply turn event-store query
 * results into concatenated blobs, row checks, longs or transport contexts. Case 9 runs a query
 * and passes the cursor to a kind 13 instance, which maps the rows. Method c turns a stored
 * AES-EAX or AES-GCM key serialization into a key, create builds components from a dependency
 * container, and the other methods handle insets, rectangle inclusion, double functions, task
 * results and tier filtering. Kind is the only state, and it never changes after construction.
 */
package registry;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.menu.loader.EventStore;
import persistence.StoreFunction;

import app.prefs.ResponseCallback;

import com.google.crypto.tink.internal.p_2;
import com.google.crypto.tink.internal.v;
import com.google.crypto.tink.shaded.protobuf.l0_2;
import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.browser.CmsPageActivity;
import com.ixravel.browser.PDFViewActivity;
import com.ixravel.solosdk.api.models.objects.Tier;
import com.ixravel.verification.views.CodeActivity;

import debugdump.DebugDumper;
import debugdump.DumpController;

import app.platform.LibraryVersion;
import app.platform.LibraryVersionSet;
import app.platform.VersionRegistry;

import appcore.AppInstance;

import components.DependencyContainer;
import components.InstanceFactory;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Set;

import params.ParametersBuilder;

import aead.EaxKeySerialization;
import aead.EaxParams;
import aead.GcmKeySerialization;
import aead.GcmParams;

import app.checks.NullChecks;

import transport.PayloadEncoding;
import transport.TransportCallback;

import keyproto.EaxKeyProto;
import keyproto.GcmKeyProto;

import tasks.FailureListener;
import tasks.SuccessListener;

import filters.Predicate2;

import payments.PaymentSessionData;

import translation.Translations;

import builders.ContextBuilder;

import contexts.TransportContextInfo;

import priorities.PriorityMapping;

import dbsync.StoreLockException;

import keys.CryptoKey;

import secrets.KeyMaterial;

import bytes.ByteSequence;

import inject.ValueProvider;

// One class serving many small callbacks; kind selects which one an instance acts as.
public final class TaskDispatcher implements InstanceFactory, DoubleFunction, TextInclusionStrategy, TransportCallback, StoreFunction, ResponseCallback, com.google.crypto.tink.internal.e_2, FailureListener, SuccessListener, OnApplyWindowInsetsListener, Predicate2 {
    /**
     * Only this value picks a branch, and each method reads it in its own way: kind 13 builds
     * transport contexts in apply, but create has no case 13 and so falls to the remote-config
     * factory.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            // Any kind not listed below lands here, including kinds outside 9 to 16. The first
            // loop collects every row's column 0 blob and adds up the lengths, so the result can
            // be allocated once at its exact size. An empty cursor gives a zero-length array.
            default: {
                final Cursor cursor = (Cursor)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                final ArrayList<byte[]> list = new ArrayList<byte[]>();
                int offset = 0;
                int total = 0;
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    total += blob.length;
                }
                final byte[] result = new byte[total];
                int position;
                // After each chunk, offset moves to where the copy stopped, so each blob starts
                // right after the one before it. For example, blobs of 3 and 5 bytes fill
                // positions 0 to 2 and then 3 to 7 of an 8-byte result.
                for (int j = 0; j < list.size(); ++j, offset = position) {
                    final byte[] chunk = list.get(j);
                    position = offset;
                    for (int k = 0; k < chunk.length; ++k, ++position) {
                        result[position] = chunk[k];
                    }
                }
                return result;
            }
            case 16: {
                // This advances the cursor and reports whether a row was there, so a caller can
                // use it to test whether a query returned anything.
                return ((Cursor)o).moveToNext();
            }
            case 15: {
                final Cursor cursor = (Cursor)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                // This counts rows without moving the cursor, and is true for one or more rows.
                return cursor.getCount() > 0;
            }
            case 14: {
                final Cursor cursor = (Cursor)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                // An empty result gives null here, while case 11 gives 0 for the same situation,
                // so callers can tell "no row" apart from a stored zero.
                return null;
            }
            case 13: {
                final Cursor cursor = (Cursor)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                final ArrayList transportContexts = new ArrayList();
                // Columns 1 to 3 follow the select list of the case 9 query: backend_name,
                // priority and extras. Column 0, the _id, is read by the query but not used here.
                while (cursor.moveToNext()) {
                    final ContextBuilder builder = TransportContextInfo.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    byte[] decode;
                    // A null extras column leaves the builder's secondary bytes null instead of
                    // decoding an empty string.
                    if (string == null) {
                        decode = null;
                    }
                    else {
                        decode = Base64.decode(string, Base64.DEFAULT);
                    }
                    builder.secondary = decode;
                    transportContexts.add(builder.buildTransportContext());
                }
                return transportContexts;
            }
            case 12: {
                final Throwable cause = (Throwable)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                // This branch never returns. It wraps the given cause so the failure reaches the
                // caller as a StoreLockException about the lock timeout.
                throw new StoreLockException("Timed out while trying to acquire the lock.", cause);
            }
            case 11: {
                final Cursor cursor = (Cursor)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                // This starts at 0 so that an empty cursor gives 0 and not null.
                long value = 0L;
                if (cursor.moveToNext()) {
                    value = cursor.getLong(0);
                }
                return value;
            }
            case 10: {
                final Throwable cause = (Throwable)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                // This works like case 12 but reports a timeout while opening the database.
                throw new StoreLockException("Timed out while trying to open db.", cause);
            }
            case 9: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
                final PayloadEncoding encoding = EventStore.defaultEncoding;
                // The join keeps only contexts that at least one event row points to, and distinct
                // makes each one appear once even when many events share it.
                final String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // The new kind 13 instance does the row-to-context mapping for this cursor, so
                // cases 9 and 13 have to stay in step with the column order.
                return EventStore.withCursor(sqLiteDatabase.rawQuery(query, new String[0]), new TaskDispatcher(13));
            }
        }
    }

    @Override
    public final CryptoKey c(final com.google.crypto.tink.internal.x_2 serialization) throws GeneralSecurityException {
        // The value 16 serves as the tag size on both paths and as the larger accepted EAX IV
        // size.
        final int n = 16;
        final int kind = this.kind;
        final v protoKey = (v)serialization;
        switch (kind) {
            case 22: {
                final p_2 parser = EaxKeySerialization.PARSER;
                // A mismatched type URL throws IllegalArgumentException, which is not a
                // GeneralSecurityException, so callers catching only that type will not catch it.
                if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    final EaxKeyProto keyProto = EaxKeyProto.parseFrom(protoKey.c, s_2.a());
                    // Any version other than 0 is rejected by the throw in the else branch.
                    if (keyProto.getVersion() == 0) {
                        final ParametersBuilder builder = new ParametersBuilder(14);
                        final int length = keyProto.getKeyValue().size();
                        // Only AES-128, AES-192 and AES-256 key lengths get through. A 20-byte
                        // key, for example, throws InvalidAlgorithmParameterException, which is a
                        // subclass of GeneralSecurityException.
                        if (length != 16 && length != 24 && length != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", length));
                        }
                        builder.keySize = length;
                        final int ivSize = keyProto.getParams().getIvSize();
                        // An IV size of 12 or 16 builds the key. Any other value, such as 8, skips
                        // the block and reaches the throw below it.
                        if (ivSize == 12 || ivSize == n) {
                            builder.ivSize = ivSize;
                            builder.tagSize = n;
                            builder.variant = EaxKeySerialization.toVariant(protoKey.e);
                            final EaxParams parameters = builder.buildEax();
                            final PaymentSessionData paymentSessionData = new PaymentSessionData((Object)null);
                            paymentSessionData.parameters = parameters;
                            final byte[] o = keyProto.getKeyValue().o();
                            paymentSessionData.keyBytes = new KeyMaterial(ByteSequence.copyOf(o), 2);
                            paymentSessionData.idRequirement = protoKey.f;
                            return paymentSessionData.buildEaxKey();
                        }
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }
                    else {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                }
                catch (l0_2 ex) {
                    // Parse failures of the key bytes reach callers as a GeneralSecurityException
                    // with a fixed message.
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            }
            default: {
                final p_2 parser = GcmKeySerialization.PARSER;
                if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    final GcmKeyProto keyProto = GcmKeyProto.parseFrom(protoKey.c, s_2.a());
                    if (keyProto.getVersion() == 0) {
                        final ParametersBuilder builder = new ParametersBuilder(15);
                        final int size = keyProto.getKeyValue().size();
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
                        }
                        builder.keySize = size;
                        // Unlike EAX, GCM reads no IV size from the stored params and always uses
                        // a 12-byte IV and a 16-byte tag.
                        builder.ivSize = 12;
                        builder.tagSize = n;
                        builder.variant = GcmKeySerialization.toVariant(protoKey.e);
                        final GcmParams parameters = builder.buildGcm();
                        final PaymentSessionData paymentSessionData2 = new PaymentSessionData((Translations)null);
                        paymentSessionData2.parameters = parameters;
                        final byte[] o2 = keyProto.getKeyValue().o();
                        paymentSessionData2.keyBytes = new KeyMaterial(ByteSequence.copyOf(o2), 2);
                        paymentSessionData2.idRequirement = protoKey.f;
                        return paymentSessionData2.buildGcmKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                catch (l0_2 ex) {
                    // This converts a parse failure in the same way as the EAX path.
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            }
        }
    }

    /**
     * Any exception passed here is ignored, whatever the kind.
     */
    @Override
    public final void onError(final Exception ex) {
    }

    @Override
    public final Object create(final DependencyContainer container) {
        switch (this.kind) {
            // Kinds 0 to 8 each have their own factory, and any other kind falls to the
            // remote-config registrar.
            default: {
                return RemoteConfigRegistrar.a(container);
            }
            case 8: {
                final Set versions = container.setOf(LibraryVersion.class);
                VersionRegistry registry;
                // The first check skips the lock once the registry exists. The second check, made
                // inside the lock, makes sure that threads racing on the first call create only
                // one VersionRegistry.
                if ((registry = VersionRegistry.instance) == null) {
                    synchronized (VersionRegistry.class) {
                        if ((registry = VersionRegistry.instance) == null) {
                            registry = (VersionRegistry.instance = new VersionRegistry(0));
                        }
                    }
                }
                return new LibraryVersionSet(versions, registry);
            }
            case 7: {
                return FirebasePerfRegistrar.a(container);
            }
            case 6: {
                return FirebaseMessagingRegistrar.a(container);
            }
            case 5: {
                return FirebaseInstallationsRegistrar.a(container);
            }
            case 4: {
                // This needs a Context and an AppInstance in the container, along with the set of
                // DebugDumper entries and a provider for LibraryVersionSet, before the dump
                // controller can be built.
                final Context context = (Context) container.get(Context.class);
                final String key = ((AppInstance) container.get(AppInstance.class)).getKey();
                final Set dumpers = container.setOf(DebugDumper.class);
                final ValueProvider provider = container.getProvider(LibraryVersionSet.class);
                return new DumpController(context, key, dumpers, provider);
            }
            case 3: {
                return FirestoreRegistrar.a(container);
            }
            case 2: {
                return FirebaseDynamicLinkRegistrar.a(container);
            }
            case 1: {
                return TransportRegistrar.a(container);
            }
            case 0: {
                return AbtRegistrar.a(container);
            }
        }
    }

    @Override
    public final double invoke(final double n) {
        // Kinds 0 and 1 choose between two ColorSpaces functions, and every other kind uses Rgb.g.
        switch (this.kind) {
            case 0: {
                return ColorSpaces.a(n);
            }
            case 1: {
                return ColorSpaces.b(n);
            }
            default: {
                return Rgb.g(n);
            }
        }
    }

    @Override
    public final boolean isIncluded(final Rect rect, final Rect rect2) {
        final int kind = this.kind;
        boolean b = false;
        int n = 0;
        switch (kind) {
            default: {
                // Through n, the default branch gives the same boolean that Companion.b returns.
                // Kinds 3 and 4 call a and c instead.
                if (TextInclusionStrategy.Companion.b(rect, rect2)) {
                    n = 1;
                }
                b = (n != 0);
                break;
            }
            case 4: {
                b = TextInclusionStrategy.Companion.c(rect, rect2);
                break;
            }
            case 3: {
                b = TextInclusionStrategy.Companion.a(rect, rect2);
                break;
            }
        }
        return b;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            default: {
                final int mode = PDFViewActivity.DEFAULT_MODE;
                NullChecks.checkParameter(view, "v");
                NullChecks.checkParameter(windowInsetsCompat, "insets");
                final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                NullChecks.checkExpression(insets, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");
                // This replaces the view's existing padding with the system-bar insets rather than
                // adding to it. The insets are returned unconsumed, so child views still receive
                // them.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            // This matches the default branch except for the constant it reads, so any change to
            // inset handling must be made in both places.
            case 0: {
                final int mode = CmsPageActivity.DEFAULT_MODE;
                NullChecks.checkParameter(view, "v");
                NullChecks.checkParameter(windowInsetsCompat, "insets");
                final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                NullChecks.checkExpression(insets, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        // Every branch reads the message and keeps nothing. Kinds 0, 1, 4 and 5 first check that
        // the exception is not null.
        switch (this.kind) {
            default: {
                final int flag = CodeActivity.defaultFlag;
                ex.getMessage();
                return;
            }
            case 2:
            case 3: {
                final int mode = GuestActivity.DEFAULT_MODE;
                ex.getMessage();
                return;
            }
            case 1:
            case 4:
            case 5: {
                NullChecks.checkParameter(ex, "e");
                ex.getMessage();
                return;
            }
            case 0: {
                final int tab = AuthFragment.INITIAL_TAB;
                NullChecks.checkParameter(ex, "e");
                ex.getMessage();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // No branch has any effect beyond reading a constant, so a success is ignored for every
        // kind.
        switch (this.kind) {
            default: {
                final int flag = CodeActivity.defaultFlag;
                return;
            }
            case 0:
            case 1: {
                final int mode = GuestActivity.DEFAULT_MODE;
                return;
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        // Here kind works as a minimum: a tier passes when its end point is at least kind. For
        // example, kind 3 accepts an end point of 5 and rejects 2. A non-Tier argument throws
        // ClassCastException.
        return this.kind <= ((Tier)o).getEndPoint();
    }
}
