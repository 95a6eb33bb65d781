package com.mcxtzhang.indexlib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密
 */
public class RsaTool {

    /**
     * Encrypts data (UTF-8) with an X.509 public key given in Base64, RSA/ECB/PKCS1Padding, and
     * returns the result in Base64 without line breaks. Returns null when the key or the
     * encryption fails.
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
