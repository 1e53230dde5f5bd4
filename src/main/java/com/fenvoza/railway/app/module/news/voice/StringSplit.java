package com.fenvoza.railway.app.module.news.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * 播报文字按长度切分，一段一段合成
 */
public class StringSplit {

    /**
     * Cuts the text into chunks of length chars; only the last chunk may be shorter. A null or
     * empty text gives an empty list.
     */
    public static List<String> getStrList(String inputString, int length) {
        List<String> list = new ArrayList<String>();
        if (inputString == null) {
            return list;
        }
        for (int start = 0; start < inputString.length(); start += length) {
            list.add(inputString.substring(start, Math.min(start + length, inputString.length())));
        }
        return list;
    }
}
