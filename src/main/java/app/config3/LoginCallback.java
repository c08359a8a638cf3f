package app.config3;

/**
 * One collected device signal: its value, the value as text, and what is known about the signal.
 */
public abstract class LoginCallback {
    public abstract String toText();

    public abstract Object getValue();

    public abstract OnAction getTypeInfo();
}
