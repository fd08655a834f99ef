// Stand-in for Pgyer SDK's ResourceStrings (not served by any registry): the voice panel's texts by number.
package com.pgyersdk.conf;

public class ResourceStrings {
    private static final String[] TEXTS = {"按住说话", "松开结束", "没有录音权限", "录音时间太短", "松开手指，结束录音"};

    /** Texts 1072 to 1076. */
    public static String get(int id) {
        return TEXTS[id - 1072];
    }
}
