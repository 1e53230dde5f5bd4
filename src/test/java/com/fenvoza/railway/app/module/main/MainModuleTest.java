package com.fenvoza.railway.app.module.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main module's tests. */
abstract class MainModuleTest extends AppTest {

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list row (a direct child of the list) holding a TextView with this text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The class name of the activity started next. */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Idles the looper (so ButterKnife takes the next click), then clicks. */
    static void click(View v) {
        await(() -> true);
        v.performClick();
    }
}
