package com.peltania.peltania.dialog;

/**
 * Reads the string PayTask.pay returns: resultStatus={…};memo={…};result={…}
 */
public class AlipayResult {
    private final String resultStatus;
    private final String result;

    public AlipayResult(String raw) {
        resultStatus = valueOf(raw, "resultStatus");
        result = valueOf(raw, "result");
    }

    /**
     * The text between "key={" and the "}" that ends the part (before the next ";" or at the end);
     * null when the key is absent.
     */
    private static String valueOf(String raw, String key) {
        if (raw == null) {
            return null;
        }
        String text = ";" + raw;
        int start = text.indexOf(";" + key + "={");
        if (start < 0) {
            return null;
        }
        start += key.length() + 3;
        int end = text.indexOf("};", start);
        if (end < 0) {
            end = text.lastIndexOf("}");
        }
        return end < start ? null : text.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
