package app.symbols;

/**
 * The name of an entry of a structure being read.
 */
public class SymbolName {
}
