/*
 * Supplies the three pages of the after-registration onboarding pager. Each page is a new
 * OnboardingFragment built from a title string, its position and an illustration drawable. Because
 * of the behavior flag passed to the base adapter, only the fragment on screen is resumed.
 */
package com.zenrotia.ui.onboarding.afterregister

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenrotia.R

class OnboardingViewPagerAdapter(manager: FragmentManager, private val context: Context) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    /**
     * Only positions 0 to 2 set the fragment, so any other position hits the !! with null and
     * throws; getCount keeps the pager inside that range.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: OnboardingFragment? = null
        when (position) {
            0 -> fragment = OnboardingFragment.newInstance(
                context.resources.getString(R.string.title_onboarding_after_register_1),
                position,
                R.drawable.atoms_illustrations_onboarding_marketplace)
            1 -> fragment = OnboardingFragment.newInstance(
                context.resources.getString(R.string.title_onboarding_after_register_2),
                position,
                R.drawable.slice)
            2 -> fragment = OnboardingFragment.newInstance(
                context.resources.getString(R.string.title_onboarding_after_register_3),
                position,
                R.drawable.atoms_ill_onboarding_calendar)
        }
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Page $position"
    }

    companion object {
        private const val NUM_ITEMS = 3
    }
}
