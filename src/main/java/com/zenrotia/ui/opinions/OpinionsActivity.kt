/*
 * Shows opinions in one container that holds either a company section or a product section, and
 * lets the user pick between them from a dropdown built by hand. onCreate builds the list of
 * choices, restores any saved fragments, wires the header and the dim background to toggle the
 * dropdown, and then shows the company section. Picking a row closes the dropdown, stores the
 * choice and replaces the container with a new fragment for that type: type 0 or 1 gives a company
 * fragment with a different flag, and type 2 gives a product fragment. Successful results that
 * carry data are passed on to whatever fragment sits in the container.
 */
package com.zenrotia.ui.opinions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zenrotia.R
import com.zenrotia.ui.opinions.company.CompanyOpinionsFragment
import com.zenrotia.ui.opinions.product.ProductOpinionsFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont

class OpinionsActivity : AppCompatActivity(), OpinionsView {


    /**
     * The entry currently chosen in the dropdown: addStatuses shows it in medium font, and a row
     * click replaces it.
     */
    private var selectedTypeList: OpinionsTypeModel? = null
    /**
     * The dropdown choices in display order, where each type code (0, 1 or 2) picks the section
     * that a click opens.
     */
    private var typeList: MutableList<OpinionsTypeModel> = ArrayList()
    /**
     * Whether the dropdown is expanded; openSpinner reads it to decide between opening and
     * closing, then flips it.
     */
    private var isSpinnerOpen = false

    private var mCompanyOpinionsFragment: CompanyOpinionsFragment? = null
    private var mProductOpinionsFragment: ProductOpinionsFragment? = null
    /**
     * The fragment last placed in the container, either by addSectionFragment or by the restore
     * step.
     */
    private var mCurrentSectionFragment: Fragment? = null

    private val logTag = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_opinions)

        typeList.add(OpinionsTypeModel(getString(R.string.about_company_label).toLowerCase(), 0))

        if ("Tiu.ru" == "Prom.ua"
            || "Tiu.ru" == "Trunk") {
            typeList.add(OpinionsTypeModel(getString(R.string.about_company_bigl_label).toLowerCase(), 1))
        }
        typeList.add(OpinionsTypeModel(getString(R.string.about_products_label).toLowerCase(), 2))

        // Starts on the first entry (company, type 0), which matches the section shown at the end
        // of onCreate.
        selectedTypeList = typeList[0]

        initializeAndRestoreFragments(savedInstanceState)

        this.findViewById<FrameLayout>(R.id.flBackground).setOnClickListener {
            openSpinner()
        }

        this.findViewById<LinearLayout>(R.id.spinner_header_main).setOnClickListener {
            openSpinner()
        }

        this.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // This runs after the restore step, so the container always ends up holding a new company
        // fragment, even when one was restored.
        navigateToCompanySection(false)

    }

    /**
     * Toggles the dropdown. Opening turns the arrow up, lets the scroll view wrap its rows,
     * rebuilds the rows and shows the background. Closing removes the rows, collapses the scroll
     * view to height 0 and hides the background. Clicks on the background or the header both land
     * here.
     */
    private fun openSpinner() {
        val layoutParams = this.findViewById<ScrollView>(R.id.svStatuses).layoutParams
        if (!isSpinnerOpen) {
            isSpinnerOpen = true
            this.findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up_white_24dp_wrapped, 0)
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            val lv_statuses = this.findViewById<LinearLayout>(R.id.lv_statuses)
            addStatuses(lv_statuses)
            val background = this.findViewById<FrameLayout>(R.id.flBackground)
            background.visible()
        } else {

            isSpinnerOpen = false
            this.findViewById<TextView>(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_white_24dp_wrapped, 0)
            this.findViewById<LinearLayout>(R.id.lv_statuses).removeAllViewsInLayout()
            layoutParams.height = 0
            val background = this.findViewById<FrameLayout>(R.id.flBackground)
            background.gone()
        }
    }

    /**
     * Rebuilds one row per choice, clearing the old rows first so that opening the dropdown again
     * does not duplicate them.
     */
    private fun addStatuses(lv_statuses: LinearLayout) {
        lv_statuses.removeAllViewsInLayout()
        if (typeList.size > 0) {
            for (status_model in typeList) {
                val row = LayoutInflater.from(this)
                    .inflate(R.layout.lv_choice_type_opinion_item, lv_statuses as ViewGroup, false)

                val tvTitle = row.findViewById<TextView>(com.zenrotia.tiu.R.id.tvName)
                tvTitle.text = status_model.title_plural
                val isSelected =
                    (selectedTypeList != null && selectedTypeList!!.type == status_model.type)
                if (isSelected) {
                    tvTitle.setFont(
                        R.font.roboto_medium
                    )
                } else {
                    tvTitle.setFont(
                        R.font.roboto_regular
                    )
                }
                // openSpinner runs while the dropdown is open, so it closes it before the
                // selection is updated and the section is swapped.
                row.setOnClickListener {
                    this.findViewById<TextView>(R.id.tvName).text = status_model.title_plural
                    openSpinner()
                    selectedTypeList = status_model

                    // Type 0 opens the company section with false, type 1 opens it with true, and
                    // type 2 opens the product section; any other type only updates the header and
                    // the selection.
                    when {
                        status_model.type == 0 -> navigateToCompanySection(false)
                        selectedTypeList != null && selectedTypeList!!.type == 1 -> navigateToCompanySection(true)
                        selectedTypeList != null && selectedTypeList!!.type == 2 -> navigateToProductSection()
                    }
                }

                lv_statuses.addView(row)
            }
        }
    }

    /**
     * Always creates a new instance, even when the same section is already showing, and replaces
     * the container with it.
     */
    private fun navigateToCompanySection(status: Boolean) {
        mCompanyOpinionsFragment = CompanyOpinionsFragment.newInstance(status)
        addSectionFragment(mCompanyOpinionsFragment!!, COMPANY_OPINIONS_TAG)
    }

    private fun navigateToProductSection() {
        mProductOpinionsFragment = ProductOpinionsFragment.newInstance(false)
        addSectionFragment(mProductOpinionsFragment!!, PRODUCT_OPINIONS_TAG)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    companion object {
        private const val TAG = "OpinionsActivity"

        private const val COMPANY_OPINIONS_TAG = "COMPANY_OPINIONS_TAG"
        private const val PRODUCT_OPINIONS_TAG = "PRODUCT_OPINIONS_TAG"
    }

    /**
     * When recreating, finds the earlier fragments by their tags. If either tag has no fragment,
     * the non-null cast throws, the catch logs it and the later steps are skipped. Otherwise it
     * fills the container with the company section if the container is empty.
     */
    private fun initializeAndRestoreFragments(savedInstanceState: Bundle?) {
        try {

            if (savedInstanceState != null) {
                mCompanyOpinionsFragment =
                    supportFragmentManager.findFragmentByTag(COMPANY_OPINIONS_TAG) as CompanyOpinionsFragment
                mProductOpinionsFragment =
                    supportFragmentManager.findFragmentByTag(PRODUCT_OPINIONS_TAG) as ProductOpinionsFragment

                if (isCurrentFragment(mCompanyOpinionsFragment)) {
                    mCurrentSectionFragment = mCompanyOpinionsFragment
                } else if (isCurrentFragment(mProductOpinionsFragment)) {
                    mCurrentSectionFragment = mProductOpinionsFragment
                }
            }
            if (supportFragmentManager.findFragmentById(R.id.section_container_layout) == null) navigateToCompanySection(
                false
            )
        } catch (e: Exception) {
            Log.e(logTag, "initializeAndRestoreFragments >>> " + e.toString())
        }
    }

    /**
     * A fragment counts as current only when it exists and is not hidden.
     */
    private fun isCurrentFragment(sectionContainerFragment: Fragment?): Boolean {
        return sectionContainerFragment != null && !sectionContainerFragment.isHidden
    }

    /**
     * replace removes whatever the container held, and the tag lets a later restore find this
     * fragment. The commit runs at once and does not fail after state has been saved; any
     * exception is only logged.
     */
    private fun addSectionFragment(sectionContainerFragment: Fragment, tag: String) {
        try {
            mCurrentSectionFragment = sectionContainerFragment

            val fm = supportFragmentManager.beginTransaction()
            fm.replace(R.id.section_container_layout, sectionContainerFragment, tag)
            fm.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Log.e(logTag, "addSectionFragment >>> " + e.message)
        }
    }

    /**
     * Handles the no-network case with a snackbar; the other OpinionsView callbacks below show
     * nothing.
     */
    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showError(resId: Int) {
    }

    override fun showError(text: String) {
    }

    /**
     * Overrides the activity's setTitle for CharSequence, so calls made with this type do nothing
     * here.
     */
    override fun setTitle(title: CharSequence) {
    }

    /**
     * Only RESULT_OK results with non-null data reach the fragment in the container; all other
     * results stop at super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val fragment = supportFragmentManager.findFragmentById(R.id.section_container_layout)
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(logTag, "onActivityResult >>> $e")
            }
        }
    }

}
