/*
 * Wraps the Baidu SpeechSynthesizer for reading text aloud. The constructor builds a main-thread
 * Handler, then creates a NonBlockSyntherizer configured with the speaker and speed read from
 * local settings. speak splits the content into pieces and synthesizes one chosen piece, while
 * pause, resume and stop forward to the synthesizer. Each nonzero return code becomes a message on
 * the handler, which logs it. Destroy stops and releases the engine and clears the field, so it
 * must be the last call.
 */
package com.fenvoza.railway.app.module.news.voice;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.module.news.voice.control.InitConfig;
import com.fenvoza.railway.app.module.news.voice.control.MySyntherizer;
import com.fenvoza.railway.app.module.news.voice.control.NonBlockSyntherizer;
import com.fenvoza.railway.app.module.news.voice.listener.UiMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Speak {

    private static final String TAG = "Speak";
    public String appId = "YOUR_APP_ID";
    public String appKey = "YOUR_APP_KEY";
    public String secretKey = "YOUR_SECRET_KEY";
    public TtsMode ttsMode = TtsMode.ONLINE;
    public String speak_speaker = "0", speak_speed = "5";

    private Activity activity;

    // 主线程
    protected Handler mainHandler;

    public Speak(Activity activity) {
        this.activity = activity;
        // The handler is created before initialTts because the listener and the synthesizer both
        // receive it. handleMessage defers to the overridable handle.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Speak.this.handle(msg);
            }

        };
        // 初始化合成引擎
        initialTts();
    }


    private void initialTts() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        // 此处可以改为 含有您业务逻辑的SpeechSynthesizerListener的实现类
        UiMessageListener listener = new UiMessageListener(mainHandler);
        // 1.获取初始化参数
        Map<String, String> params = getParams();
        // 2.合并参数
        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
        // The field has no initializer, so on the call from the constructor a new engine is always
        // built.
        if (this.synthesizer == null) {
            this.synthesizer = new NonBlockSyntherizer(activity, initConfig, mainHandler);
        }
    }


    /**
     * 合成的参数，发音人和语速取自本地设置
     */
    protected Map<String, String> getParams() {

        // Reads the stored speaker and speed, falling back to "0" and "5" when StringUtil.isNull
        // reports them missing, and also writes them into the public fields. For example, a stored
        // speed of "7" is sent as PARAM_SPEED "7", and no stored value gives "5".
        speak_speaker = Config.getStringValue(activity, "speakmode");
        speak_speaker = StringUtil.isNull(speak_speaker) ? "0" : speak_speaker;
        speak_speed = Config.getStringValue(activity, "speakspeed");
        speak_speed = StringUtil.isNull(speak_speed) ? "5" : speak_speed;

        Map<String, String> params = new HashMap<String, String>();
        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, speak_speaker);
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, speak_speed);
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        return params;
    }

    /**
     * Only PRINT is acted on; messages with any other what code are dropped.
     */
    protected void handle(Message msg) {
        switch (msg.what) {
            case MainHandlerConstant.PRINT:
                print(msg);
                break;
            default:
                break;
        }
    }

    protected void toPrint(String str) {
        // Message.obtain leaves what at 0, which equals PRINT, so handle passes this text to
        // print.
        Message msg = Message.obtain();
        msg.obj = str;
        this.mainHandler.sendMessage(msg);
    }

    /**
     * 输出日志信息
     * @param msg
     */
    private void print(Message msg) {
        String message = (String) msg.obj;
        if (message != null) {

            Log.e("scrollLog","=====print:"+message+"");
        }
    }

    public void speak(String content,int duanluo) {
        content = StringUtil.isNull(content) ? "暂无内容播报" : content;
        // 按长度切分后播报第 duanluo 段
        List list = StringSplit.getStrList(content, AppContext.Speak_Length);

        // duanluo is a zero-based piece index. It must be below the list size, or get throws
        // IndexOutOfBoundsException.
        String text = (String) list.get(duanluo);
        int result = synthesizer.speak(text);
        checkResult(result, "speak");
    }

    public void pause() {
        int result = synthesizer.pause();
        checkResult(result, "pause");
    }

    public void resume() {
        int result = synthesizer.resume();
        checkResult(result, "resume");
    }


    public void stop() {
        int result = synthesizer.stop();
        checkResult(result, "stop");
    }

    public void checkResult(int result, String method) {
        // Zero means success. Any other code is posted through toPrint; for example, 3 from pause
        // logs "error code :3 method:pause".
        if (result != 0) {
            toPrint("error code :" + result + " method:" + method + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    public MySyntherizer synthesizer;

    public void Destroy() {
        // Stops, then releases, then nulls the field. After this, speak, pause, resume and stop
        // need a new Speak.
        if (this.synthesizer != null) {
            this.synthesizer.stop();
            this.synthesizer.release();
            this.synthesizer = null;
        }
    }

}
