// Stand-in for com.roughike:bottom-bar (not served by Maven Central): one tab of BottomBar, a
// title with its icon above and a count badge beside it.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    final int tabId;
    final TextView title;
    final TextView badge;
    private int badgeCount;
    private boolean badgeHidesWhenActive = true;
    private boolean active;

    BottomBarTab(Context context, int tabId, CharSequence text, int iconRes) {
        super(context);
        this.tabId = tabId;
        setId(tabId);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        // The icon is the title's top compound drawable rather than a separate view as in the
        // library.
        if (iconRes != 0) title.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        badge = new TextView(context);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        badge.setBackground(new GradientDrawable());
        badge.setVisibility(GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
        badge.setText(String.valueOf(count));
        updateBadge();
    }

    public void setBadgeHidesWhenActive(boolean hides) {
        badgeHidesWhenActive = hides;
        updateBadge();
    }

    public void setBadgeBackgroundColor(int color) {
        ((GradientDrawable) badge.getBackground()).setColor(color);
    }

    void setActive(boolean active, int color) {
        this.active = active;
        // Only the title text takes the colour; the library tints the icon as well.
        title.setTextColor(color);
        updateBadge();
    }

    void setTitleTypeface(Typeface typeface) {
        title.setTypeface(typeface);
    }

    private void updateBadge() {
        boolean show = badgeCount > 0 && !(active && badgeHidesWhenActive);
        badge.setVisibility(show ? VISIBLE : GONE);
    }
}
