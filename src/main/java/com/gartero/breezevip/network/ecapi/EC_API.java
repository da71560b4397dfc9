/*
 * Sends EC requests through a lazily created, process-wide singleton that owns one Retrofit-built
 * ECQuery proxy. Every public method sets the access token and device id, read from shared
 * preferences, on the caller's request body and hands it to the matching ECQuery call. It then
 * runs the resulting Observable through setupObservable and subscribes the given RxObserver.
 * Network I/O therefore happens on RxJava's io scheduler, and the observer's result callbacks
 * arrive on the Android main thread. The methods return nothing, so results and failures reach the
 * caller only through the observer.
 */
package com.gartero.breezevip.network.ecapi;

import com.gartero.breezevip.BreezeVIP;
import com.gartero.breezevip.network.ApiConstant;
import com.gartero.breezevip.network.BreezeRetrofit;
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
import com.gartero.breezevip.network.rxjava.RxObserver;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class EC_API {

    /**
     * volatile makes the reference written inside the synchronized block visible to threads
     * reading it in the unlocked first check, so no thread sees a partly built instance.
     */
    private static volatile EC_API instance;

    /**
     * Built once per EC_API instance during construction, from the BreezeRetrofit builder given
     * ApiConstant.EC.DOMAIN. Gson turns request bodies into JSON and responses back into objects.
     * The RxJava2 call adapter is what lets ECQuery methods return Observable; without it Retrofit
     * could not produce those return types. With create(), each call runs synchronously on the
     * subscribing thread, which setupObservable moves to io. A non-2xx HTTP status reaches onError
     * as an HttpException.
     */
    private final ECQuery ecQuery = BreezeRetrofit.INSTANCE
            .createBuilderWithHeaders(ApiConstant.EC.DOMAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ECQuery.class);

    public static EC_API getInstance() {
        // The first null check skips the lock once the instance exists, so later calls cost only a
        // volatile read.
        if (instance == null) {
            synchronized (EC_API.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building an EC_API with its own Retrofit proxy.
                if (instance == null) {
                    instance = new EC_API();
                }
            }
        }
        return instance;
    }

    // Check QR Code
    public void checkQrCode(CheckQrCodeRequestBody requestBody, RxObserver<CheckQrCodeResponse> subscriber) {

        // The chained setters' result is what ecQuery receives, so setAccessToken and setDeviceId
        // must return the request body itself. Both values are read from SharedPreferenceUtil at
        // each call, so a token stored later is picked up by the next request.
        setupObservable(ecQuery.checkQrCode(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Check out
    public void checkOut(CheckOutRequestBody requestBody, RxObserver<CheckOutResponse> subscriber) {

        // subscribe() is what starts the POST, because the Observable is cold and sends nothing
        // until then.
        setupObservable(ecQuery.checkOut(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get banner
    public void getBanner(GetBannerRequestBody requestBody, RxObserver<GetBannerResponse> subscriber) {

        // The Context comes from BreezeVIP.getContext() on every call, so callers pass no Context
        // of their own.
        setupObservable(ecQuery.getBanner(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC transaction
    public void getECTransaction(GetECTransactionRequestBody requestBody, RxObserver<GetECTransactionResponse> subscriber) {

        // Both preference reads happen on the calling thread, before the Observable exists, so
        // setupObservable does not move them to io.
        setupObservable(ecQuery.getECTransaction(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC transaction detail
    public void getECTransactionDetail(GetECTransactionDetailRequestBody requestBody, RxObserver<GetECTransactionDetailResponse> subscriber) {

        setupObservable(ecQuery.getECTransactionDetail(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC recommend
    public void getECRecommend(GetECRecommendRequestBody requestBody, RxObserver<GetECRecommendResponse> subscriber) {

        setupObservable(ecQuery.getECRecommend(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC catalog
    public void getECCatalog(GetECCatalogRequestBody requestBody, RxObserver<GetECCatalogResponse> subscriber) {

        setupObservable(ecQuery.getECCatalog(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC product info
    public void getECProductInfo(GetECProductInfoRequestBody requestBody, RxObserver<GetECProductInfoResponse> subscriber) {

        setupObservable(ecQuery.getECProductInfo(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC related recommend
    public void getECRelatedRecommend(GetECRelatedRecommendRequestBody requestBody, RxObserver<GetECRecommendResponse> subscriber) {

        // Shares GetECRecommendResponse with getECRecommend, so one RxObserver type fits both
        // calls.
        setupObservable(ecQuery.getECRelatedRecommend(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC product type
    public void getECProductType(GetECProductTypeRequestBody requestBody, RxObserver<GetECProductTypeResponse> subscriber) {

        setupObservable(ecQuery.getECProductType(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC coupon list
    public void getECCouponList(GetECCouponListRequestBody requestBody, RxObserver<GetECCouponListResponse> subscriber) {

        setupObservable(ecQuery.getECCouponList(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC Donate invoice
    public void getECDonateInvoice(GetECDonateInvoiceRequestBody requestBody, RxObserver<GetECDonateInvoiceResponse> subscriber) {

        setupObservable(ecQuery.getECDonateInvoice(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC Member invoice
    public void getECMemberInvoice(GetECMemberInvoiceRequestBody requestBody, RxObserver<GetECMemberInvoiceResponse> subscriber) {

        setupObservable(ecQuery.getECMemberInvoice(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC coupon detail
    public void getECCouponDetail(GetECCouponDetailRequestBody requestBody, RxObserver<GetECCouponDetailResponse> subscriber) {

        setupObservable(ecQuery.getECCouponDetail(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC coupon QR code
    public void getECCouponQRCode(GetECCouponQRCodeRequestBody requestBody, RxObserver<GetECCouponQRCodeResponse> subscriber) {

        setupObservable(ecQuery.getECCouponQRCode(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC order list
    public void getECOrderList(GetECOrderListRequestBody requestBody, RxObserver<GetECOrderListResponse> subscriber) {

        // subscribe returns nothing here, so an in-flight request can only be cancelled through
        // the Disposable the observer receives in onSubscribe.
        setupObservable(ecQuery.getECOrderList(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC order detail
    public void getECOrderDetail(GetECOrderDetailRequestBody requestBody, RxObserver<GetECOrderDetailResponse> subscriber) {

        setupObservable(ecQuery.getECOrderDetail(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get EC refund reason
    public void getRefundReason(GetRefundReasonRequestBody requestBody, RxObserver<GetRefundReasonResponse> subscriber) {

        setupObservable(ecQuery.getRefundReason(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // EC refund request
    public void refund(RefundRequestBody requestBody, RxObserver<RefundResponse> subscriber) {

        // No retry operator is applied, so a failed refund POST reaches onError once and is not
        // resent.
        setupObservable(ecQuery.refund(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get merchant id
    public void getMerchantId(GetMerchantIdRequestBody requestBody, RxObserver<GetMerchantIdResponse> subscriber) {

        setupObservable(ecQuery.getMerchantId(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get common receive
    public void getCommonReceive(GetCommonReceiveRequestBody requestBody, RxObserver<GetCommonReceiveResponse> subscriber) {

        setupObservable(ecQuery.getCommonReceive(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    // Get member coupon list
    public void getMemberCoupon(GetMemberCouponRequestBody requestBody, RxObserver<GetMemberCouponResponse> subscriber) {

        setupObservable(ecQuery.getMemberCoupon(requestBody
                .setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))
                .setDeviceId(SharedPreferenceUtil.getDeviceID(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    /**
     * Generic so one helper serves every response type. The wildcard accepts ecQuery's Observable
     * of a concrete response, and a matching RxObserver can subscribe to the result without casts.
     */
    private <T> Observable<? extends T> setupObservable(Observable<? extends T> observable) {
        // subscribeOn moves the HTTP call onto the io pool, and unsubscribeOn runs disposal there
        // instead of on the caller's thread. observeOn delivers onNext, onError and onComplete on
        // the Android main thread, so the observer may touch views. onSubscribe still runs on
        // whichever thread calls subscribe. Any operator added after observeOn would also run on
        // the main thread.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
