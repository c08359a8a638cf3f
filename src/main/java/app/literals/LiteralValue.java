package app.literals;

/**
 * A literal value of a structure being read.
 */
public class LiteralValue {
}
