/*
 * Loads a group level's subgroups and products through GoodsInteractor and zips the two results
 * into one. It caches them in maps keyed by the current level and pushes them to a bound
 * GoodsListView. In separate-activity mode, group clicks push a level and back pops one, and a
 * popped level is shown again from cache without a new load. In select-products mode it keeps a
 * set of chosen product ids, seeded from initialSelectedIds, and syncs each product's isChecked
 * with it. unbindView cancels loads but keeps the caches; onCleared disposes the subscriptions for
 * good.
 */
package com.zenrotia.ui.goods

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class GoodsListPresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(), GoodsPageAdapter.GoodsPageActionsListener, IGoodsListPresenter {

    companion object {

        val TAG = GoodsListPresenter::class.java.simpleName

        /**
         * Holds one zipped result; only the groups list is taken from GroupsResponse.
         */
        data class ZipGroupsAndProducts(val groups: ArrayList<GroupModel>, val products: ArrayList<ProductModel>)
    }


    /**
     * Outside bindView every call goes through ?., so a result that arrives while unbound is
     * dropped.
     */
    private var view: GoodsListView? = null

    /**
     * clear() in unbindView and onBackClicked cancels running loads and stays usable; dispose() in
     * onCleared ends it.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * The group opened at each level, read back by onBackClicked to restore rootGroup.
     */
    private val mapGroupLevels = HashMap<Int, GroupModel>()
    private val mapGroupsOfLevel = HashMap<Int, ArrayList<GroupModel>>()
    /**
     * Products per level, replaced on a first load and appended on later pages.
     */
    private val mapProductsOfLevel = HashMap<Int, ArrayList<ProductModel>>()

    /**
     * Shows progress only until the first page arrives, so later page loads run without a spinner.
     */
    private var firstLoad: Boolean = true

    /**
     * Grows by one in onGroupClick and shrinks by one in onBackClicked.
     */
    private var currentGroupLevel = 0 //0 - KATALOG TOWAROW


    /**
     * Set when a load starts and reset on success, on error or when back cancels a load.
     */
    var isLoading: Boolean = false
        private set
    var isDisplayInSeparateActivity: Boolean = false
    var rootGroup: GroupModel? = null //zeby otworzyc do konkretnej grupy towarow
    var initialSelectedIds: LongArray? = null
    var isSelectProductsMode: Boolean = false

    /**
     * Exists only after bindView in select mode, so its !! uses need both of these.
     */
    private var selectedIdsResult: HashSet<Long>? = null

    fun unbindView() {
        view = null

        compositeSubscription.clear()
    }

    fun bindView(view: GoodsListView) {
        this.view = view

        // Only the top level reloads on every bind; deeper levels keep their cached lists and are
        // only retitled.
        if (currentGroupLevel == 0) {
            loadGoodsGroups(true)
        }

        if (isDisplayInSeparateActivity) {
            rootGroup?.let {
                view.setTitle(it.name)
            }
        }

        if (currentGroupLevel > 0) {
            val groupModel = mapGroupLevels[currentGroupLevel]!!
            view.setTitle(groupModel.name)
        }

        // Example: a rootGroup given at level 0 is stored as mapGroupLevels[0], so going back from
        // level 1 restores it.
        if (rootGroup != null) {
            mapGroupLevels[currentGroupLevel] = rootGroup!!
        }

        // Seeded once, so the selection survives later unbind and bind cycles.
        if (selectedIdsResult == null && isSelectProductsMode) {//initial value
            selectedIdsResult = HashSet<Long>()

            if (initialSelectedIds != null) {
                selectedIdsResult!!.addAll(initialSelectedIds!!.asList())
            }

            view.setSelectedPositionsCount(selectedIdsResult!!.size)

        }
    }

    override fun loadGoodsGroups() {
        loadGoodsGroups(false)
    }

    override fun mergeLists(): (t1: GroupsResponse, t2: ArrayList<ProductModel>) -> ZipGroupsAndProducts = { i1, i2 -> ZipGroupsAndProducts(i1.groups, i2) }

    override fun loadGoodsGroups(isFirstLoad: Boolean) {
        // Passes 1 when browsing and 0 in select mode.
        val isOnlyAvailable = !isSelectProductsMode

        if (isFirstLoad) {
            firstLoad = true
        }

        if (firstLoad) {
            view?.showProgress(true)
        }

        isLoading = true

        // isFirstLoad is passed to both interactor calls.
        val getGroupsObs = goodsInteractor.getGroups(rootGroup?.id, isFirstLoad)
        val getProductsObs = goodsInteractor.getProducts(rootGroup?.id, isFirstLoad, if (isOnlyAvailable) 1 else 0)

        // zip emits only when both succeed; if either fails, the error callback runs once and
        // nothing is cached.
        val subscription = Single
                .zip(getGroupsObs, getProductsObs, BiFunction<GroupsResponse, ArrayList<ProductModel>, ZipGroupsAndProducts> { t1, t2 -> zipGroupsAndProducts(t1, t2) })
                .subscribe({
                    onGroupsLoaded(isFirstLoad, it)
                }, {
                    onGroupsLoadFailed(it)
                })

        compositeSubscription.add(subscription)
    }

    override fun onCleared() {
        compositeSubscription.dispose()
        super.onCleared()
    }

    private fun zipGroupsAndProducts(t1: GroupsResponse, t2: ArrayList<ProductModel>): ZipGroupsAndProducts {
        return ZipGroupsAndProducts(t1.groups, t2)
    }

    private fun onGroupsLoaded(isFirstLoad: Boolean, data: ZipGroupsAndProducts) {

        if (firstLoad) {
            firstLoad = false
        }

        isLoading = false
        view?.showProgress(false)

        // Groups are stored only on a first load, so later pages keep the
        // cached groups.
        if (isFirstLoad) {
            // Later pages keep the cached groups.
            mapGroupsOfLevel[currentGroupLevel] = data.groups
        }


        if (isFirstLoad)
            // A first load replaces the cached product list for the level; later pages are appended.
            mapProductsOfLevel.put(currentGroupLevel, data.products)
        else if (data.products.isNotEmpty())
            mapProductsOfLevel.getOrPut(currentGroupLevel) { ArrayList() }.addAll(data.products)

        // Both cached lists must exist and be empty; a level with no cached list does not count as
        // empty here.
        if (mapProductsOfLevel[currentGroupLevel]?.size == 0) {
            if (mapGroupsOfLevel[currentGroupLevel]?.size == 0) {
                view?.showEmptyView(true)
                return
            }
        }
        // An empty later page leaves the shown lists unchanged, and only an empty first page shows
        // the empty view.
        if (data.products.isEmpty() && data.groups.isEmpty()) {
            if (isFirstLoad) {
                view?.showEmptyView(true)
            }
        } else {
            view?.showEmptyView(false)
            displayForLevel(currentGroupLevel, isFirstLoad)
        }
    }

    private fun onGroupsLoadFailed(exc: Throwable) {
        view?.showProgress(false)
        handleError(exc)
    }

    override fun onGroupClick(item: GroupModel) {
        // Descends in place: the clicked group becomes rootGroup for the new level, which reloads
        // from its first page.
        if (isDisplayInSeparateActivity) {
            val level = ++currentGroupLevel

            this.rootGroup = item

            mapGroupLevels[level] = rootGroup!!

            view?.setTitle(rootGroup!!.name)

            loadGoodsGroups(true)

        } else {
            view?.openGroup(item)
        }
    }

    override fun onProductClick(item: ProductModel) {
        try {

            if (!isSelectProductsMode) {
                view?.openProduct(item)
            } else {

                // This position goes to onProductItemUpdated; indexOf gives -1 if the item is not
                // in the level's cached list.
                val index = mapProductsOfLevel[currentGroupLevel]!!.indexOf(item)
                // Deselecting always works; selecting needs isAvailable or isOrder, otherwise the
                // view is told and the count stays.
                if (selectedIdsResult!!.contains(item.id)) {
                    selectedIdsResult!!.remove(item.id)
                    item.isChecked = false
                } else {

                    //нельзя добавить в заказ
                    if (!item.isAvailable() && !item.isOrder()) {

                        view?.notAddProduct(item)
                        return

                    } else {

                        selectedIdsResult!!.add(item.id)
                        item.isChecked = true

                    }

                }

                view?.onProductItemUpdated(index)
                view?.setSelectedPositionsCount(selectedIdsResult!!.size)

            }

        } catch (ex: Exception) {
            // The try covers the !! lookups, so a missing list or selection is only logged.
            Log.e(TAG, "onProductClick >>> ${ex.message}")
        }
    }

    /**
     * NoNetworkException gets its own view call; any other error is turned into a message by
     * NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }

    override fun onBackClicked() {
        if (!isDisplayInSeparateActivity) return
        // The top level finishes the view; a deeper level cancels any running load and shows the
        // parent level from cache.
        if (currentGroupLevel == 0) {
            view?.finishView()
        } else {
            compositeSubscription.clear()
            isLoading = false
            view?.showProgress(false)
            val level = --currentGroupLevel
            rootGroup = mapGroupLevels[level]
            displayForLevel(currentGroupLevel, true)
        }
    }

    /**
     * Before the lists reach the view, each product's isChecked is set from the selection; a null
     * list is passed on as is.
     */
    override fun displayForLevel(level: Int, isFirstLoad: Boolean) {
        try {
            val groups = mapGroupsOfLevel[level]
            val products = mapProductsOfLevel[level]

            if (isSelectProductsMode) {
                if (products != null)
                    for (product in products) {
                        product.isChecked = selectedIdsResult!!.contains(product.id)
                    }
            }

            view?.showEmptyView(false)
            view?.displayCategoriesAndProducts(groups, products, isFirstLoad)
            view?.setTitle(rootGroup?.name)
        } catch (ex: Exception) {
            Log.e(TAG, "displayForLevel >>> ${ex.message}")
        }
    }

    override fun onSearchMenuItemClicked() {
        if (isSelectProductsMode) {
            // Passes the current selection so the search screen starts from it.
            view?.openSearchProductsAndSelect(selectedIdsResult!!.toLongArray())
        } else {
            view?.openSearchProducts()
        }
    }

    override fun onButtonAddPositionsClick() {
        view?.setResultAndComplete(selectedIdsResult!!.toLongArray())
    }

    /**
     * A null array leaves the selection unchanged; otherwise the whole set is replaced and the
     * level is redrawn.
     */
    override fun onProductSelectedIdsUpdated(ids: LongArray?) {
        if (ids == null) return

        try {
            selectedIdsResult!!.clear()
            selectedIdsResult!!.addAll(ids.asList())

            displayForLevel(currentGroupLevel, false)

            view?.setSelectedPositionsCount(selectedIdsResult!!.size)
        } catch (ex: Exception) {
            Log.d(TAG, "onProductSelectedIdsUpdated >>> ${ex.message}")
        }
    }
}
