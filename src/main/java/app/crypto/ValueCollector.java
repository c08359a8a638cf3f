/*
 * Gathers String values from listener callbacks into a list, ignoring literal, entry and nested
 * events. When onEnd arrives, the list goes to the subclass's handleValues. Values passed to the
 * constructor are stored in the same list before any callbacks.
 */
package app.crypto;

import java.util.ArrayList;

import app.listeners.ArgumentListener;
import app.listeners.ValueListener;
import app.literals.LiteralValue;
import app.symbols.SymbolKey;
import app.symbols.SymbolName;

/**
 * Collects the string values it receives and hands them
 * over when the sequence ends.
 */
public abstract class ValueCollector implements ValueListener {
	public final ArrayList values = new ArrayList();

	/**
	 * The initial values are not type-checked; a non-String here makes onEnd fail with
	 * ArrayStoreException.
	 */
	public ValueCollector(Object... initialValues) {
		for (Object o : initialValues) values.add(o);
	}

	public ValueCollector() {}

	@Override
	public void onEnd() {
		handleValues((String[]) values.toArray(new String[0]));
	}

	public abstract void handleValues(String[] additionalValues);

	@Override
	public void onLiteral(final LiteralValue msg) {
	}

	@Override
	public void onEntry(final SymbolKey request, final SymbolName additionalParameters) {
	}

	@Override
	public ArgumentListener onNested(SymbolKey request) {
		return null;
	}

	/**
	 * Values of any other type are dropped without notice.
	 */
	@Override
	public void onValue(Object value) {
		if (value instanceof String) values.add(value);
	}

	/**
	 * Returns a new list, so values added afterwards do not appear in it.
	 */
	public synchronized ArrayList snapshot() {
		return new ArrayList(values);
	}
}
