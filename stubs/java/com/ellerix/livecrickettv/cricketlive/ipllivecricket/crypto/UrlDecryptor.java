// Stand-in for the app's URL decryptor (its code is not available here). It decodes nothing and
// does no network work: it hands the value on unchanged.
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.crypto;

public class UrlDecryptor {

    public static String decrypt(String value, String key) {
        return value;
    }
}
