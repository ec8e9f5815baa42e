package com.ixvafen.tushuo.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

/**
 * The request encryption: every request's JSON goes to the server as the form field "data",
 * AES/CBC/PKCS5Padding with the shared key and IV, Base64-encoded (okio's, which every API level
 * and the plain JVM of the server stand-in have). The server decrypts it with
 * decrypt.
 */
public class AESCrypt {
    private static final byte[] KEY = "tushuo-api-key16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "tushuo-api-iv-16".getBytes(StandardCharsets.UTF_8);
    private static AESCrypt instance;

    public static synchronized AESCrypt getInstance() {
        if (instance == null) instance = new AESCrypt();
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        return ByteString.of(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8))).base64();
    }

    public String decrypt(String encoded) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(ByteString.decodeBase64(encoded).toByteArray()), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
