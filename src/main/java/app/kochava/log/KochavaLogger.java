/*
 * Writes SDK log messages to logcat under the tag "KVA/" plus the module name, dropping levels
 * that are too low. JSON-like strings, JSON values, throwables and other objects are turned into
 * text first. A system log property, read once, can force every level through. Each line of the
 * resulting text is sent as its own logcat entry.
 */
package app.kochava.log;

import android.util.Log;

import app.json.JsonBlock;
import app.json.JsonContainer;
import app.json.JsonString;
import app.json.JsonValue;

public final class KochavaLogger
{
    public volatile boolean checked = false;
    public volatile boolean forced = false;
    public volatile boolean enabled = false;
    public volatile boolean started = false;

    public final void write(final String module, final String category, final int level, final Object obj)
    {
        // The forcing property is read on the first write and then cached, so later changes to it
        // are not picked up.
        if (!checked)
        {
            forced = Log.isLoggable("kochava.forcelogging", Log.VERBOSE);
            checked = true;
        }

        // Level 7 means "None"; below INFO is only printed when forced
        if (!forced && (level == 7 || Log.INFO > level))
        {
            return;
        }

        // The body stays empty if any conversion below throws, because the catch swallows the
        // error and the line is still printed.
        String data = "";
        // noinspection CatchMayIgnoreException
        try
        {
            if (obj instanceof String)
            {
                // noinspection CastToConcreteClass
                final JsonValue val = JsonString.parse((String) obj);

                if (val != null)
                {
                    data = ((JsonString) val).toJsonString();
                }
                else
                {
                    final JsonContainer cont = JsonBlock.parse((String) obj);
                    data = cont != null ? ((JsonBlock) cont).toJsonString() : (String) obj;
                }
            }
            else
            {
                data = obj instanceof JsonValue ? ((JsonString) obj).toJsonString() :
                        obj instanceof JsonContainer ? ((JsonBlock) obj).toJsonString() :
                                obj instanceof Throwable ? Log.getStackTraceString((Throwable) obj) :
                                        obj == null ? "null" : obj.toString();
            }
        }
        catch (final Throwable ignored)
        {
        }

        final String tag = "KVA" + "/" + module;
        final String out = category + ": " + data;
        // Splitting on newlines sends each stack-trace or multi-line entry line to logcat
        // separately, all under the same tag and priority.
        final String[] outs = out.split("\n");

        for (final String string : outs)
        {
            Log.println(level, tag, string);
        }
    }

    /**
     * Maps an android.util.Log priority to a full or one-letter name. The value 7 names the "None"
     * level, and any unknown value reads as Info.
     */
    public static String levelName(final int level, final boolean extended)
    {
        switch (level)
        {
            case Log.VERBOSE:
                return extended ? "Trace" : "T";
            case Log.DEBUG:
                return extended ? "Debug" : "D";
            case Log.INFO:
                return extended ? "Info" : "I";
            case Log.WARN:
                return extended ? "Warn" : "W";
            case Log.ERROR:
                return extended ? "Error" : "E";
            case 7:
                return extended ? "None" : "N";
            default:
                return extended ? "Info" : "I";
        }
    }
}
