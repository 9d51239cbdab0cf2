/*
 * Checks that decode reverses the decryptor's own stringFog encryption when both the ciphertext
 * and the key are passed as unwrapped Base64 text.
 */
package decryption;

import static org.junit.Assert.assertEquals;

import com.github.megatronking.stringfog.Base64;

import org.junit.Test;

public class StringDecryptorTest {
    @Test
    public void decodesBase64DataWithBase64Key() {
        byte[] key = {7, 42, 99};
        String data = new String(Base64.encode(StringDecryptor.stringFog.encrypt("tracking", key), Base64.NO_WRAP));
        assertEquals("tracking", StringDecryptor.decode(data, new String(Base64.encode(key, Base64.NO_WRAP))));
        assertEquals("", StringDecryptor.decode("", ""));
    }
}
