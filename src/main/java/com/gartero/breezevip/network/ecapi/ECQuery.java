/*
 * Declares the EC server's HTTP endpoints for Retrofit, which builds the implementation at runtime
 * from these annotations. Every method POSTs one request body object to a fixed path under
 * /api/ec/, using the converter the Retrofit instance was built with. It returns an RxJava 2
 * Observable that emits the parsed response type. Because each path starts with a slash, Retrofit
 * resolves it against the host of the base URL and drops any path that base URL carries. The
 * returned Observables are cold, so nothing is sent until one is subscribed.
 */
package com.gartero.breezevip.network.ecapi;

import com.gartero.breezevip.network.request.CheckOutRequestBody;
import com.gartero.breezevip.network.request.CheckQrCodeRequestBody;
import com.gartero.breezevip.network.request.GetBannerRequestBody;
import com.gartero.breezevip.network.request.GetCommonReceiveRequestBody;
import com.gartero.breezevip.network.request.GetECCatalogRequestBody;
import com.gartero.breezevip.network.request.GetECCouponDetailRequestBody;
import com.gartero.breezevip.network.request.GetECCouponListRequestBody;
import com.gartero.breezevip.network.request.GetECCouponQRCodeRequestBody;
import com.gartero.breezevip.network.request.GetECDonateInvoiceRequestBody;
import com.gartero.breezevip.network.request.GetECMemberInvoiceRequestBody;
import com.gartero.breezevip.network.request.GetECOrderDetailRequestBody;
import com.gartero.breezevip.network.request.GetECOrderListRequestBody;
import com.gartero.breezevip.network.request.GetECProductInfoRequestBody;
import com.gartero.breezevip.network.request.GetECProductTypeRequestBody;
import com.gartero.breezevip.network.request.GetECRecommendRequestBody;
import com.gartero.breezevip.network.request.GetECRelatedRecommendRequestBody;
import com.gartero.breezevip.network.request.GetECTransactionDetailRequestBody;
import com.gartero.breezevip.network.request.GetECTransactionRequestBody;
import com.gartero.breezevip.network.request.GetMemberCouponRequestBody;
import com.gartero.breezevip.network.request.GetMerchantIdRequestBody;
import com.gartero.breezevip.network.request.GetRefundReasonRequestBody;
import com.gartero.breezevip.network.request.RefundRequestBody;
import com.gartero.breezevip.network.response.CheckOutResponse;
import com.gartero.breezevip.network.response.CheckQrCodeResponse;
import com.gartero.breezevip.network.response.GetBannerResponse;
import com.gartero.breezevip.network.response.GetCommonReceiveResponse;
import com.gartero.breezevip.network.response.GetECCatalogResponse;
import com.gartero.breezevip.network.response.GetECCouponDetailResponse;
import com.gartero.breezevip.network.response.GetECCouponListResponse;
import com.gartero.breezevip.network.response.GetECCouponQRCodeResponse;
import com.gartero.breezevip.network.response.GetECDonateInvoiceResponse;
import com.gartero.breezevip.network.response.GetECMemberInvoiceResponse;
import com.gartero.breezevip.network.response.GetECOrderDetailResponse;
import com.gartero.breezevip.network.response.GetECOrderListResponse;
import com.gartero.breezevip.network.response.GetECProductInfoResponse;
import com.gartero.breezevip.network.response.GetECProductTypeResponse;
import com.gartero.breezevip.network.response.GetECRecommendResponse;
import com.gartero.breezevip.network.response.GetECTransactionDetailResponse;
import com.gartero.breezevip.network.response.GetECTransactionResponse;
import com.gartero.breezevip.network.response.GetMemberCouponResponse;
import com.gartero.breezevip.network.response.GetMerchantIdResponse;
import com.gartero.breezevip.network.response.GetRefundReasonResponse;
import com.gartero.breezevip.network.response.RefundResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getECRecommend and getECRelatedRecommend both emit GetECRecommendResponse, so those two routes
 * share one response shape, while every other method has its own response type. A new endpoint
 * needs an annotated method here. EC_API sets the access token and device id on the body before
 * calling these methods, so the endpoint also needs a wrapper there to get those fields filled in.
 */
public interface ECQuery {

    // Banner
    @POST("/api/ec/banner")
    Observable<GetBannerResponse> getBanner(@Body GetBannerRequestBody requestBody);

    // Check QR Code
    @POST("/api/ec/check_qrcode")
    Observable<CheckQrCodeResponse> checkQrCode(@Body CheckQrCodeRequestBody requestBody);

    // Check out
    @POST("/api/ec/checkout")
    Observable<CheckOutResponse> checkOut(@Body CheckOutRequestBody requestBody);

    // Get transaction
    @POST("/api/ec/GetUserEWalletTransaction")
    Observable<GetECTransactionResponse> getECTransaction(@Body GetECTransactionRequestBody requestBody);

    // Get transaction detail
    @POST("/api/ec/GetDetailEWalletTransaction")
    Observable<GetECTransactionDetailResponse> getECTransactionDetail(@Body GetECTransactionDetailRequestBody requestBody);

    // Get EC recommend
    @POST("/api/ec/recommend")
    Observable<GetECRecommendResponse> getECRecommend(@Body GetECRecommendRequestBody requestBody);

    // Get EC catalog
    @POST("/api/ec/catalog")
    Observable<GetECCatalogResponse> getECCatalog(@Body GetECCatalogRequestBody requestBody);

    // Get EC product info
    @POST("/api/ec/product_info")
    Observable<GetECProductInfoResponse> getECProductInfo(@Body GetECProductInfoRequestBody requestBody);

    // Get EC Related recommend
    @POST("/api/ec/related_recommend")
    Observable<GetECRecommendResponse> getECRelatedRecommend(@Body GetECRelatedRecommendRequestBody requestBody);

    // Get EC product type
    @POST("/api/ec/product_type")
    Observable<GetECProductTypeResponse> getECProductType(@Body GetECProductTypeRequestBody requestBody);

    // Get EC donate invoice
    @POST("/api/ec/donate_invoice")
    Observable<GetECDonateInvoiceResponse> getECDonateInvoice(@Body GetECDonateInvoiceRequestBody requestBody);

    // Get EC member invoice
    @POST("/api/ec/member_invoice")
    Observable<GetECMemberInvoiceResponse> getECMemberInvoice(@Body GetECMemberInvoiceRequestBody requestBody);

    // Get EC coupon list
    @POST("/api/ec/coupon_list")
    Observable<GetECCouponListResponse> getECCouponList(@Body GetECCouponListRequestBody requestBody);

    // Get EC coupon detail
    @POST("/api/ec/coupon_detail")
    Observable<GetECCouponDetailResponse> getECCouponDetail(@Body GetECCouponDetailRequestBody requestBody);

    // Get EC coupon QR Code
    @POST("/api/ec/coupon_qrcode")
    Observable<GetECCouponQRCodeResponse> getECCouponQRCode(@Body GetECCouponQRCodeRequestBody requestBody);

    // Get EC order list
    @POST("/api/ec/order_list")
    Observable<GetECOrderListResponse> getECOrderList(@Body GetECOrderListRequestBody requestBody);

    // Get EC order detail
    @POST("/api/ec/order_detail")
    Observable<GetECOrderDetailResponse> getECOrderDetail(@Body GetECOrderDetailRequestBody requestBody);

    // Get EC refund reason
    @POST("/api/ec/refund_reason")
    Observable<GetRefundReasonResponse> getRefundReason(@Body GetRefundReasonRequestBody requestBody);

    // EC refund request
    @POST("/api/ec/refund")
    Observable<RefundResponse> refund(@Body RefundRequestBody requestBody);

    // Get merchant id
    @POST("/api/ec/getMerchantId")
    Observable<GetMerchantIdResponse> getMerchantId(@Body GetMerchantIdRequestBody requestBody);

    // Get common receive
    @POST("/api/ec/commonReceive")
    Observable<GetCommonReceiveResponse> getCommonReceive(@Body GetCommonReceiveRequestBody requestBody);

    // Get member coupon list
    @POST("/api/ec/member_coupon")
    Observable<GetMemberCouponResponse> getMemberCoupon(@Body GetMemberCouponRequestBody requestBody);
}
