/*
 * Declares the app's Retrofit service contract with its backend. Each abstract method binds one
 * HTTP verb and path to a typed RxJava2 stream, and Retrofit builds the implementation at runtime
 * from the annotations. A call goes to the generated proxy, which fills path segments, query
 * strings, headers and bodies from the arguments, sends the request and delivers the decoded
 * response to the returned Single or Observable. No state is kept here: base URL, converters, auth
 * and threading come from the Retrofit and OkHttp setup that creates the proxy. Several paths are
 * bound by more than one method, which differ only in stream type or response model.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.ClientsResponse
import com.zenrotia.data.model.network.clients.EditClientRequest
import com.zenrotia.data.model.network.clients.EditClientResponse
import com.zenrotia.data.model.network.clients.ImportNewContactsResponse
import com.zenrotia.data.model.network.clients.OpinionsResponse
import com.zenrotia.data.model.network.clients.SendOpinionRequest
import com.zenrotia.data.model.network.goods.CategoriesResponse
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.GoodsKeywordsResponseModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductResponse
import com.zenrotia.data.model.network.goods.ProductTranslateResponse
import com.zenrotia.data.model.network.goods.ProductsResponse
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.SuggestCategoriesResponse
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.data.model.network.messages.MessageDetailsModel
import com.zenrotia.data.model.network.messages.MessagesResult
import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel
import com.zenrotia.data.model.network.messages.response.GetMessageStatusModel
import com.zenrotia.data.model.network.opinions.CompanyFiltersResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionsResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionStatesResponse
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ProductFiltersResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionsResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatesResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse
import com.zenrotia.data.model.network.orders.AddItemToCartResponse
import com.zenrotia.data.model.network.orders.CancellationReasonModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.ItemOrderResponse
import com.zenrotia.data.model.network.orders.OrderInfoResponse
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.model.network.orders.OrdersStatusesResponse
import com.zenrotia.data.model.network.orders.PaymentOptionsResponse
import com.zenrotia.data.model.network.orders.SaveOrderResponse
import com.zenrotia.data.model.network.orders.SetClientOrderModel
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.data.model.network.orders.SetDiscountResponse
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderNoteRequest
import com.zenrotia.data.model.network.orders.SetOrderNoteResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.data.model.network.payments.BalancesQuarodexResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.ui.account.additionalinfo.AdditionalInfoModel
import com.zenrotia.ui.account.models.BaseResponse
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.ResendSmsRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.RalteNiaRefundResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PackageOffersModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.ui.payWay.models.QuaroDexOffersModel
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import com.zenrotia.ui.statistic.models.StatisticQuaroDexModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ApiInterface {

    /**
     * Still callable, but Kotlin callers get a deprecation warning. The static header
     * X-Token-Type: company is added to this request. Unlike the later sign-in calls it returns an
     * Observable, which emits the one decoded response and then completes.
     */
    @Deprecated("delete later")
    @Headers("X-Token-Type: company")
    @POST("/api/_/account/v3/sign_in")
    fun loginV3(
        @Body loginSignIn: Any
    ): Observable<SignInRes>

    /**
     * The body is typed Any, so the runtime object and the configured converter decide its JSON
     * shape; nothing here checks it. This step sends no X-Token-Type header, unlike the step-two
     * methods below.
     */
    @POST("/api/_/account/v4/sign_in_step_one")
    fun signInStepOne(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    /**
     * Same body and response type as signInStepOne, on the v5 path; each caller chooses which
     * version to use.
     */
    @POST("/api/_/account/v5/sign_in_step_one")
    fun signInStepOneV5(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    /**
     * A Single emits exactly one value or one error, so an HTTP error status or an undecodable
     * body ends the stream with an error, never with an empty result.
     */
    @POST("/api/_/account/v4/save_verified_phone")
    fun signInSaveVerifiedPhone(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    /**
     * Step two carries the same company token-type header as loginV3. signInStepTwoV5 repeats it,
     * so any change to this header must be made on both.
     */
    @Headers("X-Token-Type: company")
    @POST("/api/_/account/v4/sign_in_step_two")
    fun signInStepTwo(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    @Headers("X-Token-Type: company")
    @POST("/api/_/account/v5/sign_in_step_two")
    fun signInStepTwoV5(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    @POST("/api/_/account/v4/send_sms_token")
    fun signInSendSmsToken(
        @Body loginSignIn: Any
    ): Single<SignInRes>

    /**
     * Returns an Observable that emits one response and completes, whereas most newer account
     * calls return Single.
     */
    @POST("/api/_/account/v2/register_company")
    fun registerCompany(
        @Body obj: Any
    ): Observable<SuccessRegisterModel>

    @GET("/api/_/account/v4/get_registration_client_types")
    fun getBusinessType(
        @QueryMap options: Map<String, Any>
    ): Observable<ResponseBusinessTypeModel>

    @GET("/api/_/account/v2/check_user")
    fun checkUser(
        @QueryMap options: Map<String, Any>
    ): Observable<SuccessCheckEmailModel>

    /**
     * The body is a typed model, so its JSON fields follow AdditionalInfoModel rather than a
     * free-form map.
     */
    @POST("/api/_/account/v5/additional_account_information")
    fun additionalAccountInformation(
        @Body additional_info: AdditionalInfoModel
    ): Single<BaseResponse>

    /**
     * getSettings and getSettingsSingle send the identical GET; only the stream type returned to
     * the caller differs.
     */
    @GET("/api/_/account/v1/settings")
    fun getSettings(
        @QueryMap options: Map<String, Any>
    ): Observable<SettingsModel>

    @GET("/api/_/account/v1/settings")
    fun getSettingsSingle(
        @QueryMap options: Map<String, Any>
    ): Single<SettingsModel>

    /**
     * Both Nova Poshta write calls decode into CreateShipmentResponse, so a change to that model
     * affects create and save alike.
     */
    @POST("/api/_/delivery/nova_poshta/v1/create_shipment")
    fun createShipmentNP(
        @Body createShipmentRequest: Any
    ): Single<CreateShipmentResponse>

    @POST("/api/_/delivery/nova_poshta/v1/save_delivery_info")
    fun saveDeliveryInfoNP(
        @Body createShipmentRequest: Any
    ): Single<CreateShipmentResponse>

    /**
     * Declared as HashMap rather than Map, so callers must pass a HashMap instance.
     */
    @GET("/api/_/delivery/nova_poshta/v1/get_delivery_info")
    fun getDeliveryInfoNP(@QueryMap deliveryInfoRequest: HashMap<String, Any>): Single<DeliveryInfoResponseNP>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while paths starting with "/" replace that path from the host root. Both forms reach the
     * same URL only when the base URL has no path beyond the root.
     */
    @GET("api/_/order/v2/get_delivery_info")
    fun getDeliveryInfo(@Query("order_id") order_id: Long): Single<DeliveryInfoResponse>

    @POST("/api/_/delivery/nova_poshta/v1/save_created_declaration_number")
    fun setNovaPoshtaTTN(@Body ttnNovaPoshtaRequest: TtnNovaPoshtaRequest): Single<TtnNovaPoshtaResponse>

    /**
     * Kotlin fills the page default before the proxy runs, so getMessages(map = m) sends page=1
     * followed by the entries of m. A "page" key inside m is sent as a second page parameter
     * rather than replacing it.
     */
    @GET("api/_/order/v1/messages")
    fun getMessages(@Query("page") page: Int = 1, @QueryMap map: HashMap<String, Any>): Single<MessagesResult>

    @GET("/api/_/order/v1/messages/{id}")
    fun getMessageDetails(@Path("id") id: Long): Single<MessageDetailsModel>

    @POST("/api/_/order/v1/create_order_note")
    fun setOrderNote(@Body obj: SetOrderNoteRequest): Single<SetOrderNoteResponse>

    /**
     * setMessageStatus and setMessageReply both decode into GetMessageStatusModel.
     */
    @POST("/api/_/order/v1/set_message_status")
    fun setMessageStatus(@Body obj: SetMessageStatusModel): Single<GetMessageStatusModel>

    @POST("/api/_/order/v1/message_reply")
    fun setMessageReply(@Body obj: SetMessageReplyModel): Single<GetMessageStatusModel>

    //TOGGLE
    @POST("/api/_/account/v1/set_settings")
    fun setOrderNotifyToggle(@Body obj: Any): Observable<ToggleGetModel>

    /**
     * set_settings is bound by four methods: the order-notify and message-notify toggles, each
     * with an Observable and a Single variant. All four post to the same path, so only the body
     * tells the server which setting changes.
     */
    @POST("/api/_/account/v1/set_settings")
    fun setOrderNotifyToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    @POST("/api/_/account/v1/set_settings")
    fun setMessageNotifyToggle(@Body obj: Any): Observable<ToggleGetModel>

    @POST("/api/_/account/v1/set_settings")
    fun setMessageNotifyToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    /**
     * Each toggle in this group has an Observable twin and a Single twin on the same path. A path
     * change to one must be mirrored in the other.
     */
    @POST("/api/_/order/v1/portal_chat_toggle")
    fun setChatToggle(@Body obj: Any): Observable<ToggleGetModel>

    @POST("/api/_/order/v1/portal_chat_toggle")
    fun setChatToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    @POST("/api/_/order/v1/message_toggle")
    fun setMessageToggle(@Body obj: Any): Observable<ToggleGetModel>

    @POST("/api/_/order/v1/message_toggle")
    fun setMessageToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    @POST("/api/_/order/v1/order_toggle")
    fun setOrderToggle(@Body obj: Any): Observable<ToggleGetModel>

    @POST("/api/_/order/v1/order_toggle")
    fun setOrderToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    /**
     * Binds order/v1/list, whereas getOrders uses order/v2/list. Both default page to 1, but they
     * decode into different models.
     */
    @GET("api/_/order/v1/list")
    fun getOrdersStatuses(@Query("page") page: Int = 1): Single<OrdersStatusesResponse>

    //PRODUCTS

    @GET("/api/_/product/v1/get_groups")
    fun getGroups(@QueryMap map: Map<String, String> = emptyMap()): Single<GroupsResponse>

    /**
     * Shares the get_groups path with getGroups. getGroups with its default empty map sends no
     * query at all, while this method always sends search_term.
     */
    @GET("/api/_/product/v1/get_groups")
    fun searchGroup(@Query("search_term") query: String): Single<GroupsResponse>

    /**
     * Returns an Observable while its neighbours return Single. With the default empty map no
     * query string is added.
     */
    @GET("/api/_/product_adv/v1/stats")
    fun getStatsQuarodex(@QueryMap map: Map<String, Any> = emptyMap()): Observable<StatisticQuaroDexModel>

    /**
     * Both parameters have defaults, so getInvoices() sends page=1&status=unpaid; callers that
     * want another list must pass status explicitly.
     */
    @GET("api/_/invoice/v2/get_invoices")
    fun getInvoices(@Query("page") page: Int = 1, @Query("status") status: String = "unpaid"): Single<InvoicesResponse>

    @GET("/api/_/invoice/v2/get_payment_types")
    fun getPaymentTypes(@QueryMap options: HashMap<String, Any>): Single<PaymentTypesModel>

    /**
     * Called without an argument, this sends invoice=0.
     */
    @GET("/api/_/invoice/v2/get_payment_types_for_invoice")
    fun getPaymentTypesForInvoice(@Query("invoice") invoice: Long = 0): Single<PaymentTypesModel>

    @POST("/api/_/invoice/v2/create_invoice")
    fun setCreateInvoice(@Body obj: Any): Single<CreateInvoiceResponse>

    /**
     * The map itself is the body; the converter serialises its entries as fields of one JSON
     * object.
     */
    @POST("/api/_/invoice/v2/change_payment_type")
    fun changePaymentTypeForInvoice(@Body map: HashMap<String, Any>): Single<CreateInvoiceResponse>


    /**
     * Only page has a default, so callers must supply search_term and without_prices. For example,
     * searchProducts("lamp", 1) sends search_term=lamp&without_prices=1&page=1.
     */
    @GET("/api/_/product/v1/product_search")
    fun searchProducts(
        @Query("search_term")
        query: String,
        @Query("without_prices")
        without_prices: Int,
        @Query("page")
        page: Int = 1
    ): Single<ProductsResponse>

    /**
     * deletePaymentCard and editPaymentCard share cards/{id} under DELETE and PATCH. Their id is
     * Int, unlike the Long ids used elsewhere.
     */
    @DELETE("/api/_/evo_pay/v1/cards/{id}")
    fun deletePaymentCard(@Path("id") id: Int): Single<AddPaymentCardResponse>

    @POST("/api/_/evo_pay/v2/refund")
    fun refundRalteNia(@Body obj: HashMap<String, Any>): Single<RalteNiaRefundResponse>

    @PATCH("/api/_/evo_pay/v1/cards/{id}")
    fun editPaymentCard(@Path("id") id: Int, @Body obj: HashMap<String, Any>): Single<AddPaymentCardResponse>

    /**
     * Has no parameters, so the POST carries an empty body. AddPaymentCardResponse is also the
     * result type of delete, edit and makePay.
     */
    @POST("/api/_/evo_pay/v1/cards")
    fun addPaymentCard(): Single<AddPaymentCardResponse>

    /**
     * verifyFinancePhone and confirmFinancePhone take maps restricted to String values, unlike
     * makePay and refund, which accept Any.
     */
    @POST("/api/_/evo_pay/v1/verify_finance_phone")
    fun verifyFinancePhone(@Body obj: HashMap<String, String>): Single<FinancePhoneResponse>

    @GET("/api/_/evo_pay/v1/finance_phone")
    fun getFinancePhone(): Single<FinancePhoneResponse>

    @POST("/api/_/evo_pay/v1/confirm_finance_phone")
    fun confirmFinancePhone(@Body obj: HashMap<String, String>): Single<FinancePhoneResponse>

    @POST("/api/_/evo_pay/v1/pay")
    fun makePay(@Body obj: HashMap<String, Any>): Single<AddPaymentCardResponse>

    @GET("/api/_/evo_pay/v1/cards")
    fun getPaymentCards(): Single<GetPaymentCardsResponse>

    /**
     * getPackageOffers and getPackageOffersNew hit the same GET and decode the same response into
     * two different models.
     */
    @GET("/api/_/invoice/v2/get_package_offers")
    fun getPackageOffers(): Single<PackageOffersModel>

    @GET("/api/_/invoice/v2/get_package_offers")
    fun getPackageOffersNew(): Single<PackageOffersResponse>

    @GET("/api/_/invoice/v2/get_balances")
    fun getBalances(): Single<BalancesResponse>

    @GET("/api/_/product/v1/get_product")
    fun getProduct(@Query("product_id") id: Long): Single<ProductResponse>

    /**
     * product_id and page are always sent, defaulting to 0 and 1, followed by every map entry. A
     * map key with the same name adds a second value rather than replacing the first.
     */
    @GET("/api/_/product/v1/get_products")
    fun getProducts(
        @QueryMap map: HashMap<String, Any>,
        @Query("product_id") id: Long = 0,
        @Query("page") page: Int = 1
    ): Single<ProductsResponse>

    /**
     * product_id is Int here, although getProduct takes a Long.
     */
    @GET("/api/_/product/v2/get_product_translation")
    fun getProductTranslation(@Query("product_id") product_id: Int, @Query("lang") lang: String): Single<ProductTranslateResponse>

    /**
     * A PUT with a typed body. It decodes into ProductTranslateResponse, the same type
     * getProductTranslation returns.
     */
    @PUT("/api/_/product/v2/set_product_translation")
    fun setProductTranslation(@Body translateModel: TranslateModel): Single<ProductTranslateResponse>

    /**
     * saveProduct, saveDiscount and deleteDiscount all decode into SaveProductResponse, so that
     * model must cover all three replies.
     */
    @POST("/api/_/product/v2/edit_or_create_product")
    fun saveProduct(@Body obj: Any): Single<SaveProductResponse>

    @POST("/api/_/product/v2/set_product_discount")
    fun saveDiscount(@Body obj: Any): Single<SaveProductResponse>

    @POST("/api/_/product/v2/delete_product_discount")
    fun deleteDiscount(@Body obj: Any): Single<SaveProductResponse>

    @POST("/api/_/product/v1/delete_products")
    fun deleteProduct(@Body obj: Any): Single<DeleteProductResponse>

    @GET("/api/_/invoice/v2/get_repeating_payment")
    fun getRegularPayment(): Single<RegularPaymentResponse>

    /**
     * Fetching and removing the repeating payment share RegularPaymentResponse as their result
     * type.
     */
    @POST("/api/_/invoice/v2/remove_repeating_payment")
    fun removeRegularPayment(@Body regularPaymentRequest: RegularPaymentRequest): Single<RegularPaymentResponse>


    /**
     * The Boolean goes out as its text, so the default sends is_bigl=false.
     */
    @GET("api/_/opinion/v2/filters/company")
    fun getCompanyFilters(@Query("is_bigl") is_bigl: Boolean = false): Single<CompanyFiltersResponse>

    @POST("/api/_/opinion/v2/dispute/company")
    fun setDisputeOpinion(@Body obj: DisputeOpinionRequest): Single<DisputeOpinionResponse>

    @GET("/api/_/opinion/v2/dispute_state/company/{company_opinion_id}")
    fun getDisputeOpinionStates(@Path("company_opinion_id") id: Long): Single<DisputeOpinionStatesResponse>

    @POST("/api/_/opinion/v2/resolve_issue/company")
    fun setResolveOpinion(@Body obj: ResolveOpinionRequest): Single<ResolveOpinionResponse>

    @GET("/api/_/opinion/v2/issue_state/company")
    fun getResolveOpinionStates(): Single<ResolveOpinionIssueStatesResponse>

    @POST("/api/_/opinion/v2/hide/company")
    fun setShowHideCompanyOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    @POST("/api/_/opinion/v2/comment/company")
    fun setCompanyCommentOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    @POST("/api/_/opinion/v2/on_display/company")
    fun setPublishCompanyOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    @GET("/api/_/opinion/v2/company/{company_opinion_id}")
    fun getCompanyOpinion(@Path("company_opinion_id") id: Long): Single<CompanyOpinionResponse>

    @GET("api/_/opinion/v2/company")
    fun getCompanyOpinions(
        @Query("page") page: Int = 1,
        @Query("per_page") per_page: Int = 20,
        @Query("is_bigl") is_bigl: Boolean = false,
        @Query("sorting") sorting: String = "date_created",
        @QueryMap map: HashMap<String, Any>
    ): Single<CompanyOpinionsResponse>

    @GET("api/_/opinion/v2/filters/product")
    fun getProductFilters(): Single<ProductFiltersResponse>

    @GET("/api/_/opinion/v2/product/{product_opinion_id}")
    fun getProductOpinion(@Path("product_opinion_id") id: Long): Single<ProductOpinionResponse>

    /**
     * Has the same defaults and query order as getCompanyOpinions, but sends no is_bigl.
     */
    @GET("api/_/opinion/v2/product")
    fun getProductOpinions(
        @Query("page") page: Int = 1,
        @Query("per_page") per_page: Int = 20,
        @Query("sorting") sorting: String = "date_created",
        @QueryMap map: HashMap<String, Any>
    ): Single<ProductOpinionsResponse>

    @POST("/api/_/opinion/v2/comment/product")
    fun setProductCommentOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    @POST("/api/_/opinion/v2/complaint/product")
    fun setComplainProductOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    /**
     * getCategories and searchCategory share get_category but decode into different models,
     * CategoriesResponse and SuggestCategoriesResponse.
     */
    @GET("/api/_/product/v1/get_category")
    fun getCategories(@QueryMap map: HashMap<String, Any>): Single<CategoriesResponse>

    @GET("/api/_/product/v1/get_category")
    fun searchCategory(@Query("search_term") query: String): Single<SuggestCategoriesResponse>

    @GET("/api/_/product/v1/suggest_category")
    fun getSuggestCategories(@QueryMap map: HashMap<String, String>): Single<SuggestCategoriesResponse>

    /**
     * This lookup is a POST whose body is the String-only map, not a query string.
     */
    @POST("/api/_/product/v1/suggest_tags")
    fun getSuggestTags(@Body obj: HashMap<String, String>): Single<GoodsKeywordsResponseModel>

    /**
     * The result type is a list, so the reply must be a top-level JSON array; getMeasureUnits and
     * getCancellationReasons follow the same rule.
     */
    @GET("/api/_/product/v2/get_currencies")
    fun getCurrencies(): Single<ArrayList<CurrencyUnitModel>>

    @GET("/api/_/product/v2/get_measure_units")
    fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>>


    @GET("api/_/clients/v2/list")
    fun getClients(@Query("page") page: Int = 1): Single<ClientsResponse>

    /**
     * page comes first and has a default, so a caller passing only the search term must name it,
     * as in searchClients(query = "x").
     */
    @GET("api/_/clients/v2/list")
    fun searchClients(
        @Query("page")
        page: Int = 1,
        @Query("search_term")
        query: String
    ): Single<ClientsResponse>

    @GET("/api/_/clients/v2/get/{id}")
    fun getClientInfo(@Path("id") id: Long): Single<ClientInfoResponse>

    @POST("/api/_/clients/v2/create_client")
    fun createClient(@Body request: EditClientRequest): Single<EditClientResponse>

    @POST("/api/_/clients/v2/edit_client")
    fun editClient(@Body request: EditClientRequest): Single<EditClientResponse>

    /**
     * cart_id has no default and must always be supplied.
     */
    @GET("api/_/order/v2/get_delivery_options")
    fun getDeliveryOptions(@Query("cart_id") cart_id: Long): Single<DeliveryOptionsResponse>

    @GET("api/_/order/v2/get_payment_options")
    fun getPaymentOptions(): Single<PaymentOptionsResponse>

    /**
     * getOrders and searchOrders share order/v2/list; one appends a filter map, the other a
     * search_term.
     */
    @GET("api/_/order/v2/list")
    fun getOrders(@Query("page") page: Int = 1, @QueryMap map: HashMap<String, Any>): Single<OrdersResponse>

    @GET("api/_/order/v2/list")
    fun searchOrders(@Query("page") page: Int = 1, @Query("search_term") query: String): Single<OrdersResponse>

    @GET("api/_/order/v2/get/{id}")
    fun getOrderInfo(@Path("id") id: Long): Single<OrderInfoResponse>

    @GET("/api/_/clients/v1/get_opinions/{id}")
    fun getOpinions(@Path("id") id: Long): Single<OpinionsResponse>

    /**
     * Adding an item decodes into AddItemToCartResponse, while changing the quantity and removing
     * an item decode into ItemOrderResponse.
     */
    @POST("/api/_/order/v2/add_item_to_cart")
    fun addItemToCart(@Body obj: Any): Single<AddItemToCartResponse>


    @POST("/api/_/order/v2/change_item_quantity")
    fun setChangeItemQuantity(@Body obj: ItemOrderRequest): Single<ItemOrderResponse>

    @POST("/api/_/order/v2/delete_item_from_cart")
    fun removeItem(@Body obj: Any): Single<ItemOrderResponse>

    @POST("/api/_/order/v2/save_order")
    fun saveOrder(@Body obj: Any): Single<SaveOrderResponse>

    /**
     * Uses the v1 path but decodes into DeliveryInfoResponse, the same type the v2 getDeliveryInfo
     * returns.
     */
    @POST("/api/_/order/v1/set_delivery_info")
    fun setDeliveryInfo(@Body obj: Any): Single<DeliveryInfoResponse>

    /**
     * setPaymentOption and setClient both decode into OrderInfoResponse, the same model
     * getOrderInfo returns.
     */
    @POST("/api/_/order/v1/set_payment_option")
    fun setPaymentOption(@Body obj: SetOptionsModel): Single<OrderInfoResponse>

    @POST("/api/_/order/v2/set_discount")
    fun setDiscount(@Body obj: SetDiscountRequest): Single<SetDiscountResponse>

    @POST("/api/_/order/v2/set_order_client")
    fun setClient(@Body obj: SetClientOrderModel): Single<OrderInfoResponse>

    @GET("/api/_/account/v1/delivery_regions")
    fun getDeliveryRegions(): Single<DeliveryRegionsModel>

    @POST("/api/_/order/v2/change_status")
    fun setStatusOrder(@Body obj: Any): Single<GetOrderStatusModel>

    @GET("api/_/order/v2/get_cancellation_reasons")
    fun getCancellationReasons(): Single<ArrayList<CancellationReasonModel>>

    @POST("/api/_/clients/v1/create_opinion")
    fun sendOpinion(@Body obj: SendOpinionRequest): Single<EditClientResponse>

    @Multipart
    @POST("/api/_/clients/v1/import_list")
    fun uploadNewContacts(@Part body: MultipartBody.Part): Single<ImportNewContactsResponse>

    /**
     * Each list element becomes one part, in list order. An empty list makes OkHttp's multipart
     * builder throw IllegalStateException, because a multipart body needs at least one part.
     */
    @Multipart
    @POST("/api/_/product/v1/upload_image")
    fun upload(@Part files: List<MultipartBody.Part>): Single<ArrayList<ImageModel>>

    /**
     * Decoding into Any leaves the resulting Kotlin type to the configured converter.
     */
    @POST("/api/_/account/v2/pushok")
    fun setPushok(@Body obj: Any): Observable<Any>

    @GET("/api/_/product_adv/v2/tariff_packages")
    fun getTariffPackages(): Single<TariffPackagesResponse>

    @GET("/api/_/product_adv/v2/get_quarodex_balances")
    fun getQuarodexBalances(): Single<BalancesQuarodexResponse>

    /**
     * Shares the tariff_packages path with getTariffPackages, but adds a query map and decodes
     * into QuaroDexOffersModel.
     */
    @GET("/api/_/product_adv/v2/tariff_packages")
    fun getTariffQuarodex(@QueryMap options: Map<String, Any>): Single<QuaroDexOffersModel>


    /**
     * Neither agreement call takes a body, so each sends an empty POST; the Single<Any> reply type
     * is left to the converter.
     */
    @POST("/api/_/account/v1/credit_limit_agreement")
    fun setCreditLimitAgreement(): Single<Any>

    @POST("/api/_/account/v1/deposit_catalog_products_agreement")
    fun setDepositCatalogProductAgreement(): Single<Any>

    @GET("/api/_/account/v5/get_power_prefix")
    fun getPowerPrefix(): Single<PowerPrefixResponse>

    @POST("/api/_/account/v3/forgot_password_request")
    fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Single<BasePasswordResponse>

    /**
     * Still callable, but Kotlin callers get a deprecation warning. It returns
     * BasePasswordResponse, like forgotPassword.
     */
    @Deprecated("delete later")
    @POST("/api/_/account/v3/resend_sms_code")
    fun resendSmsCode(@Body resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse>

    /**
     * The v3 verification and password-change calls take the plain request models, while their v5
     * counterparts below take the POW request models. All four decode into
     * PasswordVerificationResponse.
     */
    @POST("/api/_/account/v3/sms_token_verification")
    fun smsTokenVerification(@Body smsTokenVerificationRequest: SmsTokenVerificationRequest): Single<PasswordVerificationResponse>

    @POST("/api/_/account/v3/change_password_by_auth_code")
    fun setPasswordByCode(@Body setPasswordByCodeRequest: SetPasswordByCodeRequest): Single<PasswordVerificationResponse>

    @POST("/api/_/account/v5/sms_token_verification")
    fun smsTokenVerificationV5(@Body smsTokenVerificationRequest: SmsTokenVerificationPOWRequest): Single<PasswordVerificationResponse>

    @POST("/api/_/account/v5/change_password_by_auth_code")
    fun setPasswordByCodeV5(@Body setPasswordByCodeRequest: SetPasswordByCodePOWRequest): Single<PasswordVerificationResponse>


}
