// Stand-in for com.roughike:bottom-bar, which Maven Central does not serve: a row of tabs read
// from the XML resource named by app:bb_tabXmlResource (<tab id title icon/> entries); a tap or
// selectTabAtPosition selects a tab unless the interceptor refuses, then the listener gets its id.
// Only the members the app calls.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int current = -1;
    private int activeColor = 0xFF1E88E5;
    private int inActiveColor = 0xFF757575;
    private OnTabSelectListener listener;
    private TabSelectionInterceptor interceptor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Of the bb_ layout attributes, only the tab resource is read; the library also takes
        // colours, behaviour and other options from the layout.
        int xml = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "bb_tabXmlResource", 0);
        if (xml != 0) readTabs(xml);
        if (!tabs.isEmpty()) select(0, false);
    }

    private void readTabs(int xmlRes) {
        try (XmlResourceParser p = getResources().getXml(xmlRes)) {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG || !"tab".equals(p.getName())) continue;
                // Only each tab's id, title and icon are read; the per-tab colour attributes that
                // the library accepts in this resource are ignored.
                int id = p.getAttributeResourceValue(null, "id", 0);
                int titleRes = p.getAttributeResourceValue(null, "title", 0);
                CharSequence title = titleRes != 0 ? getResources().getText(titleRes) : p.getAttributeValue(null, "title");
                int icon = p.getAttributeResourceValue(null, "icon", 0);
                final BottomBarTab tab = new BottomBarTab(getContext(), id, title, icon);
                final int position = tabs.size();
                tab.setOnClickListener(v -> select(position, true));
                tabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad tab resource", e);
        }
    }

    private void select(int position, boolean notify) {
        BottomBarTab tab = tabs.get(position);
        if (notify && interceptor != null && current >= 0
                && interceptor.shouldInterceptTabSelection(tabs.get(current).tabId, tab.tabId)) {
            return;
        }
        current = position;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setActive(i == position, i == position ? activeColor : inActiveColor);
        if (notify && listener != null) listener.onTabSelected(tab.tabId);
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        if (current >= 0) select(current, false);
    }

    public void setInActiveTabColor(int color) {
        inActiveColor = color;
        if (current >= 0) select(current, false);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Keeps the listener without calling it, unlike the library, whose one-argument form
        // reports the current tab at once.
        this.listener = listener;
    }

    public void setTabSelectionInterceptor(TabSelectionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setTabTitleTypeface(Typeface typeface) {
        for (BottomBarTab tab : tabs) tab.setTitleTypeface(typeface);
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public int getCurrentTabPosition() {
        return current;
    }

    public void selectTabAtPosition(int position) {
        select(position, true);
    }
}
