/*
 * One onboarding page built entirely from its arguments. newInstance packs a title, a position and
 * an image resource into a Bundle, and onCreate reads them back into fields. onCreateView then
 * fills the title and image and shows only the indicator row that matches the position. On
 * displays whose real height is under 1400 pixels, it also replaces the image's layout params with
 * a smaller fixed size.
 */
package com.zenrotia.ui.onboarding.afterregister

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.visible

class OnboardingFragment : Fragment() {
    /**
     * Set only when arguments exist; onCreateView reads it, so a fragment created without
     * arguments throws there.
     */
    private lateinit var title: String
    /**
     * Expected to be 0, 1 or 2; any other value leaves all three rows as the layout inflated them.
     */
    private var position: Int = 0
    private var imageResource: Int = 0
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var image: ImageView

    private lateinit var positionOneLl: LinearLayout
    private lateinit var positionTwoLl: LinearLayout
    private lateinit var positionThreeLl: LinearLayout

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * Keeping the values in arguments rather than in constructor fields lets the framework
         * restore them when it recreates the fragment.
         */
        fun newInstance(title: String, position: Int, imageResource: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, title)
            args.putInt(ARG_PARAM2, position)
            args.putInt(ARG_PARAM3, imageResource)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws if the title entry is missing or null; the two getInt calls fall back to 0
            // instead.
            title = requireArguments().getString(ARG_PARAM1)!!
            position = requireArguments().getInt(ARG_PARAM2)
            imageResource = requireArguments().getInt(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.fragment_onboarding_after_register, container, false)
        tvTitle = view.findViewById(R.id.text_onboarding_title)
        image = view.findViewById(R.id.image_onboarding)
        tvTitle.text = title
        image.setImageResource(imageResource)

        positionOneLl = view.findViewById(R.id.positionOneLl)
        positionTwoLl = view.findViewById(R.id.positionTwoLl)
        positionThreeLl = view.findViewById(R.id.positionThreeLl)

        // Exactly one of the three rows stays visible, marking which page this is.
        when (position) {
            0 -> {
                positionOneLl.visible()
                positionTwoLl.gone()
                positionThreeLl.gone()
            }
            1 -> {
                positionOneLl.gone()
                positionTwoLl.visible()
                positionThreeLl.gone()
            }
            2 -> {
                positionOneLl.gone()
                positionTwoLl.gone()
                positionThreeLl.visible()
            }
        }

        // getRealMetrics reports the full display size, including system bars.
        try {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

            // If activity is null, the metrics are never filled, so height stays 0 and the shrink
            // below still applies.
            val height = displayMetrics.heightPixels
            // The threshold is in raw pixels; a 1280 px tall display gets a 200 by 112 image with
            // 80 and 20 margins, converted through MetricHelper.intToDp.
            if (height < 1400) {
                val params = RelativeLayout.LayoutParams(MetricHelper.intToDp(200), MetricHelper.intToDp(112))
                params.setMargins(
                    MetricHelper.intToDp(80),
                    MetricHelper.intToDp(20),
                    MetricHelper.intToDp(80),
                    MetricHelper.intToDp(20)
                )
                // The new RelativeLayout params carry no layout rules, so any rules the image had
                // in XML are dropped.
                image.layoutParams = params
            }
        } catch (e: Exception) {
            val TAG = "OnboardingFragment"
            Log.e(
                TAG,
                "setMargins >>> " + e.message
            )
        }
        return view
    }

}
