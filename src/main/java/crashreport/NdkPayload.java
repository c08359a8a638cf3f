package crashreport;

/**
 * The optional part of a CrashReport that MenuItemDao2.buildReport passes on as it is.
 */
public final class NdkPayload {
}
