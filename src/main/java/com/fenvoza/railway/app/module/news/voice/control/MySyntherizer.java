/*
 * Starts the speech engine as soon as it is constructed and then forwards speak, pause, resume,
 * stop and release to it one to one. init configures the engine from an InitConfig in a fixed
 * order and reports the outcome as a PRINT message through mainHandler, which must be set before
 * init runs.
 */
package com.fenvoza.railway.app.module.news.voice.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.fenvoza.railway.app.module.news.voice.MainHandlerConstant;

import java.util.Map;

/**
 * 封装 SpeechSynthesizer：初始化引擎，并转发播放、暂停、恢复、停止和释放。
 * Every int returned is the engine's code, 0 meaning success.
 */
public class MySyntherizer {

    protected SpeechSynthesizer mSpeechSynthesizer;
    protected Context context;
    protected Handler mainHandler;

    public MySyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
        // init's boolean is dropped here; a failed start shows only as the error message sent to
        // mainHandler.
        init(initConfig);
    }

    /**
     * 初始化引擎：回调、appId、appKey/secretKey 和合成参数须在 initTts 之前设置
     */
    protected boolean init(InitConfig config) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        // Each entry becomes one setParam call, all of them before initTts; a null map throws
        // here.
        for (Map.Entry<String, String> param : config.getParams().entrySet()) {
            mSpeechSynthesizer.setParam(param.getKey(), param.getValue());
        }
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        // Any non-zero code counts as failure and is put into the message; for example, initTts
        // returning -1 gives an error text ending in errorCode：-1.
        if (result != 0) {
            sendToUiThread("【error】initTts 初始化失败 errorCode：" + result);
            return false;
        }
        sendToUiThread("合成引擎初始化成功");
        return true;
    }

    public int speak(String text) {
        return mSpeechSynthesizer.speak(text);
    }

    public int pause() {
        return mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer.stop();
    }

    public void release() {
        mSpeechSynthesizer.release();
    }

    /**
     * 日志信息经 mainHandler 以 PRINT 消息输出
     */
    protected void sendToUiThread(String message) {
        Message msg = Message.obtain();
        msg.what = MainHandlerConstant.PRINT;
        msg.obj = message;
        mainHandler.sendMessage(msg);
    }
}
