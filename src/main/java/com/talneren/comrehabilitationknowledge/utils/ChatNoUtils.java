/*
 * Maps each character of a message to the number, 1 to 10, of the circled digit it is, or to 0
 * otherwise; it expects text whose digits ChatUtils.changeNumber has already turned into the forms
 * this switch knows.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatNoUtils {

    public static List<Integer> getNo(String message) {
        if (TextUtils.isEmpty(message)) {
            return new ArrayList<>();
        }
        List<Integer> no = new ArrayList<>();
        char[] array = message.toCharArray();
        // There is one entry per char, so the list is as long as the message: "a⓶b" gives [0, 2,
        // 0], and the zeros mark characters that are none of the cases.
        for (char item : array) {
            int i = 0;
            switch (item) {
                case '⓵':
                    i = 1;
                    break;
                case '⓶':
                    i = 2;
                    break;
                case '⓷':
                    i = 3;
                    break;
                case '⓸':
                    i = 4;
                    break;
                case '⓹':
                    i = 5;
                    break;
                case '⓺':
                    i = 6;
                    break;
                case '⓻':
                    i = 7;
                    break;
                case '⓼':
                    i = 8;
                    break;
                case '⓽':
                    i = 9;
                    break;
                case '⓾':
                    i = 10;
                    break;
                default:
                    break;
            }
            no.add(i);
        }
        return no;
    }
}
