package crypto;

/**
 * How engines pick a provider: DEFAULT tries the preferred providers in order.
 */
public enum EngineRegistry {
    DEFAULT
}
