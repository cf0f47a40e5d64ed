package com.VelleTix.GoJoe.session;

/**
 * Scrambles the password sent with a "crypt" login (connect mode only):
 * each character is XORed with a repeating key and written as four hex
 * digits. The host reverses it with the same key.
 */
final class PasswordCrypt {

    private static final String KEY = "GoJoe";

    static String EncryptString(String password) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < password.length(); i++) {
            // The key repeats every five characters, so the first character is XORed with 'G'.
            int c = password.charAt(i) ^ KEY.charAt(i % KEY.length());
            // OR with 0x10000 and dropping the first digit pads to four digits. For example, 'a' ^
            // 'G' = 0x26 gives "10026", then "0026".
            hex.append(Integer.toHexString(0x10000 | c).substring(1));
        }
        return hex.toString();
    }
}
