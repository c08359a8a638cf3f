/*
 * Turns a CipherParams into a ready AES-style CBC cipher with PKCS5 padding, keeping the key, IV
 * and a descriptive algorithm name for subclasses such as Decryptor, which set up the shared
 * Cipher for each operation.
 */
package app.crypto;

import io.ably.lib.types.AblyException;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A parent class that holds the shared
 * cipher initialization code.
 */
public abstract class CipherBase {
    public final String algorithm;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;
    public final int ivLength;
    public final Cipher cipher;

    public CipherBase(CipherParams params) throws AblyException {
        String algName = params.algorithm;
        // With algorithm "aes" this requests "AES/CBC/PKCS5Padding".
        String cipherInstName = algName.toUpperCase(Locale.ROOT) + "/CBC/PKCS5Padding";
        try {
            // For example, "aes" with a 256-bit key gives "aes-256-cbc".
            algorithm = algName + "-" + params.keyLength + "-cbc";
            key = params.key;
            iv = params.iv;
            // The IV size is taken from the supplied IV; Decryptor uses it to split the leading IV
            // from the ciphertext.
            ivLength = iv.getIV().length;
            cipher = Cipher.getInstance(cipherInstName);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Provider lookup failures surface as AblyException, so callers handle a single
            // exception type.
            throw AblyException.fromThrowable(e);
        }
    }
}
