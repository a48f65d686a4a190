/*
 * Shows the year-results screen state: a diff-based renderer passes page items to the pager
 * adapter only when they change, and render toggles the loader and content views. The pager is set
 * up once, at construction, with a transformer that lets neighbouring pages peek in, margin
 * decoration and linked dot indicators.
 */
package ua.midanor.b2b.feature_year_results

import androidx.core.view.isVisible
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import kotlin.math.abs
import ua.midanor.b2b.core.adapter.MarginItemDecoration
import ua.midanor.b2b.feature_year_results.adapter.BannersAdapter
import ua.midanor.b2b.feature_year_results.databinding.ActivityYearResultsBinding
import ua.midanor.b2b.feature_year_results_kmm.view.ViewEvents
import ua.midanor.b2b.feature_year_results_kmm.view.ViewState
import ua.midanor.b2b.feature_year_results_kmm.view.YearResultsView

class YearResultViewImpl(
    private val binding: ActivityYearResultsBinding,
) : BaseMviView<ViewState, ViewEvents>(), YearResultsView {

    /**
     * Keeps the last rendered pages and calls setItems only when the new pages value differs from
     * them.
     */
    override val renderer: ViewRenderer<ViewState> =
        diff<ViewState> {
            diff(get = ViewState::pages, set = { items -> bannersAdapter.setItems(items) })
        }

    private val bannersAdapter: BannersAdapter by lazy { BannersAdapter() }

    /**
     * Runs after both properties above are set up; if it sat above the bannersAdapter declaration,
     * initViewPager would read an uninitialised delegate.
     */
    init {
        initViewPager()
    }

    override fun render(model: ViewState) {
        super.render(model)

        binding.progress.isVisible = model.isLoading
        binding.clContent.isVisible = model.isShowContent


    }

    private fun initViewPager() {
        binding.viewPager.adapter = bannersAdapter
        binding.viewPager.offscreenPageLimit = 1

        val offsetPx = binding.root.context.resources.getDimensionPixelSize(R.dimen.year_result_page_offset)
        val marginPx = binding.root.context.resources.getDimensionPixelSize(R.dimen.year_result_page_margin)

        val pageOffsetWithMargin = offsetPx + marginPx
        // Pulls neighbouring pages into view and shrinks them slightly
        binding.viewPager.setPageTransformer { page, position ->
            page.translationX = -pageOffsetWithMargin * position
            // Position is 0 for the centred page and ±1 for its neighbours, so a neighbour at 1
            // moves back by offset plus margin pixels and is drawn at 0.9 of its height.
            page.scaleY = 1 - 0.1f * abs(position)
        }

        val itemDecoration = MarginItemDecoration(
            marginPx,
            marginPx,
        )
        binding.viewPager.addItemDecoration(itemDecoration)

        binding.dots.setViewPager2(binding.viewPager)
    }
}
