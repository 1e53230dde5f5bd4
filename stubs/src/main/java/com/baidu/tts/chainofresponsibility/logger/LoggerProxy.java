// Stand-in for the Baidu speech SDK: switches the engine's logcat output.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {

    private static boolean printable;

    public static void printable(boolean printable) {
        LoggerProxy.printable = printable;
    }
}
