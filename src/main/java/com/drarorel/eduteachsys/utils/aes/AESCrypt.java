package com.drarorel.eduteachsys.utils.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based AES for the chapter HTML's data-meta attribute: key = SHA-256 of the password
 * (AES-256), CBC with a zero IV, PKCS#5/7 padding, UTF-8 text, standard Base64 without line
 * breaks. The caller swaps the Base64 characters "+", "=", "/" for the page's placeholder tokens.
 */
public final class AESCrypt {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] IV = new byte[16];

    private AESCrypt() {
    }

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(IV));
        byte[] encrypted = cipher.doFinal(message.getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * @throws GeneralSecurityException when the text is not valid Base64 or does not decrypt
     */
    public static String decrypt(String password, String base64Cipher) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.decode(base64Cipher, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not Base64", e);
        }
        if (data.length == 0) {
            throw new GeneralSecurityException("no cipher text");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(IV));
        return new String(cipher.doFinal(data), UTF_8);
    }
}
