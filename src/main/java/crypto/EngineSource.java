package crypto;

import java.security.GeneralSecurityException;

/**
 * Creates a JCE engine (Cipher, Mac, ...) for an algorithm from the preferred providers.
 */
public interface EngineSource {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
