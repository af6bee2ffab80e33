package com.alrolia.utils;

public class NumberUtils {

    /**
     * Splits the number into 亿, 万 and units sections. 0 gives an empty string, and a negative
     * input throws from appendSection.
     */
    public static String toChineseNumber(int input) {
        StringBuilder sb = new StringBuilder();
        int hundredMillion = input / 100000000;
        if (appendSection(sb, hundredMillion) > 0) {
            sb.append("亿");
        }
        int tenThousand = (input % 100000000) / 10000;
        // a section after a higher one that lacks its thousands, or follows an empty 万 section, starts
        // with 零: 10005 gives 一万零五, 100005000 gives 一亿零五千
        if (sb.length() > 0 && tenThousand > 0 && tenThousand < 1000) {
            sb.append("零");
        }
        if (appendSection(sb, tenThousand) > 0) {
            sb.append("万");
        }
        int mod = input % 10000;
        if (sb.length() > 0 && mod > 0 && (mod < 1000 || tenThousand == 0)) {
            sb.append("零");
        }
        appendSection(sb, mod);

        return sb.toString();
    }

    private static String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static int appendSection(StringBuilder sb, int section) {
        // Callers pass values from 0 to 9999. Only a negative section reaches the throw.
        if (section < 0 || section > 10000)
            throw new IllegalArgumentException();

        int sum = 0;
        boolean hasZeroAfter;
        boolean hasZeroBefore = false;
        int thousands = section / 1000;
        if (thousands > 0) {
            sum += (thousands * 1000);
            sb.append(digits[thousands]);
            sb.append("千");
        }

        int hundreds = (section % 1000) / 100;
        if (hundreds > 0) {
            sum += (hundreds * 100);
            sb.append(digits[hundreds]);
            sb.append("百");
        } else if (sum > 0) {
            hasZeroBefore = true;
        }

        int tens = (section % 100) / 10;
        if (tens > 0) {
            if (hasZeroBefore) sb.append("零");
            hasZeroAfter = false;
            // The leading 一 is dropped only when there is no higher digit: 12 gives 十二, while 112
            // gives 一百一十二 and 10012 一万零一十二.
            if (sb.length() == 0 && tens == 1) {
                sb.append("十");
            } else {
                sb.append(digits[tens]);
                sb.append("十");
            }
            sum += (tens * 10);
        } else {
            // a missing tens digit after a higher digit needs a zero before the ones digit
            hasZeroAfter = sum > 0;
        }

        int ones = section % 10;
        if (ones > 0) {
            // 1005 gives 一千零五, with a single zero for both missing digits.
            if (hasZeroAfter) sb.append("零");
            sum += ones;
            sb.append(digits[ones]);
        }

        // Returns the section's numeric value. 0 means nothing was written, so the caller omits 亿
        // or 万.
        return sum;
    }
}
