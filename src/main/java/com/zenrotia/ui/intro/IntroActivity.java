/*
 * Runs a three-page intro whose decorations follow the pager's scroll and then leaves for the main
 * screen or for sign-in. onCreate binds the views, attaches a fragment adapter and wires the next
 * button. A page-change listener drives the animations from the scroll offset and from the page
 * index seen on the previous callback. Those animations slide a phone panel, fade a ring and a
 * drawing, rotate the circle views, and run fade, flip and shake effects. onPageSelected updates
 * the dot indicators and the button label. Circle placement needs measured views, so it is built
 * on window focus rather than in onCreate. An "isAuth" intent extra selects the final destination.
 */
package com.zenrotia.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrotia.R;
import com.zenrotia.ui.Router;
import com.zenrotia.ui.account.signin.view.NewSignInActivity;
import com.zenrotia.ui.anim.FadeInAnimationMain;
import com.zenrotia.ui.anim.FadeOutAnimationMain;
import com.zenrotia.ui.anim.FlipHorizontalToAnimationMain;
import com.zenrotia.ui.anim.ShakeAnimationMain;

import java.util.ArrayList;
import java.util.Locale;

public class IntroActivity extends AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager pager;
    TextView tv_next;
    TextView tv_my_shop;
    ImageView iv_p1, iv_p2, iv_p3;
    ImageView iv_phone;
    RelativeLayout rl_phone;
    ImageView iv_ring;
    ImageView iv_portmone;
    ImageView iv_count;
    ViewGroup rl_circle;
    ImageView iv_drawing;
    View iv_1;
    View iv_2;
    View iv_3;
    View iv_4;
    private Activity activity;
    private boolean isAuth;
    /**
     * In dp; it is converted to pixels each time it is applied as the phone panel's bottom margin.
     */
    private final int marginBottom = 150;
    /**
     * Null until the first window focus change, so the scroll listener checks it before use.
     */
    private CircleListMove circleListMove;
    private ArrayList<View> listCircle;
    /**
     * The page index from the last onPageScrolled call; comparing it with the current index tells
     * which way a transition is going.
     */
    private int prevPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        activity = IntroActivity.this;

        // This id comes from a different R class than the other views.
        pager = findViewById(com.zenrotia.tiu.R.id.pager);
        iv_p1 = findViewById(R.id.iv_p1);
        iv_p2 = findViewById(R.id.iv_p2);
        iv_p3 = findViewById(R.id.iv_p3);
        tv_next = findViewById(R.id.tv_next);

        tv_my_shop = findViewById(R.id.tv_my_shop);

        iv_phone = findViewById(R.id.iv_phone);

        rl_phone = findViewById(R.id.rl_phone);

        iv_ring = findViewById(R.id.iv_ring);
        iv_portmone = findViewById(R.id.iv_portmone);
        iv_count = findViewById(R.id.iv_count);

        rl_circle = findViewById(R.id.rl_circle);

        iv_drawing = findViewById(R.id.iv_drawing);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_3 = findViewById(R.id.iv_3);
        iv_4 = findViewById(R.id.iv_4);

        // Defaults to false when the extra is absent, which leads to sign-in at the end.
        isAuth = getIntent().getBooleanExtra("isAuth", false);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        pager.setAdapter(mSectionsPagerAdapter);

        // Both start hidden; fade and flip animations bring them in on later pages.
        iv_portmone.setVisibility(View.GONE);
        iv_count.setVisibility(View.GONE);
        tv_next.setOnClickListener(
                view -> {
                    // The page is read once before the checks, so only one branch runs per tap
                    // even though setCurrentItem changes the pager.
                    int Page = pager.getCurrentItem();
                    if (Page == 0) {
                        pager.setCurrentItem(1, true);
                    }
                    if (Page == 1) {
                        pager.setCurrentItem(2, true);
                    }

                    if (Page == 2) {
                        startNextActivity();
                    }
                }
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // status bar
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
        }

        // The ring background starts fully transparent and fades in while scrolling from page 0 to
        // page 1.
        iv_ring.getBackground().setAlpha(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float offset, int positionOffsetPixels) {
                // The value i is the left page of the scroll, and offset runs from 0 to 1 toward
                // page i + 1.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_phone.getLayoutParams();

                if (i == 0) {
                    // The margin goes from -150 dp at offset 0 to 0 at offset 1; at offset 0.5 it
                    // is 75 - 150 = -75 dp, which at density 2 gives -149.5, truncated to -149 px.
                    layoutParams.setMargins(0, 0, 0, intToDp(activity, (int) (marginBottom * offset) - marginBottom));
                    rl_phone.setLayoutParams(layoutParams);

                    int alpha = (int) (255 * offset);

                    iv_ring.getBackground().setAlpha(alpha);
                    if (circleListMove != null) {
                        circleListMove.move(offset, positionOffsetPixels);
                    }
                    // The drawing fades opposite to the ring; at exactly 0 or 255 it keeps its
                    // last alpha.
                    if (alpha > 0 && alpha < 255) {
                        iv_drawing.setImageAlpha((255 - alpha));
                    }

                    // A previous index of 1 with i of 0 means the user is scrolling back from page
                    // 1, so the counter fades out.
                    if (prevPage == 1) {
                        new FadeOutAnimationMain(iv_count)
                                .setDuration(500)
                                .setInterpolator(new AccelerateInterpolator())
                                .animate();
                    }
                }

                // These animations start on every scroll callback that reports page 1 as the left
                // page.
                if (i == 1) {
                    new ShakeAnimationMain(tv_my_shop)
                            .setNumOfShakes(4)
                            .setDuration(500)
                            .setInterpolator(new AccelerateInterpolator())
                            .setShakeDistance(10)
                            .animate();

                    new FadeInAnimationMain(iv_count).
                            setDuration(500).
                            setInterpolator(new AccelerateInterpolator()).
                            animate();

                    // Returning from page 2 flips the second image back to the ring.
                    if (prevPage == 2) {
                        new FlipHorizontalToAnimationMain(iv_portmone)
                                .setFlipToView(iv_ring)
                                .setInterpolator(new AccelerateInterpolator())
                                .animate();
                    }
                }

                if (i == 2) {
                    // Moving on from page 1 flips the ring into the second image.
                    if (prevPage == 1) {
                        new FlipHorizontalToAnimationMain(iv_ring)
                                .setFlipToView(iv_portmone)
                                .setInterpolator(new AccelerateInterpolator())
                                .animate();
                    }

                    new FadeOutAnimationMain(iv_count)
                            .setDuration(500)
                            .setInterpolator(new AccelerateInterpolator())
                            .animate();
                }

                prevPage = i;

            }

            // Same rounding as CircleListMove.intToDp; a negative input is truncated toward zero.
            public int intToDp(Context context, int n) {
                return (int) (n * context.getResources().getDisplayMetrics().density + 0.5f);
            }

            @Override
            public void onPageSelected(int position) {

                // Moves the filled dot to the selected page; the last page switches the label to
                // "done" and shakes the button.
                switch (position) {
                    case 0:
                        iv_p1.setImageResource(R.drawable.ic_on);
                        iv_p2.setImageResource(R.drawable.ic_off);
                        iv_p3.setImageResource(R.drawable.ic_off);
                        tv_next.setText(getResources().getString(R.string.next_label));
                        break;
                    case 1:
                        iv_p1.setImageResource(R.drawable.ic_off);
                        iv_p2.setImageResource(R.drawable.ic_on);
                        iv_p3.setImageResource(R.drawable.ic_off);
                        tv_next.setText(getResources().getString(R.string.next_label));
                        break;
                    case 2:
                        iv_p1.setImageResource(R.drawable.ic_off);
                        iv_p2.setImageResource(R.drawable.ic_off);
                        iv_p3.setImageResource(R.drawable.ic_on);
                        tv_next.setText(getResources().getString(R.string.done_label));
                        new ShakeAnimationMain(tv_next)
                                .setNumOfShakes(2)
                                .setDuration(400)
                                .setInterpolator(new AccelerateInterpolator())
                                .setShakeDistance(5)
                                .animate();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Both routes use the same transition and finish this activity, so going back does not return
     * to the intro.
     */
    private void startNextActivity() {
        if (isAuth) {
            Router.openMain(activity, null);
            activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, NewSignInActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            activity.finish();
        }
    }

    /**
     * Rebuilds the circle mover and a full-display bitmap on each call. It then draws a 1 dp
     * outline centred on the screen, with a radius of half the width minus a third of the first
     * view's width, for example 540 - 30 = 510 for 1080 px and a 90 px view.
     */
    private void CircleListShow() {
        listCircle = new ArrayList<>();
        listCircle.add(iv_1);
        listCircle.add(iv_2);
        listCircle.add(iv_3);
        listCircle.add(iv_4);
        circleListMove = new CircleListMove(activity, rl_circle, listCircle);

        Bitmap bitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        iv_drawing.setImageBitmap(bitmap);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleListMove.intToDp(activity, 1));
        canvas.drawCircle(circleListMove.getScreenWidth() / 2, circleListMove.getScreenHeight() / 2, (circleListMove.getScreenWidth() / 2) - (iv_1.getWidth() / 3), paint);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // By the time focus arrives the views are laid out, so the widths read by CircleListMove
        // and the circle radius are non-zero; every focus change replaces the mover and the
        // bitmap.
        CircleListShow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One intro page, whose text is picked from the section index stored in its arguments.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Passing the index through the arguments bundle lets the framework restore it when it
            // recreates the fragment.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_intro, container, false);

            // Assumes the fragment was made through newInstance; without arguments this call
            // fails.
            int position = getArguments().getInt(ARG_SECTION_NUMBER);
            TextView tv;
            TextView tv_header;
            tv = rootView.findViewById(R.id.section_label);
            tv_header = rootView.findViewById(R.id.header_label);

            switch (position) {
                case 0:
                    tv.setText(R.string.intro1_label);
                    break;
                case 1:
                    tv.setText(R.string.intro2_label);
                    break;
                case 2:
                    tv.setText(R.string.intro3_label);
                    break;
            }

            return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for that
         * position yet.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceholderFragment.newInstance(position);
        }

        /**
         * The three pages match indices 0 to 2 used by the button and the scroll listener.
         */
        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are uppercased with the default locale; any position outside 0 to 2 gets
            // null.
            Locale l = Locale.getDefault();
            switch (position) {
                case 0:
                    return getString(R.string.intro1_label).toUpperCase(l);
                case 1:
                    return getString(R.string.intro2_label).toUpperCase(l);
                case 2:
                    return getString(R.string.intro3_label).toUpperCase(l);
            }
            return null;
        }
    }
}
