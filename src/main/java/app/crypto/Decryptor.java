package app.crypto;

import io.ably.lib.types.AblyException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Implements message content decryption.
 * <p>
 * That is, this version expects to find the IV
 * in the leading bytes of the message.
 * <p>
 * This is not threadsafe.
 */
public final class Decryptor extends CipherBase {
    public Decryptor(CipherParams params) throws AblyException {
        super(params);
    }

    /**
     * Decrypt provided bytes, if not null.
     * @param message the bytes to decrypt
     * @return the decrypted bytes
     */
    public byte[] decrypt(byte[] message) throws AblyException {
        // Each message is the IV, ivLength bytes long, followed by the ciphertext.
        int ivLen = ivLength;
        final Cipher arc = cipher;
        // A null message passes through as null.
        if (message == null) {
            return null;
        } else {
            try {
                IvParameterSpec iv = new IvParameterSpec(message, 0, ivLen);
                // The shared cipher is re-initialized for every message, which is why one instance
                // must not serve two threads.
                arc.init(Cipher.DECRYPT_MODE, key, iv);
                // A message shorter than ivLength fails when the IV is read.
                return arc.doFinal(message, ivLen, message.length - ivLen);
            } catch (InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
                // A wrong key or corrupt padding surfaces as AblyException.
                throw AblyException.fromThrowable(e);
            }
        }
    }
}
