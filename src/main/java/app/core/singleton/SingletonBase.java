package app.core.singleton;

/** Base of the holders that keep one shared instance. */
public abstract class SingletonBase {
}
