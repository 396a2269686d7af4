/*
 * Generates random id strings: fixed-length strings of decimal digits and a UUID without hyphens.
 */
package com.talneren.comrehabilitationknowledge.utils;

import java.util.Random;
import java.util.UUID;

public class RomdomUtils {

    public static String getUser() {
        Random random = new Random();
        String result = "";
        // 18 digits, each 0 to 9, are appended, so a leading zero is possible.
        for (int i = 0; i < 18; i++) {
            result += random.nextInt(10);
        }
        String upperCase = result.toUpperCase();
        return upperCase;
    }

    public static String getDialogId() {
        Random random = new Random();
        String result = "";
        for (int i = 0; i < 19; i++) {
            result += random.nextInt(10);
        }
        String upperCase = result.toUpperCase();
        return upperCase;
    }

    public static String getRand() {
        // 36 UUID characters minus 4 hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
