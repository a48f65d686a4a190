/*
 * A TabLayout that builds five fixed section tabs from one shared custom layout, each with its own
 * title and icon, and reports selection as Section constants instead of raw tab positions. Every
 * selection change goes through one internal OnTabSelectedListener, which maps the tab position to
 * a Section, forwards it to the registered OnNavigationSelectedListener, and then recolors all
 * tabs. Each TabHolder does its own recoloring, tinting its icon and title with the primary color
 * when its tab is selected and grey otherwise. setSelectedSection selects a tab through TabLayout,
 * so a selection made in code reaches the listener just as a tap would.
 */
package com.zenrotia.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainNavigation extends TabLayout {

    /**
     * Source-retained constants checked by lint. The values 0 to 4 equal the positions of the tabs
     * added in the constructor. CHAT (5) has no tab, so getSectionForTabPosition never returns it
     * and setSelectedSection ignores it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Section.ORDERS, Section.GOODS, Section.CHATS, Section.STATISTICS, Section.STORE, Section.CHAT})
    public @interface Section {
        int ORDERS = 0;
        int GOODS = 1;
        int CHATS = 2;
        int STATISTICS = 3;
        int STORE = 4;
        int CHAT = 5;
    }

    private final TabHolder mOrdersTab;
    private final TabHolder mGoodsTab;
    private final TabHolder mChatsTab;
    private final TabHolder mStatisticTab;
    private final TabHolder mStoreTab;
    /**
     * Optional. While it is null, selection changes only recolor the tabs.
     */
    private OnNavigationSelectedListener mNavigationSelectedListener;

    private final OnTabSelectedListener mOnTabSelectedListener = new OnTabSelectedListener() {
        @Override
        public void onTabSelected(Tab tab) {
            if (mNavigationSelectedListener != null) {
                // Positions follow the order in which the tabs are added, so the third tab
                // (position 2) reports CHATS.
                mNavigationSelectedListener.onSectionSelected(getSectionForTabPosition(tab.getPosition()));
            }
            updateView();
        }

        @Override
        public void onTabUnselected(Tab tab) {
            // Refreshes all five tabs, not only the one losing selection, because updateView has
            // no per-tab form.
            updateView();
        }

        // Tapping the tab that is already selected neither notifies the section listener nor
        // recolors anything.
        @Override
        public void onTabReselected(Tab tab) {
        }
    };

    public MainNavigation(Context context) {
        this(context, null);
    }

    public MainNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is attached before any tab exists, so adding the first tab as selected
        // already fires onTabSelected.
        addOnTabSelectedListener(mOnTabSelectedListener);
        mOrdersTab = new TabHolder(context, R.string.orders_title, R.drawable.ic_cart_gray);
        mGoodsTab = new TabHolder(context, R.string.goods_label, R.drawable.ic_goods_gray);
        mChatsTab = new TabHolder(context, R.string.txt_chat, R.drawable.ic_chat_gray);
        mStatisticTab = new TabHolder(context, R.string.payments_label, R.drawable.ic_money_menu_grey_24dp);
        mStoreTab = new TabHolder(context, R.string.store_label, R.drawable.ic_store_gray);
        // add tabs to layout
        addTab(mOrdersTab.getTab(), true);
        addTab(mGoodsTab.getTab());
        addTab(mChatsTab.getTab());
        addTab(mStatisticTab.getTab());
        addTab(mStoreTab.getTab());
        // update view
        updateView();
    }

    /**
     * Replaces any earlier listener. Passing null stops section callbacks.
     */
    public void setNavigationSelectedListener(OnNavigationSelectedListener navigationSelectedListener) {
        mNavigationSelectedListener = navigationSelectedListener;
    }

    /**
     * TabLayout dispatches onTabSelected only when the chosen tab differs from the current one.
     * Choosing the current section therefore produces no callback.
     */
    public void setSelectedSection(@Section int section) {
        switch (section) {
            case Section.ORDERS:
                mOrdersTab.select();
                break;

            case Section.GOODS:
                mGoodsTab.select();
                break;

            case Section.CHATS:
                mChatsTab.select();
                break;

            case Section.STATISTICS:
                mStatisticTab.select();
                break;

            case Section.STORE:
                mStoreTab.select();
                break;

            default:
                break;
        }
    }

    private void updateView() {
        mOrdersTab.updateView();
        mGoodsTab.updateView();
        mChatsTab.updateView();
        mStatisticTab.updateView();
        mStoreTab.updateView();
    }

    @Section
    private int getSectionForTabPosition(int position) {
        switch (position) {
            case 0:
                return Section.ORDERS;
            case 1:
                return Section.GOODS;
            case 2:
                return Section.CHATS;
            case 3:
                return Section.STATISTICS;
            case 4:
                return Section.STORE;
            default:
                throw new IllegalStateException("No section for position: " + position);
        }
    }

    public interface OnNavigationSelectedListener {
        void onSectionSelected(@Section int section);
    }

    /**
     * Wraps one Tab and keeps its icon and title views, so colors can change without finding the
     * views again. It is an inner class because it calls the enclosing layout's newTab().
     */
    protected class TabHolder {

        private final Context mContext;

        ImageView mIconImageView;
        TextView mTitleTextView;

        private final Tab mTab;

        public TabHolder(Context context, int titleResId, int iconResId) {
            mContext = context;
            mTab = newTab();
            mTab.setCustomView(R.layout.tab_section_navigation);
            if (mTab.getCustomView() != null) {
                mIconImageView = mTab.getCustomView().findViewById(R.id.icon);
                mTitleTextView = mTab.getCustomView().findViewById(R.id.title);
            }
            // Relies on the inflated layout having views with the ids icon and title.
            mTitleTextView.setText(titleResId);
            mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, iconResId));
        }

        public Tab getTab() {
            return mTab;
        }

        public void select() {
            mTab.select();
        }

        /**
         * Reads selection from the Tab itself, so the result is correct whenever it is called
         * after TabLayout has changed the selection.
         */
        public void updateView() {
            int colorValue = getColorValue();
            DrawableCompat.setTint(mIconImageView.getDrawable(), colorValue);
            mTitleTextView.setTextColor(colorValue);
        }

        private int getColorValue() {
            // After a switch to Goods, for example, the Goods holder picks colorPrimary and the
            // Orders holder picks grey.
            int colorResId = mTab.isSelected() ? R.color.colorPrimary : R.color.grey;
            return ContextCompat.getColor(mContext, colorResId);
        }
    }
}
