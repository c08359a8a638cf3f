package app.crypto;

import io.ably.lib.types.AblyException;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * An abstract class for building cipher parameters.
 */
public abstract class ChannelCipherFactory {
    /**
     * Util for retrieval of cipher parameters for the given options.
     * If no options are given, then this method generates a new
     * AES key and initialization vector, or returns null when AES is unavailable.
     * @param opts the options for the channel
     * @return the cipher parameters
     */
    public static CipherParams createParams(Object opts) throws AblyException {
        // Null options mean a fresh random AES key of KEY_SIZE bits and a random IV.
        if (opts == null) {
            int len = KEY_SIZE;
            try {
                KeyGenerator keyGen = KeyGenerator.getInstance("aes".toUpperCase(Locale.ROOT));
                keyGen.init(len);
                byte[] keyBytes = keyGen.generateKey().getEncoded();
                // 16 bytes is the AES block size, which a CBC IV must match.
                byte[] ivBytes = new byte[16];
                RANDOM.nextBytes(ivBytes);
                return new CipherParams("aes", keyBytes, ivBytes);

            } catch (NoSuchAlgorithmException e) {
                // Null, not an exception, when AES is unavailable.
                return null;
            }
        } else if (!(opts instanceof CipherParams)) {
            // Options other than CipherParams are rejected.
            throw app.realtime.ViewInflater.buildException("ChannelOptions not supported",400, 40000);
        }
        return (CipherParams)opts;
    }

    /**
     * The underlying key size.
     */
    public static final int KEY_SIZE;

    static {
        int size;
        try {
            // 256 bits when the platform allows it, otherwise 128.
            size = Cipher.getMaxAllowedKeyLength("aes") >= 256 ? 256 : 128;
        } catch (NoSuchAlgorithmException e) {
            size = 128;
        }
        KEY_SIZE = size;
    }

    /**
     * The source of randomness for initialization vectors.
     */
    public static final SecureRandom RANDOM = new SecureRandom();
}
