/*
 * Lists groups in a RecyclerView whose data and click handling come from GroupListPresenter, a
 * Koin view model that calls back through GroupListView. The presenter is bound in onStart and
 * unbound in onDestroy. Arguments built by newInstance carry a root group and a separate-activity
 * flag. onStart copies both into the presenter, and onViewCreated keeps a local copy of the flag
 * for toolbar setup. A chosen group ends the flow: finishView puts it in the host activity's
 * result under KEY_GROUP_MODEL and finishes that activity.
 */
package com.zenrotia.ui.goods.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.groups.search.SearchGroupActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import kotlinx.android.synthetic.main.fragment_groups.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class GroupListFragment : Fragment(), GroupListView {

    /**
     * Obtained lazily through Koin's viewModel delegate, so the same instance is reused across
     * configuration changes of the host.
     */
    val presenter: GroupListPresenter by viewModel()

    /**
     * Read from arguments in onViewCreated, which runs before onStart, so configureView can decide
     * on the back arrow.
     */
    private var isDisplayInSeparateActivity = false

    /**
     * Replaced by a new adapter on every displayGroups call.
     */
    var adapter: GroupsPageAdapter? = null
    private var selectedGroup: GroupModel? = null
    private var isFirstStart = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_groups, container, false)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the fragment resets the presenter's rootGroup
        // and selectedGroup to the group passed in the arguments.
        if (arguments != null) {
            presenter.isDisplayInSeparateActivity = arguments!!.getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)

            presenter.rootGroup = arguments!!.getParcelable<GroupModel>(KEY_GROUP_MODEL)
            selectedGroup = presenter.rootGroup
            presenter.selectedGroup = presenter.rootGroup
        }

        // The save button is enabled only when a group arrived in the arguments.
        if (selectedGroup != null)
            setActiveSaveButton(true)
        else
            setActiveSaveButton(false)

        // bindView runs after rootGroup, selectedGroup and the flag have been set on the
        // presenter.
        presenter.bindView(this)
        // If the host activity has a search toolbar, it is hidden while this list is shown.
        this.activity?.findViewById<Toolbar>(R.id.toolbar_search)?.gone()
    }

    /**
     * The disabled state installs an empty listener, which replaces any earlier one so taps do
     * nothing. The enabled listener reads selectedGroup when the tap happens, not when the
     * listener is set.
     */
    private fun setActiveSaveButton(isActive: Boolean){
        if(isActive){
            saveButton.setBackgroundResource(R.drawable.button_click)
            saveButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            saveButton.setOnClickListener { finishView(selectedGroup)  }
        } else {
            saveButton.setBackgroundResource(R.drawable.button_disable)
            saveButton.setTextColor(ContextCompat.getColor(context!!, R.color.grey_counter))
            saveButton.setOnClickListener { }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            isDisplayInSeparateActivity = arguments!!.getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)
        }

        prepareMenu()
        configureView()
    }

    /**
     * The layout manager must be set before displayGroups assigns an adapter, or the list cannot
     * lay out items.
     */
    private fun configureView() {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        if (isDisplayInSeparateActivity)
            setupHomeButton()
    }

    /**
     * The toolbar arrow goes to presenter.onBackClicked, the same path the host activity's back
     * press takes.
     */
    private fun setupHomeButton() {
        activity!!.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        activity!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { presenter.onBackClicked() }
    }

    /**
     * The host finishes with RESULT_OK and an intent that carries no extras.
     */
    override fun setResultAndComplete(ids: LongArray) {
        val returnIntent = Intent()
        activity!!.setResult(Activity.RESULT_OK, returnIntent)
        activity!!.finish()
    }

    override fun openSearchGroup() {
        SearchGroupActivity.start(activity!!)
    }

    private fun prepareMenu() {
        activity!!.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_groups)
        activity!!.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { onMenuItemClick(it) }
    }

    /**
     * Only the search item is consumed. Any other item returns false, so the toolbar treats it as
     * unhandled.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.search_groups -> {
                presenter.onSearchMenuItemClicked()
                return true
            }
        }
        return false
    }

    override fun setSelectedPositionsCount(count: Int) {
        resources.getQuantityString(R.plurals.count_positions, count, count)
    }

    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
    }

    /**
     * The empty view and the list are always toggled opposite to each other.
     */
    override fun showEmptyView(show: Boolean) {
        emptyView.setVisible(show)
        recyclerView.setVisible(!show)
    }

    /**
     * Rebuilds decorations and the adapter on each call, so repeated calls replace the list
     * instead of adding to it.
     */
    override fun displayGroups(groups: ArrayList<GroupModel>) {
        if (recyclerView.itemDecorationCount > 0)
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        if (recyclerView.itemDecorationCount > 1)
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(1))

        // This is the index of the last item, for example 5 groups give 4. An empty list gives -1,
        // which matches no position.
        val groupsCount = if (groups.size > 0)
            groups.size - 1
        else
            -1

        val itemDecorationProduct = MyDividerItemDecoration(context!!, groupsCount, 1)

        val dvGroups = context!!.resources.getDrawable(R.drawable.divider_light)
        itemDecorationProduct.setDrawable(dvGroups)

        // The decorations are inserted at indexes 0 and 1, the positions the removal code at the
        // top of this method checks on the next call.
        recyclerView.addItemDecoration(SpaceItemDecoration(specificPosItem = groupsCount), 0)
        recyclerView.addItemDecoration(itemDecorationProduct, 1)

        adapter = GroupsPageAdapter()
        adapter!!.itemsGroups = groups
        recyclerView.adapter = adapter
        // Item actions from the adapter go straight to the presenter.
        adapter!!.actionListener = presenter
    }

    /**
     * Depends on displayGroups having run first, since adapter is dereferenced with !!.
     */
    override fun onGroupItemUpdated(position: Int) {
        adapter!!.notifyProductItemChanged(position)
    }

    /**
     * Tapping a group finishes the screen at once with that group; the save button is not needed.
     */
    override fun checkGroup(group: GroupModel) {
        selectedGroup = group
        finishView(group)
    }

    override fun openGroup(product: ProductModel) {
        ProductDetailsActivity.start(this.activity!!, product.id)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * A null title falls back to the generic group label.
     */
    override fun setTitle(value: String?) {
        if (value != null)
            activity!!.findViewById<Toolbar>(R.id.toolbar).title = value
        else
            activity!!.findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.group_on_the_site_label)
    }

    /**
     * Called by GroupListActivity.onBackPressed.
     */
    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * When the fragment is detached, activity is null and nothing happens. Otherwise the host
     * finishes with RESULT_OK, with the group extra only when one is given.
     */
    override fun finishView(selectedGroupModel: GroupModel?) {
        val returnIntent = Intent()
        if (selectedGroupModel != null) {
            returnIntent.putExtra(KEY_GROUP_MODEL, selectedGroupModel)
        }
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * Handles results under request code 1008 the same way the host activity does, finishing with
     * the returned group.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1008 -> {
                if (data != null) {
                    selectedGroup = data.getParcelableExtra<GroupModel>("KEY_GROUP_MODEL")
                    finishView(selectedGroup!!)
                }
            }
        }
    }

    companion object {
        /**
         * GroupListActivity passes true for displayInSeparateActivity. The default false leaves
         * the toolbar without a back arrow.
         */
        fun newInstance(group: GroupModel? = null, displayInSeparateActivity : Boolean = false): GroupListFragment {
            val fragment = GroupListFragment()
            val args = Bundle()
            args.putParcelable(KEY_GROUP_MODEL, group)
            args.putBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY, displayInSeparateActivity)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shared as the extra key for the launching intent, the fragment arguments and the
         * returned result.
         */
        val KEY_GROUP_MODEL = "key_group_model"
        val KEY_DISPLAY_IN_SEPARATE_ACTIVITY = "key_display_in_separate_activity"
    }

    override fun openSearchGroupsAndSelect(ids: LongArray) {
    }
}
