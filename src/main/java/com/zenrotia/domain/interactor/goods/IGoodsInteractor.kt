/*
 * Declares the goods operations the domain layer offers: paging and searching products and groups,
 * reading reference lists such as measure units, currencies and categories, uploading pictures,
 * saving or deleting products and discounts, and reading or writing product translations. Every
 * method returns an RxJava Single, so each call yields one result or one error.
 */
package com.zenrotia.domain.interactor.goods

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

import io.reactivex.Single

interface IGoodsInteractor {

    /**
     * The null default for rootGroupId is declared on the interface; Kotlin lets overriding
     * implementations inherit it but not redeclare it. reset and without_prices have no default,
     * so callers pass them on every call.
     */
    fun getProducts(
            rootGroupId: Long? = null,
            reset: Boolean,
            without_prices: Int
    ): Single<ArrayList<ProductModel>>

    fun getGroups(rootGroupId: Long? = null, firstLoad: Boolean): Single<GroupsResponse>

    fun searchGroup(query: String): Single<ArrayList<GroupModel>>

    fun searchProducts(
            query: String,
            without_prices: Int,
            reset: Boolean
    ): Single<ArrayList<ProductModel>>

    fun getProductDetails(productId: Long): Single<ProductModel>
    fun getGroupsForPlacement(rootGroupId: Long? = null): Single<GroupsResponse>
    fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>>
    fun getCurrencyUnits(): Single<ArrayList<CurrencyUnitModel>>
    fun getCategories(id: Long, type: String?): Single<ArrayList<CategoryModel>>
    fun getSuggestCategories(productName: String?, type: String?): Single<ArrayList<SuggestCategoryModel>>
    fun searchCategory(query: String): Single<ArrayList<SuggestCategoryModel>>
    fun getSuggestTags(title: String): Single<GoodsKeywordsResponseModel>
    fun uploadPicture(path: String): Single<ArrayList<ImageModel>>
    /**
     * These four write methods take Any, so the compiler places no check on the shape of the body
     * a caller passes.
     */
    fun saveProduct(product: Any): Single<SaveProductResponse>
    fun saveDiscount(discount: Any): Single<SaveProductResponse>
    fun deleteProduct(discount: Any): Single<DeleteProductResponse>
    fun deleteDiscount(discount: Any): Single<SaveProductResponse>

    /**
     * productId is an Int here while getProductDetails takes a Long, so a caller holding a Long id
     * must convert it.
     */
    fun getProductTranslation(productId: Int, lang: String): Single<ProductTranslateResponse>

    fun setProductTranslation(translateModel: TranslateModel): Single<ProductTranslateResponse>

}
