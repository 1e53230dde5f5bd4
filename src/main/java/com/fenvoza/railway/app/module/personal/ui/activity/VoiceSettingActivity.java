/*
 * Screen that lets the user pick a voice mode and a speaking speed and stores both through Config
 * as strings under "speakmode" and "speakspeed". initViews reads the saved mode, highlights the
 * matching label and then restores the speed slider. Choices are saved the moment they are made. A
 * tap on either mode label rewrites "speakmode" and swaps the two labels' colours, and every
 * slider movement writes the new progress. The back icon in the header closes the screen.
 */
package com.fenvoza.railway.app.module.personal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.base.BaseActivity;

/**
 * 语音播报设置界面
 */
public class VoiceSettingActivity extends BaseActivity {

    @BindView(R.id.head_back_iv)
    ImageView headBackIv;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_more_iv)
    ImageView headMoreIv;
    @BindView(R.id.tv_voice_mode_male)
    TextView tvVoiceModeMale;
    @BindView(R.id.tv_voice_mode_female)
    TextView tvVoiceModeFemale;
    @BindView(R.id.seek_bar_voice_speed)
    SeekBar seekBarVoiceSpeed;

    /**
     * Mode string read once in initViews. Later taps save a new mode but do not update this field.
     */
    String mode;
    /**
     * Saved speed as read from storage; it is used only to restore the slider position.
     */
    String speed;

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_voice_setting;
    }

    @Override
    protected void initViews() {
        headTitleTv.setText(getResources().getString(R.string.voice_setting_txt));
        headMoreIv.setVisibility(View.INVISIBLE);
        mode=Config.getStringValue(VoiceSettingActivity.this,"speakmode");
        // A value that StringUtil.isNull reports as empty counts as "0". On a first visit the
        // female label is therefore selected, and setVoiceFemale also saves "0". Any stored value
        // other than "0" selects male.
        mode=StringUtil.isNull(mode)?"0":mode;
        if ("0".equals(mode)){//0是女生
            setVoiceFemale();
        }else{//1是男生
            setVoiceMale();
        }
        setVoiceSpeed();
    }

    /**
     * Saves "1" and highlights the male label (submit_comment text on a c_6e background) while
     * resetting the female label to c_34e text on white. setVoiceFemale is its mirror image.
     */
    private void setVoiceMale(){
        Config.setStringValue(VoiceSettingActivity.this,"speakmode","1");//1是男生
        tvVoiceModeMale.setTextColor(getResources().getColor(R.color.submit_comment));
        tvVoiceModeMale.setBackgroundColor(getResources().getColor(R.color.c_6e));
        tvVoiceModeFemale.setTextColor(getResources().getColor(R.color.c_34e));
        tvVoiceModeFemale.setBackgroundColor(getResources().getColor(R.color.white));
    }


    private void setVoiceFemale(){
        Config.setStringValue(VoiceSettingActivity.this,"speakmode","0");//0是女生
        tvVoiceModeMale.setTextColor(getResources().getColor(R.color.c_34e));
        tvVoiceModeMale.setBackgroundColor(getResources().getColor(R.color.white));
        tvVoiceModeFemale.setTextColor(getResources().getColor(R.color.submit_comment));
        tvVoiceModeFemale.setBackgroundColor(getResources().getColor(R.color.c_6e));
    }
    
    private void setVoiceSpeed(){
        // Progress runs from 0 to 9, ten steps, and the raw progress number is the value that gets
        // stored.
        seekBarVoiceSpeed.setMax(9);
        speed=Config.getStringValue(VoiceSettingActivity.this,"speakspeed");
        // The default "5" sits near the middle of the 0–9 range. The stored string has to parse as
        // an integer for parseInt to succeed.
        speed=StringUtil.isNull(speed)?"5":speed;
        seekBarVoiceSpeed.setProgress(Integer.parseInt(speed));
        // The listener is attached only after setProgress, so restoring the saved value does not
        // trigger a save of that same value.
        seekBarVoiceSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves on every change, including positions passed while dragging, so a drag from
                // 5 to 8 may write several values before it ends.
                Config.setStringValue(VoiceSettingActivity.this,"speakspeed",progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * One handler serves three views, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.head_back_iv, R.id.tv_voice_mode_male, R.id.tv_voice_mode_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_iv:
                finish();
                break;
            case R.id.tv_voice_mode_male:
                setVoiceMale();
                break;
            case R.id.tv_voice_mode_female:
                setVoiceFemale();
                break;
        }
    }
}
