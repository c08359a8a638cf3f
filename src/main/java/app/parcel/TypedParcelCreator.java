/*
 * Rebuilds objects from Parcel data for a family of record and code types, using one creator class
 * where the number given at construction picks the type (0 to 28, with any other number falling to
 * a status wrapper). Most branches read a length-bounded object: they get its end position from
 * GsonHolder, loop over tagged fields until the parcel position reaches that end, keep the fields
 * they know, skip the rest, and then check they stopped exactly at the end. A few branches instead
 * read one bare string or int and map it through a lookup method on the target type. The newArray
 * method mirrors the same type numbers.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import app.bytes.ByteArrays;
import json.GsonHolder;
import app.extras.ExtraItem;
import app.location.LocationItem;
import app.support.DefaultMarker;
import app.support.Defaults;
import app.support.EmptyLists;
import app.support.IntentRequest;
import app.support.LocationRequestBundle;
import app.support.RequestBinder;
import app.support.SettingsRecord;
import app.support.StatusResult;

/**
 * Single creator shared by several parcelable types; {@link #type} selects which one is read.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Picks which type both createFromParcel and newArray produce; it is fixed at construction, so
     * one instance only ever builds one kind of object.
     */
    public final int type;

    /**
     * Any int is accepted here; values outside 0 to 28 are not rejected but select the default
     * branch in both switches.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position. For the tagged branches, fields
     * may arrive in any order and a missing field leaves its local at the default set before the
     * loop. An empty object therefore yields nulls, zeros or the listed defaults rather than an
     * error.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must stay in step with newArray, or a creator would build one type
        // but allocate arrays of another.
        switch (type) {
            case 0: {
                // The returned int is used as an absolute parcel position marking where this
                // object's fields stop, not as a count.
                int end = GsonHolder.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                byte[] bytes = null;
                // Each pass consumes one field header and its payload, so the position moves
                // forward until it reaches end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id;
                    // for example a header of 0x00100003 becomes field 3 and the high bits are
                    // left for the GsonHolder readers to interpret.
                    switch ((char) header) {
                        case 2: bytes = GsonHolder.readByteArray(header, parcel); break;
                        case 3: first = GsonHolder.readString(header, parcel); break;
                        case 4: second = GsonHolder.readString(header, parcel); break;
                        case 5: third = GsonHolder.readString(header, parcel); break;
                        // Ids this branch does not know, such as 1 here, are skipped using the
                        // header, so extra fields written by another writer do not break reading.
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                // Confirms the loop stopped on the end position; a field whose payload ran past
                // end is caught here instead of silently shifting later reads.
                GsonHolder.ensureAtEnd(end, parcel);
                return new TextBytesRecord(first, second, third, bytes);
            }
            case 1: {
                // Reads a bare string with no field header or object bounds, unlike the tagged
                // branches.
                String value = parcel.readString();
                // A null string is turned into "" before lookup, so only a non-null value reaches
                // fromString; the checked failure is rethrown unchecked because createFromParcel
                // cannot declare it.
                try { return Mode.fromString(value != null ? value : ""); } catch (InvalidModeException e) { throw new RuntimeException(e); }
            }
            case 2: {
                int end = GsonHolder.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else text = GsonHolder.readString(header, parcel);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // When field 1 is absent the object is built with a null text.
                return new NavGraphRegistry(text);
            }
            case 3: {
                // Unlike type 1, a null string is passed to fromString unchanged.
                String value = parcel.readString();
                try { return Scope2.fromString(value); } catch (InvalidScopeException e) { throw new RuntimeException(e); }
            }
            case 4: {
                int end = GsonHolder.readObjectHeader(parcel);
                String name = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: name = GsonHolder.readString(header, parcel); break;
                        case 3: text = GsonHolder.readString(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new NamedText(name, text);
            }
            case 5: {
                // Another bare-string branch, again passing null through to the lookup.
                String value = parcel.readString();
                try { return CompleteListener.fromString(value); } catch (InvalidFormatException e) { throw new RuntimeException(e); }
            }
            case 6: {
                int end = GsonHolder.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else flag = GsonHolder.readBoolean(header, parcel);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // Field 1 absent leaves the flag false.
                return new Flag(flag);
            }
            case 7: {
                // Bare-string branch; the lookup's checked failure becomes a RuntimeException.
                String value = parcel.readString();
                try { return Priority.fromString(value); } catch (InvalidPriorityException e) { throw new RuntimeException(e); }
            }
            case 8: {
                int end = GsonHolder.readObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each list element is read with RangeInfo.CREATOR, which is the type 9 branch
                    // when that creator is an instance of this class; a missing field leaves the
                    // list null.
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else items = GsonHolder.readTypedList(parcel, header, RangeInfo.CREATOR);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new ItemList(items);
            }
            case 9: {
                int end = GsonHolder.readObjectHeader(parcel);
                int value = 0;
                short start = 0;
                short stop = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: value = GsonHolder.readInt(header, parcel); break;
                        // The size check requires the payload to be 4 bytes before the raw
                        // readInt; the cast then keeps the low 16 bits, so 70000 becomes 4464.
                        case 2: GsonHolder.checkHeaderSize(parcel, header, 4); start = (short) parcel.readInt(); break;
                        // Same 4-byte check and truncation as field 2.
                        case 3: GsonHolder.checkHeaderSize(parcel, header, 4); stop = (short) parcel.readInt(); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new RangeInfo(value, start, stop);
            }
            case 10: {
                int end = GsonHolder.readObjectHeader(parcel);
                ItemList itemList = null;
                BytePair bytePair = null;
                CancelCallback cancelCallback = null;
                FlaggedBytes flaggedBytes = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Nested objects are read through each type's own CREATOR, so their wire
                        // layout is whatever that creator expects inside this field.
                        case 1: itemList = (ItemList) GsonHolder.readParcelable(parcel, header, ItemList.CREATOR); break;
                        case 2: bytePair = (BytePair) GsonHolder.readParcelable(parcel, header, BytePair.CREATOR); break;
                        case 3: cancelCallback = (CancelCallback) GsonHolder.readParcelable(parcel, header, CancelCallback.CREATOR); break;
                        case 4: flaggedBytes = (FlaggedBytes) GsonHolder.readParcelable(parcel, header, FlaggedBytes.CREATOR); break;
                        // Field ids 1 to 5 are handled, and anything else is skipped.
                        case 5: text = GsonHolder.readString(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // Any nested field not present stays null in the result.
                return new CompositeRecord(itemList, bytePair, cancelCallback, flaggedBytes, text);
            }
            case 11: {
                int end = GsonHolder.readObjectHeader(parcel);
                TextHolder textHolder = null;
                ListHolder listHolder = null;
                Flag flag = null;
                SourceInfo sourceInfo = null;
                ServiceInfo serviceInfo = null;
                ProfileInfo profileInfo = null;
                EmptyMarker emptyMarker = null;
                IdentityInfo identityInfo = null;
                ReceiptInfo receiptInfo = null;
                FavoriteMapper favoriteMapper = null;
                NavGraphRegistry navGraphRegistry = null;
                ConfigManager configManager = null;
                // Field 1 is not handled in this branch and so falls to the skip path like any
                // unknown id.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: textHolder = (TextHolder) GsonHolder.readParcelable(parcel, header, TextHolder.CREATOR); break;
                        case 3: listHolder = (ListHolder) GsonHolder.readParcelable(parcel, header, ListHolder.CREATOR); break;
                        case 4: flag = (Flag) GsonHolder.readParcelable(parcel, header, Flag.CREATOR); break;
                        case 5: sourceInfo = (SourceInfo) GsonHolder.readParcelable(parcel, header, SourceInfo.CREATOR); break;
                        case 6: serviceInfo = (ServiceInfo) GsonHolder.readParcelable(parcel, header, ServiceInfo.CREATOR); break;
                        case 7: profileInfo = (ProfileInfo) GsonHolder.readParcelable(parcel, header, ProfileInfo.CREATOR); break;
                        case 8: emptyMarker = (EmptyMarker) GsonHolder.readParcelable(parcel, header, EmptyMarker.CREATOR); break;
                        case 9: identityInfo = (IdentityInfo) GsonHolder.readParcelable(parcel, header, IdentityInfo.CREATOR); break;
                        case 10: receiptInfo = (ReceiptInfo) GsonHolder.readParcelable(parcel, header, ReceiptInfo.CREATOR); break;
                        case 11: favoriteMapper = (FavoriteMapper) GsonHolder.readParcelable(parcel, header, FavoriteMapper.CREATOR); break;
                        case 12: navGraphRegistry = (NavGraphRegistry) GsonHolder.readParcelable(parcel, header, NavGraphRegistry.CREATOR); break;
                        case 13: configManager = (ConfigManager) GsonHolder.readParcelable(parcel, header, ConfigManager.CREATOR); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // All twelve parts are optional; each absent field is passed as null.
                return new LargeRecord(textHolder, listHolder, flag, sourceInfo, serviceInfo, profileInfo, emptyMarker, identityInfo, receiptInfo, favoriteMapper, navGraphRegistry, configManager);
            }
            case 12: {
                int end = GsonHolder.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else flag = GsonHolder.readBoolean(header, parcel);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // Same layout as type 6, a single boolean at field 1, but built into a different
                // class.
                return new CancelCallback(flag);
            }
            case 13: {
                int end = GsonHolder.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: first = GsonHolder.readByteArray(header, parcel); break;
                        case 2: second = GsonHolder.readByteArray(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // Each array is wrapped only when present, so a missing field stays null instead
                // of being wrapped.
                return new BytePair(first != null ? ByteArrays.wrap(first, first.length) : null, second != null ? ByteArrays.wrap(second, second.length) : null);
            }
            case 14: {
                int end = GsonHolder.readObjectHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: flag = GsonHolder.readBoolean(header, parcel); break;
                        case 2: bytes = GsonHolder.readByteArray(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // The flag defaults to false and the byte array is wrapped only when non-null.
                return new FlaggedBytes(flag, bytes != null ? ByteArrays.wrap(bytes, bytes.length) : null);
            }
            case 15: {
                int end = GsonHolder.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Field 1 is not read here; the five arrays start at id 2 and are passed
                        // through raw without wrapping.
                        case 2: first = GsonHolder.readByteArray(header, parcel); break;
                        case 3: second = GsonHolder.readByteArray(header, parcel); break;
                        case 4: third = GsonHolder.readByteArray(header, parcel); break;
                        case 5: fourth = GsonHolder.readByteArray(header, parcel); break;
                        case 6: fifth = GsonHolder.readByteArray(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new ByteBlobs(first, second, third, fourth, fifth);
            }
            case 16: {
                int end = GsonHolder.readObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: first = GsonHolder.readByteArray(header, parcel); break;
                        case 3: second = GsonHolder.readByteArray(header, parcel); break;
                        case 4: third = GsonHolder.readByteArray(header, parcel); break;
                        case 5: {
                            // The size is taken from the header before the array is read, so the
                            // branch can jump past this field's whole payload afterwards.
                            int size = GsonHolder.readFieldSize(header, parcel);
                            int position = parcel.dataPosition();
                            // A zero-sized field means no array was written.
                            if (size == 0) { names = null; } else { names = parcel.createStringArray(); parcel.setDataPosition(position + size); }
                            break;
                        }
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new BlobsWithNames(first, second, third, names);
            }
            case 17: {
                int end = GsonHolder.readObjectHeader(parcel);
                int last = 0;
                String text = null;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: first = GsonHolder.readInt(header, parcel); break;
                        case 3: text = GsonHolder.readString(header, parcel); break;
                        case 4: last = GsonHolder.readInt(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // The constructor takes field 2, then field 3, then field 4, matching the order
                // first, text, last.
                return new AddAddressListener(first, text, last);
            }
            case 18: {
                int end = GsonHolder.readObjectHeader(parcel);
                String first = null;
                Boolean flag = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: first = GsonHolder.readString(header, parcel); break;
                        // Reads a nullable Boolean: a zero-sized field gives null, otherwise the
                        // payload must be 4 bytes and any nonzero int counts as true, so 2 gives
                        // true and 0 gives false.
                        case 3: { int size = GsonHolder.readFieldSize(header, parcel); if (size == 0) { flag = null; } else { GsonHolder.checkSize(parcel, size, 4); flag = parcel.readInt() != 0; } break; }
                        case 4: second = GsonHolder.readString(header, parcel); break;
                        case 5: third = GsonHolder.readString(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // The flag is passed first even though it is field 3, ahead of the strings from
                // fields 2, 4 and 5.
                return new CartNoopListener(flag, first, second, third);
            }
            case 19: {
                // Reads a bare int with no header; it is boxed before lookup and an unknown value
                // ends in a RuntimeException.
                int value = parcel.readInt();
                try { return IntegerCode.fromValue(Integer.valueOf(value)); } catch (AddressesViewSetup e) { throw new RuntimeException(e); }
            }
            case 20: {
                int end = GsonHolder.readObjectHeader(parcel);
                long time = 0;
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // The time defaults to 0 when field 1 is absent.
                        case 1: time = GsonHolder.readLong(header, parcel); break;
                        case 2: first = GsonHolder.readByteArray(header, parcel); break;
                        case 3: second = GsonHolder.readByteArray(header, parcel); break;
                        case 4: third = GsonHolder.readByteArray(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new TimedBlobs(time, first, second, third);
            }
            case 21: {
                int end = GsonHolder.readObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Elements are read with TimedBlobs.CREATOR, so each entry has the type 20
                    // layout when that creator is an instance of this class.
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else items = GsonHolder.readTypedList(parcel, header, TimedBlobs.CREATOR);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new ListHolder(items);
            }
            case 22: {
                int end = GsonHolder.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The boolean at field 1 is read so the position advances past it, but its
                    // value is dropped and the result carries no data.
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else GsonHolder.readBoolean(header, parcel);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new EmptyMarker();
            }
            case 23: {
                // Bare int branch like type 19.
                int value = parcel.readInt();
                // Unlike the other lookup branches, a failed code lookup surfaces as
                // IllegalArgumentException.
                try { return ErrorCode.toErrorCode(value); } catch (InvalidErrorCodeException e) { throw new IllegalArgumentException(e); }
            }
            case 24: {
                int end = GsonHolder.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The only known field here is id 2, so a field 1 would be skipped rather than
                    // read as the text.
                    if ((char) header != 2) { GsonHolder.skipUnknownField(header, parcel); } else text = GsonHolder.readString(header, parcel);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new TextHolder(text);
            }
            case 25: {
                int end = GsonHolder.readObjectHeader(parcel);
                int code = 0;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent intent = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // The code defaults to 0; the binders, intent and texts default to null
                        // when their fields are absent.
                        case 1: code = GsonHolder.readInt(header, parcel); break;
                        case 2: firstBinder = GsonHolder.readBinder(header, parcel); break;
                        case 3: secondBinder = GsonHolder.readBinder(header, parcel); break;
                        case 4: intent = (PendingIntent) GsonHolder.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                        case 5: firstText = GsonHolder.readString(header, parcel); break;
                        case 6: secondText = GsonHolder.readString(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new IntentRequest(code, firstBinder, secondBinder, intent, firstText, secondText);
            }
            case 26: {
                int end = GsonHolder.readObjectHeader(parcel);
                boolean firstFlag = false;
                // The limit defaults to Long.MAX_VALUE, so a parcel without field 14 yields the
                // largest long rather than 0.
                long limit = Long.MAX_VALUE;
                ArrayList items = null;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                String firstText = null;
                String secondText = null;
                LocationRequest request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only ids 1, 5 and 8 to 14 are read; ids 2 to 4, 6 and 7 fall to the skip
                    // path.
                    switch ((char) header) {
                        case 1: request = (LocationRequest) GsonHolder.readParcelable(parcel, header, LocationRequest.CREATOR); break;
                        case 5: items = GsonHolder.readTypedList(parcel, header, LocationItem.CREATOR); break;
                        case 8: firstFlag = GsonHolder.readBoolean(header, parcel); break;
                        case 9: secondFlag = GsonHolder.readBoolean(header, parcel); break;
                        case 10: firstText = GsonHolder.readString(header, parcel); break;
                        case 11: thirdFlag = GsonHolder.readBoolean(header, parcel); break;
                        case 12: fourthFlag = GsonHolder.readBoolean(header, parcel); break;
                        case 13: secondText = GsonHolder.readString(header, parcel); break;
                        case 14: limit = GsonHolder.readLong(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // The constructor order differs from the field numbers: firstText (field 10) comes
                // before thirdFlag (field 11), and the limit from field 14 is last.
                return new LocationRequestBundle(request, items, firstFlag, secondFlag, firstText, thirdFlag, fourthFlag, secondText, limit);
            }
            case 27: {
                int end = GsonHolder.readObjectHeader(parcel);
                // The code starts at 1, not 0, so an absent field 1 gives 1.
                int code = 1;
                LocationRequestBundle bundle = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                PendingIntent intent = null;
                IBinder thirdBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 6 and 8 are read; field 7 and any other id are skipped.
                    switch ((char) header) {
                        case 1: code = GsonHolder.readInt(header, parcel); break;
                        // The bundle is read by LocationRequestBundle.CREATOR, which is the type
                        // 26 branch when that creator is an instance of this class.
                        case 2: bundle = (LocationRequestBundle) GsonHolder.readParcelable(parcel, header, LocationRequestBundle.CREATOR); break;
                        case 3: firstBinder = GsonHolder.readBinder(header, parcel); break;
                        case 4: intent = (PendingIntent) GsonHolder.readParcelable(parcel, header, PendingIntent.CREATOR); break;
                        case 5: secondBinder = GsonHolder.readBinder(header, parcel); break;
                        case 6: thirdBinder = GsonHolder.readBinder(header, parcel); break;
                        case 8: text = GsonHolder.readString(header, parcel); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new RequestBinder(code, bundle, firstBinder, secondBinder, intent, thirdBinder, text);
            }
            case 28: {
                int end = GsonHolder.readObjectHeader(parcel);
                DefaultMarker marker = Defaults.DEFAULT_MARKER;
                // The extras start as the shared empty list, so a parcel without field 8 gives an
                // empty list rather than null.
                List<ExtraItem> extras = EmptyLists.EMPTY;
                int first = 0; int second = 0; int third = 0;
                String firstText = null; String secondText = null; String thirdText = null;
                SettingsRecord nested = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: first = GsonHolder.readInt(header, parcel); break;
                        case 2: second = GsonHolder.readInt(header, parcel); break;
                        case 3: firstText = GsonHolder.readString(header, parcel); break;
                        case 4: secondText = GsonHolder.readString(header, parcel); break;
                        case 5: third = GsonHolder.readInt(header, parcel); break;
                        case 6: thirdText = GsonHolder.readString(header, parcel); break;
                        // A SettingsRecord can hold another SettingsRecord, read through the same
                        // CREATOR, so nesting depth follows the data.
                        case 7: nested = (SettingsRecord) GsonHolder.readParcelable(parcel, header, SettingsRecord.CREATOR); break;
                        case 8: extras = GsonHolder.readTypedList(parcel, header, ExtraItem.CREATOR); break;
                        default: GsonHolder.skipUnknownField(header, parcel); break;
                    }
                }
                GsonHolder.ensureAtEnd(end, parcel);
                // Arguments are passed in constructor order, not field order: third (field 5)
                // comes after thirdText (field 6), and nested (field 7) after extras (field 8).
                return new SettingsRecord(first, second, firstText, secondText, thirdText, third, extras, nested);
            }
            default: {
                // Any type number other than 0 to 28, negative ones included, reads a status
                // wrapper here.
                int end = GsonHolder.readObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read; the status stays null if it is absent.
                    if ((char) header != 1) { GsonHolder.skipUnknownField(header, parcel); } else status = (Status) GsonHolder.readParcelable(parcel, header, Status.CREATOR);
                }
                GsonHolder.ensureAtEnd(end, parcel);
                return new StatusResult(status);
            }
        }
    }

    /**
     * Allocates an empty array of the same class createFromParcel would return for this type, with
     * all elements null.
     */
    @Override
    public final Object[] newArray(int i) {
        // Must list the same type numbers as createFromParcel so arrays match the created objects.
        switch (type) {
            // A negative length throws NegativeArraySizeException from the array allocation
            // itself.
            case 0: return new TextBytesRecord[i];
            case 1: return new Mode[i];
            case 2: return new NavGraphRegistry[i];
            case 3: return new Scope2[i];
            case 4: return new NamedText[i];
            case 5: return new CompleteListener[i];
            case 6: return new Flag[i];
            case 7: return new Priority[i];
            case 8: return new ItemList[i];
            case 9: return new RangeInfo[i];
            case 10: return new CompositeRecord[i];
            case 11: return new LargeRecord[i];
            case 12: return new CancelCallback[i];
            case 13: return new BytePair[i];
            case 14: return new FlaggedBytes[i];
            case 15: return new ByteBlobs[i];
            case 16: return new BlobsWithNames[i];
            case 17: return new AddAddressListener[i];
            case 18: return new CartNoopListener[i];
            case 19: return new IntegerCode[i];
            case 20: return new TimedBlobs[i];
            case 21: return new ListHolder[i];
            case 22: return new EmptyMarker[i];
            case 23: return new ErrorCode[i];
            case 24: return new TextHolder[i];
            case 25: return new IntentRequest[i];
            case 26: return new LocationRequestBundle[i];
            case 27: return new RequestBinder[i];
            case 28: return new SettingsRecord[i];
            // Matches the default branch of createFromParcel, so unknown type numbers still get
            // StatusResult arrays.
            default: return new StatusResult[i];
        }
    }
}
