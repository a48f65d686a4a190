/*
 * Builds a two-segment toggle from an inflated layout holding two text views, whose labels come
 * from XML attributes or default to tab0 and tab1. Each constructor reads the labels before
 * inflating, because setupView copies them into the text views. setupView draws both segments
 * unselected with grey outlines. A tap, or a direct call to setSelectedTab, restyles the chosen
 * segment in the accent colour, records its index and notifies the listener.
 */
package com.zenrotia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrotia.R;
import com.zenrotia.utils.helpers.MetricHelper;

public class TwoTabSelectView extends FrameLayout {

    /**
     * Starts at 0, although neither segment is drawn as selected until setSelectedTab runs. It
     * stores whatever index was last passed, including values other than 0 or 1.
     */
    private int tabSelectedId;

    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    private View view;
    private String firstTabText;
    private TextView firstTabTv;
    private String secondTabText;
    private TextView secondTabTv;
    
    /**
     * Optional; setSelectedTab skips the callback while it is null.
     */
    OnTabSelectListener listener;

    public void setTabSelectedListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TwoTabSelectView(@androidx.annotation.NonNull Context context) {
        super(context);
        obtainStyledAttributes(context, null, 0);
        init();
    }

    public TwoTabSelectView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0);
        init();
    }

    public TwoTabSelectView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Indexes 0 and 1 follow the attribute order declared in the TwoTabSelectView
            // styleable. An attribute missing from the XML yields null, which leaves that
            // segment's text empty.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwoTabSelectView, defStyleAttr, 0);
            firstTabText = a.getString(0);
            secondTabText = a.getString(1);
        } else {
            // Instances created in code have no attribute set, so fixed placeholder labels are
            // used.
            firstTabText = "tab0";
            secondTabText = "tab1";
        }
    }

    private void init() {
        // Inflating with this view as parent attaches the layout and returns this view, so
        // view.getContext() later is this view's own context.
        view = inflate(getContext(), R.layout.view_two_tab_select, this);
        firstTabTv = findViewById(com.zenrotia.tiu.R.id.firstTabTv);
        secondTabTv = findViewById(com.zenrotia.tiu.R.id.secondTabTv);

        firstTabTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedTab(0);
            }
        });

        secondTabTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedTab(1);
            }
        });

        setupView();
    }

    private void setupView() {
        firstTabTv.setText(firstTabText);
        secondTabTv.setText(secondTabText);

        firstTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        secondTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.grey_counter));
        // setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. This shape therefore rounds only the left corners of the first segment, and the
        // next shape rounds only the right corners of the second, so the pair reads as one pill.
        shape.setCornerRadii(new float[]{MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                0, 0, 0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2)});

        GradientDrawable shape1 = new GradientDrawable();
        shape1.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.grey_counter));
        shape1.setCornerRadii(new float[]{0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                MetricHelper.intToDp(2), MetricHelper.intToDp(2), 0, 0});

        firstTabTv.setBackground(shape);
        secondTabTv.setBackground(shape1);

        firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.grey_counter));
        secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.grey_counter));

    }

    /**
     * Builds fresh backgrounds for both segments, because each state needs a different outline
     * colour on each one. Example: tab 1 gives the second segment the accent outline, accent text
     * and medium typeface, while the first returns to grey. Any other value changes no styling but
     * is still stored and reported.
     */
    public void setSelectedTab(int tab) {
        tabSelectedId = tab;

        if (tab == 0) {
            firstTabTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            secondTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));


            GradientDrawable shape = new GradientDrawable();
            shape.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.colorAccent));
            shape.setCornerRadii(new float[]{MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                    0, 0, 0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2)});

            GradientDrawable shape2 = new GradientDrawable();
            shape2.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.grey_counter));
            shape2.setCornerRadii(new float[]{0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                    MetricHelper.intToDp(2), MetricHelper.intToDp(2), 0, 0});

            firstTabTv.setBackground(shape);
            firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));

            secondTabTv.setBackground(shape2);
            secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.grey_counter));
        } else if (tab == 1) {
            firstTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            secondTabTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            GradientDrawable shape = new GradientDrawable();
            shape.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.grey_counter));
            shape.setCornerRadii(new float[]{MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                    0, 0, 0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2)});

            GradientDrawable shape2 = new GradientDrawable();
            shape2.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(view.getContext(), R.color.colorAccent));
            shape2.setCornerRadii(new float[]{0, 0, MetricHelper.intToDp(2), MetricHelper.intToDp(2),
                    MetricHelper.intToDp(2), MetricHelper.intToDp(2), 0, 0});

            firstTabTv.setBackground(shape);
            firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.grey_counter));

            secondTabTv.setBackground(shape2);
            secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        }

        // The listener fires on programmatic calls as well as on taps, even when the index has not
        // changed.
        if (listener != null)
            listener.onTabSelected(tab);
    }

    public int getTabSelectedId(){
        return tabSelectedId;
    }
}
