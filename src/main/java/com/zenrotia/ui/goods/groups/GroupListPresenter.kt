/*
 * Drives a drill-down list of goods groups. `bindView` attaches a `GroupListView` and starts the
 * first fetch. `loadGoodsGroups` asks `GoodsInteractor` for the groups under `rootGroup` and
 * caches each result by depth in `mapGroupsOfLevel`. `displayForLevel` then pushes the cached
 * list, with check marks, to the view. Clicking a group with children raises `currentGroupLevel`,
 * records that group in `mapGroupLevels` and fetches its children, while `onBackClicked` walks
 * back through the maps without refetching. `selectedGroup` is reapplied to every list shown, and
 * all output goes through the nullable view, so results that arrive after `unbindView` are
 * dropped.
 */
package com.zenrotia.ui.goods.groups

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.utils.helpers.PackageHelper
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.HashMap

class GroupListPresenter(
        private val goodsInteractor: GoodsInteractor
) : ViewModel(), GroupsPageAdapter.GroupsPageActionsListener {

    companion object {
        const val TAG = "GroupListPresenter"
    }


    /**
     * When true, binding shows `rootGroup`'s name as the title and back presses step up levels or
     * finish the view; when false `onBackClicked` does nothing.
     */
    var isDisplayInSeparateActivity = false

    private var view: GroupListView? = null
    /**
     * Depth of the drill-down, 0 for the top list; it is the key into both maps below.
     */
    private var currentGroupLevel = 0

    var rootGroup: GroupModel? = null
    var selectedGroup: GroupModel? = null
    private val compositeSubscription = CompositeDisposable()

    /**
     * Group whose children are shown at each depth, keyed by level; it is written by
     * `onGroupClick` and `bindView` and read on back presses and rebinding.
     */
    private val mapGroupLevels = HashMap<Int, GroupModel>()
    /**
     * Last fetched list per level, so going back redisplays it without a network call.
     */
    private val mapGroupsOfLevel = HashMap<Int, ArrayList<GroupModel>>()

    fun unbindView() {
        this.view = null
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun bindView(view: GroupListView) {
        this.view = view

        // At level 0 the top list is fetched again on every bind.
        if (currentGroupLevel == 0) {
            firstLoad()
        }

        if (isDisplayInSeparateActivity) {
            rootGroup?.let { this.view?.setTitle(it.name) }
        }

        if (currentGroupLevel > 0) {
            val group = mapGroupLevels[currentGroupLevel]
            this.view?.setTitle(group!!.name)
        }

        // Keeps the entry for the current level in step with `rootGroup`, so a later back press or
        // rebind finds it.
        rootGroup?.let { mapGroupLevels[currentGroupLevel] = it }
    }

    private fun loadGoodsGroups() = loadGoodsGroups(false)

    private fun loadGoodsGroups(isFirstLoad: Boolean) {
        view?.showProgress(true)

        val groupId: Long? = rootGroup?.id

        // The first load passes `-1L` instead of an id; later loads ask for the children of
        // `rootGroup`.
        compositeSubscription.add(goodsInteractor
                .getGroupsForPlacement(if (isFirstLoad) -1L else groupId)
                .subscribe(
                        { groupsResponse ->
                            view?.showProgress(false)

                            // Only the top list gets an extra entry for the whole catalogue, built
                            // from the response's `groupId`; it goes in at index 0 and becomes
                            // `selectedGroup` if `rootGroup` already has that id.
                            if (isFirstLoad) {
                                val allGroup = GroupModel()
                                allGroup.id = groupsResponse.groupId
                                allGroup.name = App.appContext.getString(R.string.root_group_txt)
                                if (rootGroup != null && rootGroup!!.id == allGroup.id) {
                                    allGroup.isChecked = true
                                    selectedGroup = allGroup
                                }
                                groupsResponse.groups.add(0, allGroup)
                            }

                            if (selectedGroup != null) {
                                for (group in groupsResponse.groups) {
                                    if (group.id == selectedGroup!!.id) {
                                        group.isChecked = true
                                        break
                                    }
                                }
                            }

                            // Stored under the level current when the response arrives.
                            mapGroupsOfLevel[currentGroupLevel] = groupsResponse.groups

                            if (groupsResponse.groups.size == 0) {
                                view?.showEmptyView(true)
                            }

                            displayForLevel(currentGroupLevel)
                        },
                        { t ->
                            view?.showProgress(false)
                            handleError(t)
                        }
                ))
    }

    private fun firstLoad() {
        PackageHelper().setLang(App.appContext)
        view?.setTitle(App.appContext.getString(R.string.group_on_the_site_label))
        loadGoodsGroups(true)
    }


    /**
     * Groups with no `childGroupsIds` are ignored here. For example, clicking a group at level 0
     * sets level 1, stores the group under key 1, sets it as the title and loads its children.
     */
    override fun onGroupClick(item: GroupModel) {
        if (item.childGroupsIds.isNotEmpty()) {
            currentGroupLevel++
            rootGroup = item
            mapGroupLevels[currentGroupLevel] = rootGroup!!
            rootGroup?.let { view?.setTitle(it.name) }
            loadGoodsGroups()
        }
    }

    /**
     * Only groups stored in `mapGroupLevels` are touched: those with `item`'s id are checked and
     * all others cleared, then the view marks `item`.
     */
    override fun onGroupCheck(item: GroupModel) {
        for (group in mapGroupLevels.entries) {
            if (group.value.id == item.id) {
                group.value.isChecked = true
                this.selectedGroup = item
            } else {
                group.value.isChecked = false
            }
        }
        view?.checkGroup(item)
    }

    fun onButtonAddPositionsClick() {}

    private fun handleError(t: Throwable) {
        // No-network errors return without showing any message.
        if (t is NoNetworkException) return

        NetworkErrorHandler().errorHandler(t).apply {
            view?.showError(this.message)
        }
    }

    /**
     * At level 2, a back press sets level 1, makes `mapGroupLevels[1]` the root and redisplays the
     * cached list for level 1. At level 0 it finishes the view with null.
     */
    fun onBackClicked() {
        if (!isDisplayInSeparateActivity) return

        if (currentGroupLevel == 0) {
            view?.finishView(null)

        } else {
            currentGroupLevel--
            rootGroup = mapGroupLevels[currentGroupLevel]

            displayForLevel(currentGroupLevel)
        }
    }

    /**
     * Recomputes `isChecked` for the whole list, so only groups whose id equals `selectedGroup`'s
     * are checked, and none when nothing is selected. If no list is cached for the level, `!!`
     * throws, and the catch only logs it, leaving the view as it was.
     */
    private fun displayForLevel(level: Int) {
        try {
            val groupModels = mapGroupsOfLevel[level]

            for (groupModel in groupModels!!) {
                groupModel.isChecked = selectedGroup?.id == groupModel.id
            }

            view?.showEmptyView(false)
            view?.displayGroups(groupModels)

            if (currentGroupLevel > 0) {
                view?.setTitle(rootGroup?.name)

            } else {
                PackageHelper().setLang(App.appContext)
                view?.setTitle(App.appContext.getString(R.string.group_on_the_site_label))
            }

        } catch (e: Exception) {
            Log.e(TAG, "displayForLevel >>> " + e.message)
        }

    }

    fun onSearchMenuItemClicked() {
        view?.openSearchGroup()
    }

    /**
     * Null is ignored; otherwise the ids are not used, and the current level is simply redrawn.
     */
    fun onProductSelectedIdsUpdated(ids: LongArray?) {
        if (ids == null) return

        displayForLevel(currentGroupLevel)
    }

}
