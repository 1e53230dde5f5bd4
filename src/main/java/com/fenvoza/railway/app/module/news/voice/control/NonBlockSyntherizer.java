package com.fenvoza.railway.app.module.news.voice.control;

import android.app.Activity;
import android.os.Handler;

/**
 * 非阻塞的合成器：speak 等调用只把文字交给引擎就返回，播放结束由引擎回调通知。
 * The engine (Android's TextToSpeech behind SpeechSynthesizer) already works that way, so this
 * class only fixes the Activity the engine is started with.
 */
public class NonBlockSyntherizer extends MySyntherizer {

    public NonBlockSyntherizer(Activity activity, InitConfig initConfig, Handler mainHandler) {
        super(activity, initConfig, mainHandler);
    }
}
