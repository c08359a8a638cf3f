package app.symbols;

/**
 * The key of an entry of a structure being read.
 */
public class SymbolKey {
}
