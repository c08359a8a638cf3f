package app.listeners;

import app.literals.LiteralValue;
import app.symbols.SymbolKey;
import app.symbols.SymbolName;

/**
 * Receives the values of a sequence being read, then its end.
 */
public interface ValueListener extends ArgumentListener {
    void onEnd();

    void onLiteral(LiteralValue value);

    void onEntry(SymbolKey key, SymbolName name);

    ArgumentListener onNested(SymbolKey key);

    void onValue(Object value);
}
