package tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.crypto.Base64;
import app.crypto.ChannelCipherFactory;
import app.crypto.CipherParams;
import app.crypto.Decryptor;

import io.ably.lib.types.AblyException;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.junit.Test;

/** The realtime client's message cipher: what the sending side encrypts, the Decryptor reads back. */
public class RealtimeCipherTest {
    /** The counterpart: AES/CBC/PKCS5Padding under the channel's key, the IV leading the message. */
    private static byte[] encrypt(CipherParams params, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, params.key, params.iv);
        byte[] body = cipher.doFinal(plain);
        byte[] iv = params.iv.getIV();
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    @Test
    public void decryptsWhatTheCounterpartEncrypted() throws Exception {
        CipherParams params = ChannelCipherFactory.createParams(null);
        String update = "{\"order\":\"345\",\"status\":\"on-the-way\"}";
        // Carried as Base64 text over the channel, as the realtime client sends binary data.
        byte[] sent = encrypt(params, update.getBytes(StandardCharsets.UTF_8));
        String wire = new String(Base64.encode(sent, sent.length));

        Decryptor decryptor = new Decryptor(params);
        byte[] plain = decryptor.decrypt(Base64.decode(wire));

        assertEquals(update, new String(plain, StandardCharsets.UTF_8));
        assertEquals("aes-" + params.keyLength + "-cbc", decryptor.algorithm);
        assertNull(decryptor.decrypt(null));
    }

    @Test
    public void anotherKeyDoesNotDecrypt() throws Exception {
        CipherParams params = new CipherParams("aes", new byte[16], new byte[16]);
        byte[] key2 = new byte[16];
        key2[0] = 1;
        byte[] message = encrypt(params, "hello realtime".getBytes(StandardCharsets.UTF_8));
        try {
            byte[] out = new Decryptor(new CipherParams("aes", key2, new byte[16])).decrypt(message);
            assertTrue(!"hello realtime".equals(new String(out, StandardCharsets.UTF_8)));
        } catch (AblyException expected) {
            // bad padding under the wrong key
        }
        assertArrayEquals("hello realtime".getBytes(StandardCharsets.UTF_8), new Decryptor(params).decrypt(message));
    }

    @Test
    public void otherChannelOptionsAreRejected() {
        try {
            ChannelCipherFactory.createParams("secret");
            fail();
        } catch (AblyException e) {
            assertTrue(e.errorInfo.message.startsWith("ChannelOptions not supported"));
        }
    }
}
