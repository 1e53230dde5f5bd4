/*
 * Message what-codes for the voice handler; Speak's handle routes PRINT, value 0, to log output.
 */
package com.fenvoza.railway.app.module.news.voice;

public interface MainHandlerConstant {

    int PRINT = 0;

    /**
     * UI事件 TextView输入内容选中
     */
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    /**
     * UI事件 TextView合成内容选中
     */
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;

    int INIT_SUCCESS = 2;

}
