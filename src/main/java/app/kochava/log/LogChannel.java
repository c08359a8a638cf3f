/*
 * Binds a module tag and a category to a shared KochavaLogger, so callers can log errors or
 * verbose messages without passing them each time.
 */
package app.kochava.log;

import android.util.Log;

public final class LogChannel
{
    public final KochavaLogger logger;
    public final String tag;
    public final String category;

    public LogChannel(final KochavaLogger logger, final String tag, final String category)
    {
        this.logger = logger;
        this.tag = tag;
        this.category = category;
    }

    public final void error(final Object message)
    {
        logger.write(tag, category, Log.ERROR, message);
    }

    public final void verbose(final Object message)
    {
        // The logger drops verbose messages unless forced logging is on.
        logger.write(tag, category, Log.VERBOSE, message);
    }
}
