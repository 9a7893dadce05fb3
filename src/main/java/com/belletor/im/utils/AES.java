/*
 * Wraps the JCE AES cipher for one-shot CBC encryption and decryption of a whole buffer; the key
 * must be 16, 24 or 32 bytes and the IV 16.
 */
package com.belletor.im.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#7 padding; a 32-byte key gives AES-256.
 */
public class AES {

    public static byte[] AES_cbc_encrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        return cbc(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] AES_cbc_decrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        return cbc(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] cbc(int mode, byte[] data, byte[] key, byte[] iv) throws Exception {
        // Java's PKCS5Padding name gives PKCS#7 padding for AES's 16-byte blocks.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
