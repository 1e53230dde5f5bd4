package com.fenvoza.railway.app.module.news.voice.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.news.voice.MainHandlerConstant;

/**
 * 合成引擎回调：日志经 mainHandler 以 PRINT 消息输出；一段播完后发出 Event 8 (SPEAK_FINISH)，
 * 页面收到后播报下一段或停止。
 */
public class UiMessageListener implements SpeechSynthesizerListener {

    private Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始回调, 序列号:" + utteranceId);
    }

    /**
     * The engine calls this on the main thread, so the pages' Event 8 handlers may touch their
     * views.
     */
    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束回调, 序列号:" + utteranceId);
        RxBus.getInstance().post(new Event(Event.SPEAK_FINISH));
    }

    /**
     * An error is only logged; no Event 8 is posted, so the next part is not started.
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        sendMessage("错误发生：" + speechError.description + "，错误编码：" + speechError.code + "，序列号:" + utteranceId);
    }

    protected void sendMessage(String message) {
        Message msg = Message.obtain();
        msg.what = MainHandlerConstant.PRINT;
        msg.obj = message;
        mainHandler.sendMessage(msg);
    }
}
