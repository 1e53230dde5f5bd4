/*
 * Checks that BrokeDetailActivity's voice reader, with speakmode "1", reads a 250-character
 * summary in 100-character chunks, starting the next chunk as each one finishes, until the button
 * shows its start label again.
 */
package com.fenvoza.railway.app.module.news.voice;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.firstline.ui.activity.BrokeDetailActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J136: the speech engine as the readers use it: 100-character chunks, the next one on each finish (Event 8). */
public class SpeakTest extends AppTest {

    @Test
    public void j136_readerSpeaksTheTextChunkByChunk() throws Exception {
        login("zhangsan");
        // The mode is stored before the reader opens, so the screen reads it at start.
        Config.setStringValue(RuntimeEnvironment.getApplication(), "speakmode", "1");
        StringBuilder text = new StringBuilder();
        while (text.length() < 250) text.append("列车运行平稳，旅客秩序良好。");
        Data.Post p = server.data.posts.get(0);
        p.summary = text.substring(0, 250);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokeDetailActivity.class).putExtra("id", p.id);
        Activity reader = Robolectric.buildActivity(BrokeDetailActivity.class, intent).setup().get();
        await(() -> texts(reader).contains(p.title));
        reader.findViewById(R.id.first_line_detail_audio_iv).performClick();
        TextView play = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_voice_play_pause);
        play.performClick();
        // The button returns to its start label only after the last chunk's finish report.
        await(() -> "开始语音阅读".equals(play.getText().toString()));
        assertEquals(Arrays.asList(p.summary.substring(0, 100), p.summary.substring(100, 200), p.summary.substring(200)),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }
}
