// Stand-in for QBadgeView: a small red TextView laid over the target view showing the number; 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    private int badgeGravity = Gravity.END | Gravity.TOP;
    private int offsetX;
    private int offsetY;
    private boolean exactMode;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(GONE);
    }

    /**
     * Puts the target and this badge in one frame, in the target's place. A badge bound before
     * to the same target is taken away, so the newest badge is the one shown.
     */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        BadgeFrame frame;
        if (parent instanceof BadgeFrame) {
            frame = (BadgeFrame) parent;
            for (int i = frame.getChildCount() - 1; i >= 0; i--) {
                if (frame.getChildAt(i) instanceof QBadgeView) {
                    frame.removeViewAt(i);
                }
            }
        } else {
            frame = new BadgeFrame(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        placeBadge();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        placeBadge();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : (int) offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : (int) offsetY;
        placeBadge();
        return this;
    }

    /**
     * Not exact: numbers over 99 show as "99+".
     */
    public QBadgeView setExactMode(boolean exactMode) {
        this.exactMode = exactMode;
        return this;
    }

    /**
     * The badge is drawn flat here; there is no shadow to switch.
     */
    public QBadgeView setShowShadow(boolean showShadow) {
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        if (badgeNumber <= 0) {
            setVisibility(GONE);
        } else {
            setText(!exactMode && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
            setVisibility(VISIBLE);
        }
        return this;
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    private void placeBadge() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = badgeGravity;
            // The frame uses only the margins on the sides the gravity names.
            params.setMargins(offsetX, offsetY, offsetX, offsetY);
            setLayoutParams(params);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }
}
