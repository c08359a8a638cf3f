package app.crypto;

import java.util.Locale;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Specification of encryption-related configuration.
 */
public final class CipherParams {
    public final String algorithm;
    public final int keyLength;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;

    /**
     * Create the cipher parameters instance.
     * @param algorithm the symmetric encryption algorithm
     * @param key the key
     * @param iv the init vector
     */
    public CipherParams(String algorithm, byte[] key, byte[] iv) {
        this.algorithm = algorithm;
        // Stored in bits: a 32-byte key gives 256.
        this.keyLength = key.length * 8;
        // Upper-cased with Locale.ROOT, matching the transformation name CipherBase builds.
        this.key = new SecretKeySpec(key, algorithm.toUpperCase(Locale.ROOT));
        // Only this IV's length matters when decrypting.
        this.iv = new IvParameterSpec(iv);
    }
}
