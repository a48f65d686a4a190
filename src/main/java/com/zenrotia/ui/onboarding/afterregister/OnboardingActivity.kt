/*
 * Shows the post-registration onboarding pages in a ViewPager, with one button that moves forward
 * a page at a time. A page-change listener relabels the button: it shows the begin-work text on
 * position 2 and the next label on every other page. A tap either advances to the next index or
 * finishes the activity once that index passes the pager's attached children.
 */
package com.zenrotia.ui.onboarding.afterregister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zenrotia.R
import com.zenrotia.databinding.ActivityOnboardingAfterRegisterBinding

class OnboardingActivity : AppCompatActivity(R.layout.activity_onboarding_after_register) {

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }

    private val binding by viewBinding(ActivityOnboardingAfterRegisterBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.apply {
            val adapterViewPager = OnboardingViewPagerAdapter(supportFragmentManager, this@OnboardingActivity)
            adapter = adapterViewPager
        }
        // Keeps one page on each side of the current one attached, which also sets how many
        // children the pager holds.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Position 2 is the third page, where the button switches to the begin-work label.
                if (position==2) {
                    binding.btnNextStep.text = getText(R.string.begin_work_label)
                } else {
                    binding.btnNextStep.text = getText(R.string.next_label)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            override fun onPageScrollStateChanged(state: Int) { }
        })

        binding.btnNextStep.setOnClickListener {
            // childCount counts the page views the pager currently has attached, not the adapter's
            // page count; for example, with two views attached and current item 1, the next index
            // 2 is greater than 1, so the activity finishes.
            if (getItem(1) > binding.viewPager.childCount - 1) {
                finish()
            } else {
                binding.viewPager.setCurrentItem(getItem(1), true)
            }
        }
    }

    /**
     * Returns the current index shifted by the offset, not a fragment or view.
     */
    private fun getItem(positionChild: Int): Int {
        return binding.viewPager.currentItem + positionChild
    }
}
