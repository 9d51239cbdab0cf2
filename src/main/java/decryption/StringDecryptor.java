package decryption;

import com.github.megatronking.stringfog.Base64;
import com.github.megatronking.stringfog.xor.StringFogImpl;

public abstract class StringDecryptor {
    public static final StringFogImpl stringFog = new StringFogImpl();

    // Both arguments are Base64 text: the encrypted data and its key
    public static String decode(String encoded, String secret) {
        return stringFog.decrypt(Base64.decode(encoded, 0), Base64.decode(secret, 0));
    }
}
