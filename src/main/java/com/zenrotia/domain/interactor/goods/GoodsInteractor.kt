/*
 * Wraps the catalogue server calls for categories, groups, tags, products, translations, image
 * upload, saves, deletes and units into RxJava Singles. Apart from a groups request that is not a
 * first load, each method first checks connectivity and returns NoNetworkException at once when
 * offline. Otherwise it builds a query map, calls ApiInterface, unwraps or checks the response,
 * and composes the result with ExecutorSingleTransformer over the injected executor service.
 * Product listing and product search each keep their own page counters in this instance, so
 * callers pass reset=true to start a list and then call again for each next page. Measure and
 * currency units come from local DAOs unless the timestamp kept in AppStatus is unset or too old,
 * in which case they are fetched, stored and re-stamped.
 */
package com.zenrotia.domain.interactor.goods

import android.util.Log

import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.product.dao.CurrencyUnitDao
import com.zenrotia.data.db.product.dao.MeasureUnitDao
import com.zenrotia.data.db.product.mapper.mapCurrencyUnitToDao
import com.zenrotia.data.db.product.mapper.mapCurrencyUnitToNetwork
import com.zenrotia.data.db.product.mapper.mapMeasureUnitToDao
import com.zenrotia.data.db.product.mapper.mapMeasureUnitToNetwork
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.error.ServerResponseNotSuccess
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.GoodsKeywordsResponseModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.data.model.network.goods.ProductTranslateResponse
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The four paging counters below are shared by every caller of this instance, so two lists loaded
 * through one instance at the same time would advance the same counters.
 */
class GoodsInteractor(private val apiInterface: ApiInterface,
                      private val executorService: ExecutorService,
                      private val networkService: NetworkServiceImplKoin,
                      private val measureUnitDao: MeasureUnitDao,
                      private val currencyUnitDao: CurrencyUnitDao): IGoodsInteractor {

    /**
     * Last page reported by the server for getProducts. It starts at 0, so on a fresh instance a
     * call without reset finds page 1 > 0 and returns an empty list without a request.
     */
    private var maxPage = 0
    private var page = 1
    /**
     * Same pair as above, used only by searchProducts.
     */
    private var maxPageSearch = 0
    private var pageSearch = 1

    /**
     * The product_name key is sent only for a non-null, non-empty name. The reply is unwrapped to
     * its categories list.
     */
    override fun getSuggestCategories(productName: String?, type: String?): Single<ArrayList<SuggestCategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        val map = HashMap<String,String>()
        if (!productName.isNullOrEmpty())
            map["product_name"] = productName!!
        // Exact string match: null or any other type sends no selling_type.
        if (type == "service")
            map["selling_type"] = "4"
        return apiInterface.getSuggestCategories(map)
                .flatMap { Single.just(it.categories) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Any id of 0 or more is sent as the parent; a negative id such as -1 sends no id at all. The
     * reply is unwrapped to its children list.
     */
    override fun getCategories(id: Long, type: String?): Single<ArrayList<CategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        val map = HashMap<String,Any>()
        if (id >= 0)
            map["id"] = id
        if (type == "service")
            map["selling_type"] = "S" //service
        return apiInterface.getCategories(map)
                .flatMap { Single.just(it.children) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * With firstLoad false this returns an empty GroupsResponse at once, with no network check and
     * no request.
     */
    override fun getGroups(rootGroupId: Long?, firstLoad: Boolean): Single<GroupsResponse> {
        if (!firstLoad)
            return Single.just(GroupsResponse())
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        var map: Map<String,String> = emptyMap()
        // Null and -1 both mean no parent, so an empty map is sent.
        if (rootGroupId != null && rootGroupId != -1L)
            map = hashMapOf("id" to rootGroupId.toString())
        return apiInterface.getGroups(map)
                .flatMap {
                    // Throwing inside flatMap makes the returned Single emit
                    // ServerResponseNotSuccess as its error.
                    if (!it.isSuccess) { throw ServerResponseNotSuccess() }
                    Single.just(it) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Same request and success check as getGroups, but it always loads and has no firstLoad
     * shortcut.
     */
    override fun getGroupsForPlacement(rootGroupId: Long?): Single<GroupsResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        var map: Map<String,String> = emptyMap()
        if (rootGroupId != null && rootGroupId != -1L)
            map = hashMapOf("id" to rootGroupId.toString())
        return apiInterface.getGroups(map)
                .flatMap {
                    if (!it.isSuccess) { throw ServerResponseNotSuccess() }
                    Single.just(it) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The query is sent as search_term, and an unsuccessful reply becomes
     * ServerResponseNotSuccess.
     */
    override fun getSuggestTags(s: String): Single<GoodsKeywordsResponseModel> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        val map = HashMap<String,String>()
        map["search_term"] = s
        return apiInterface.getSuggestTags(map)
                .flatMap {
                    if (!it.isSuccess) { throw ServerResponseNotSuccess() }
                    Single.just(it) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Reset happens before the connectivity check, so counters are reset even when offline. Trace:
     * after reset, page 1 is requested; a reply with lastPage 3 sets maxPage to 3 and page to 2.
     * Calls then fetch pages 2 and 3, and the next call sees 4 > 3 and returns an empty list
     * without a request.
     */
    override fun getProducts(rootGroupId: Long?, reset: Boolean, without_prices: Int): Single<ArrayList<ProductModel>> {
        if (reset) {
            page = 1
            maxPage = 1
        }
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        if (page > maxPage)
            return Single.just(arrayListOf())
        val map = HashMap<String,Any>()
        // Null, -1 and 0 all mean no group filter.
        if (rootGroupId != null && rootGroupId != -1L && rootGroupId != 0L) {
            map["group_id"] = rootGroupId
        }
        map["without_prices"] = without_prices
        return apiInterface.getProducts(map, 0, page)
                .flatMap {
                    // maxPage changes only on a successful reply. An unsuccessful reply still
                    // emits its products list, and doOnSuccess still advances page.
                    if (it.isSuccess) maxPage = it.pagination.lastPage
                    Single.just(it.products) }
                .doOnSuccess { page++ }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * An unsuccessful reply or a null product does not become an error. Instead it emits an empty
     * ProductModel with id -2, so callers tell the two cases apart by that id.
     */
    override fun getProductDetails(productId: Long): Single<ProductModel> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.getProduct(productId)
                .flatMap {
                    if (it.isSuccess && it.product != null) {
                        Single.just(it.product!!)
                    } else {
                        val productEmpty = ProductModel()
                        productEmpty.id = -2
                        Single.just(productEmpty)
                    }
                }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Plain pass-through: the reply is neither checked nor unwrapped.
     */
    override fun getProductTranslation(productId: Int, lang: String): Single<ProductTranslateResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.getProductTranslation(productId, lang)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setProductTranslation(translateModel: TranslateModel): Single<ProductTranslateResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.setProductTranslation(translateModel)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchCategory(query: String): Single<ArrayList<SuggestCategoryModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.searchCategory(query)
                .flatMap { Single.just(it.categories) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun searchGroup(query: String): Single<ArrayList<GroupModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.searchGroup(query)
                .flatMap { Single.just(it.groups) }
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Paging works as in getProducts, but reset happens only after the connectivity check, so an
     * offline call leaves pageSearch and maxPageSearch unchanged.
     */
    override fun searchProducts(query: String, without_prices: Int, reset: Boolean): Single<ArrayList<ProductModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        if (reset) {
            pageSearch = 1
            maxPageSearch = 1
        }
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        if (pageSearch > maxPageSearch)
            return Single.just(arrayListOf())
        return apiInterface.searchProducts(query, without_prices, pageSearch)
                .flatMap {
                    // An unsuccessful reply is an error here, so neither maxPageSearch nor
                    // pageSearch changes.
                    if (!it.isSuccess) {
                        throw ServerResponseNotSuccess()
                    } else {
                        if (it.isSuccess) maxPageSearch = it.pagination.lastPage
                        Single.just(it.products)
                    } }
                .doOnSuccess { pageSearch++ }
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun uploadPicture(path: String): Single<ArrayList<ImageModel>> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        val file = File(path)
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imageUpload = MultipartBody.Part.createFormData("images[]", "image", requestFile)
        return apiInterface.upload(arrayListOf(imageUpload))
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * obj is handed to the API unchanged, and so is the reply; the same holds for the three
     * methods below.
     */
    override fun saveProduct(obj: Any): Single<SaveProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.saveProduct(obj)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun saveDiscount(obj: Any): Single<SaveProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.saveDiscount(obj)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun deleteProduct(obj: Any): Single<DeleteProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.deleteProduct(obj)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun deleteDiscount(obj: Any): Single<SaveProductResponse> {
        if (!networkService.isConnected())
            return Single.error(NoNetworkException())
        return apiInterface.deleteDiscount(obj)
                .compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The connectivity check comes first even on the cache path, so offline callers get an error
     * even when units are stored locally.
     */
    override fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // When a refresh is due, the new timestamp and the DAO insert both happen inside map,
        // before the server list is emitted.
        return if (isNeedToUpdate(AppStatus.getInstance().timeProductMeasureUpdate)) {
            apiInterface.getMeasureUnits()
                    .map { measureUnits ->
                        AppStatus.getInstance().timeProductMeasureUpdate = Calendar.getInstance().timeInMillis
                        measureUnitDao.insert(mapMeasureUnitToDao(measureUnits))
                        measureUnits
                    }
                    .compose(ExecutorSingleTransformer(executorService))
        } else {
            // Cache path: the stored rows are mapped back to network models and copied into a new
            // ArrayList.
            measureUnitDao.getAll()
                    .map { measureUnitDao ->
                        return@map ArrayList<MeasureUnitModel>(mapMeasureUnitToNetwork(measureUnitDao))
                    }
                    .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * Same cache rule as getMeasureUnits, with its own timestamp and DAO.
     */
    override fun getCurrencyUnits(): Single<ArrayList<CurrencyUnitModel>> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return if (isNeedToUpdate(AppStatus.getInstance().timeProductCurrencyUpdate)) {
            apiInterface.getCurrencies()
                    .map { currencyUnits ->
                        AppStatus.getInstance().timeProductCurrencyUpdate = Calendar.getInstance().timeInMillis
                        currencyUnitDao.insert(mapCurrencyUnitToDao(currencyUnits))
                        currencyUnits
                    }
                    .compose(ExecutorSingleTransformer(executorService))
        } else {
            currencyUnitDao.getAll()
                    .map { currencyUnitDao ->
                        return@map ArrayList<CurrencyUnitModel>(mapCurrencyUnitToNetwork(currencyUnitDao))
                    }
                    .compose(ExecutorSingleTransformer(executorService))
        }
    }

    /**
     * Decides whether a cached unit list has expired. A time of 0 or below means no fetch has been
     * stored yet, so it returns true.
     */
    private fun isNeedToUpdate(time: Long): Boolean {
        if (time <= 0) {
            return true
        }
        try {
            val current = Calendar.getInstance().timeInMillis
            val diff = current - time
            // toDays truncates, so days > 5 needs at least six whole days. For example, 5 days 23
            // hours gives 5 and returns false, while 518,400,000 ms gives 6 and returns true. A
            // timestamp in the future gives a negative diff and keeps the cache.
            val days = TimeUnit.MILLISECONDS.toDays(diff)
            return days > 5
        } catch (ex: Exception) {
            Log.e("GoodsInteractor", "isNeedToUpdate >>> " + ex.message)
            return true
        }
    }

}
