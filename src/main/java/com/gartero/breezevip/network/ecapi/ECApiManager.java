/*
 * Sends the app's EC server requests and hands each outcome to a caller-supplied
 * ECManagerListener. Every request method except getCommonReceive first derives certificate2 from
 * its endpoint's ECApiType value and member_id via APIUtil, then builds a request body and sends
 * it through the EC_API singleton, wrapped in an RxObserver around an anonymous RequestListener. A
 * response whose non-empty code AuthManager classifies as an auth error is not passed on. Instead
 * AuthManager.checkToken runs, and on success the same public method is called again with the same
 * arguments; on failure the listener gets onError(true, "Token Fail"). Callers reach the class
 * through getInstance, and the class holds no other state.
 */
package com.gartero.breezevip.network.ecapi;

import android.text.TextUtils;

import com.gartero.breezevip.model.BannerType;
import com.gartero.breezevip.model.CouponType;
import com.gartero.breezevip.model.InvoiceInfo;
import com.gartero.breezevip.model.InvoiceType;
import com.gartero.breezevip.model.PayData;
import com.gartero.breezevip.model.ReceiveInfo;
import com.gartero.breezevip.model.RefundReason;
import com.gartero.breezevip.network.auth.AuthManager;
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
import com.gartero.breezevip.network.rxjava.RequestListener;
import com.gartero.breezevip.network.rxjava.RxObserver;
import com.gartero.breezevip.util.APIUtil;

import java.util.List;

/**
 * Holds no per-request state, so concurrent calls share nothing but the singleton reference. Each
 * request's arguments live only in the final parameters that its anonymous callbacks capture.
 */
public class ECApiManager {

    /**
     * Filled on the first getInstance call and never reset, so every later call returns the same
     * object.
     */
    private static ECApiManager instance = null;
    private static final String TAG = ECApiManager.class.getSimpleName();

    /**
     * Lazily creates the shared instance. Because the class keeps no fields besides this
     * reference, callers can hold the returned object or call getInstance each time with the same
     * effect.
     */
    public static ECApiManager getInstance() {
        // Construction happens only while the field is still null. Every call after the first
        // skips straight to the return.
        if (instance == null) {
            instance = new ECApiManager();
        }
        return instance;
    }

    /**
     * 查訂單
     *
     * @param qrcode
     * @param member_id
     * @param listener
     */
    public void checkQrCode(final String qrcode,
                            final String member_id,
                            final ECManagerListener listener) {
        // The certificate is computed from both the endpoint constant and member_id, so the same
        // member gets a separately computed key for each endpoint. A retry re-enters this method
        // from the top, so a new certificate is computed after the token check rather than reusing
        // this one.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.CHECK_QR_CODE.getValue(), member_id);
        // The certificate must exist before the body is built because it is a constructor
        // argument. qrcode and member_id go in unchanged, and no null or empty check happens here.
        CheckQrCodeRequestBody requestBody = new CheckQrCodeRequestBody(qrcode, member_id, certificate2);
        // EC_API performs the network call. RxObserver adapts its result to the three
        // RequestListener callbacks below, which are the only route by which this request reaches
        // the caller's listener.
        EC_API.getInstance().checkQrCode(requestBody, new RxObserver<>(new RequestListener<CheckQrCodeResponse>() {
            @Override
            public void onRequestSuccess(final CheckQrCodeResponse response) {
                // TextUtils.isEmpty is true for both null and "", and the && short-circuits. A
                // response with no code therefore skips the auth check entirely and is delivered
                // to onSuccess, and isAuthError is only ever asked about non-empty codes.
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    // The offending code is passed to checkToken, and the method returns right
                    // after, so what the caller sees next depends entirely on which TokenCallback
                    // method fires.
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Calls this method again with the captured arguments. That builds a
                            // new certificate, a new body and a new observer around the same
                            // listener, so the retried response reaches the caller and passes
                            // through this same auth check again.
                            checkQrCode(qrcode, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            // The caller cannot tell this failure apart from a server message by
                            // its flag, because true is passed in the same slot that
                            // onRequestFailure fills from show_api_message. Only the fixed text
                            // "Token Fail" identifies it.
                            listener.onError(true, "Token Fail");
                        }
                    });
                    // Without this return, the auth-error response would also fall through to
                    // listener.onSuccess, and the caller would receive both the rejected response
                    // and, later, the retried one.
                    return;
                }
                // Only auth-error codes are intercepted. Any other code, including a non-empty one
                // that signals a business error, is delivered here, so the listener must inspect
                // the response itself.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                // Request failures pass straight through with both values intact. No token
                // handling happens on this path, so auth trouble is detected only through a
                // response code.
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                // Relays the observer's completion callback to the caller's listener without any
                // condition.
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 確認出貨
     * @param merchant_id   商店ID
     * @param terminal_id   設備ID
     * @param amt    消費總額
     * @param member_id    會員ID
     * @param user_id
     * @param pay_load
     * @param invoice_type    發票類別
     * @param invoice_info    電子發票
     * @param pay_arr    付款方式陣列
     * @param ship_info
     * @param type
     * @param order_seq
     * @param prev_order
     * @param listener
     */
    public void checkOut(final String merchant_id,
                         final String terminal_id,
                         final int amt,
                         final String member_id,
                         final String user_id,
                         final String pay_load,
                         final InvoiceType invoice_type,
                         final InvoiceInfo invoice_info,
                         final List<PayData> pay_arr,
                         final ReceiveInfo ship_info,
                         final String type,
                         final String order_seq,
                         final String prev_order,
                         final ECManagerListener listener) {
        // Uses the CHECK_OUT constant with member_id. user_id plays no part in the certificate,
        // even though it is sent in the body.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.CHECK_OUT.getValue(), member_id);
        // The constructor's argument order differs from this method's signature. amt moves from
        // third place to after invoice_info, and certificate2 sits between ship_info and type.
        // Editing either list needs care because several neighbouring arguments are Strings, so a
        // swap would still compile.
        CheckOutRequestBody requestBody = new CheckOutRequestBody(
                merchant_id,
                terminal_id,
                member_id,
                user_id,
                pay_load,
                invoice_type,
                invoice_info,
                amt,
                pay_arr,
                ship_info,
                certificate2,
                type,
                order_seq,
                prev_order
        );
        // Same flow as checkQrCode, but the response type is CheckOutResponse, and it is delivered
        // to the listener through the same untyped onSuccess callback.
        EC_API.getInstance().checkOut(requestBody, new RxObserver<>(new RequestListener<CheckOutResponse>() {
            @Override
            public void onRequestSuccess(CheckOutResponse response) {
                // A checkout that comes back with an auth-error code is not reported as done. The
                // order is resent after a successful token check, with the same order_seq and
                // prev_order values.
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Passes all thirteen values in the method's own parameter order, not
                            // the body's order. The recursive call rebuilds the body, so the
                            // reordering in the constructor call above applies again.
                            checkOut(merchant_id,
                                    terminal_id,
                                    amt,
                                    member_id,
                                    user_id,
                                    pay_load,
                                    invoice_type,
                                    invoice_info,
                                    pay_arr,
                                    ship_info,
                                    type,
                                    order_seq,
                                    prev_order,
                                    listener);
                        }

                        @Override
                        public void onFail() {
                            // Once the token check fails, the checkout is not resent. The caller
                            // only receives the fixed "Token Fail" error, with the display flag
                            // set.
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Reached only when the code is empty or not an auth error. A failed payment
                // reported through a code still lands here.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                // Transport-level failures of the checkout are forwarded unchanged and never
                // retried here.
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                // Completion is forwarded exactly as in the other methods.
                listener.onRequestDone();
            }
        }));
    }

    /**
     *
     * 廣告banner取得
     *
     * @param bannerType
     * @param member_id
     * @param listener
     */
    public void getBanner(final BannerType bannerType,
                          final String member_id,
                          final ECManagerListener listener) {
        // The certificate uses the BANNER constant. getECRecommend takes the same BannerType
        // argument but uses the RECOMMEND constant.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.BANNER.getValue(), member_id);
        // The BannerType object is passed whole to the body. How it is serialised is decided by
        // GetBannerRequestBody, not here.
        GetBannerRequestBody requestBody = new GetBannerRequestBody(bannerType, member_id, certificate2);
        EC_API.getInstance().getBanner(requestBody, new RxObserver<>(new RequestListener<GetBannerResponse>() {
            @Override
            public void onRequestSuccess(final GetBannerResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // The retry reuses the captured bannerType, so the same banner
                            // category is requested again.
                            getBanner(bannerType, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // A successful banner response is handed over as a GetBannerResponse, with no
                // filtering or caching in this class.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                // Failure values pass through untouched.
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 業務交易紀錄
     *
     * @param member_id
     * @param days
     * @param listener
     */
    public void getECTransaction(final String member_id,
                                 final int days,
                                 final ECManagerListener listener) {
        // Computed with GET_TRANSACTION as the first argument, so it differs in input from the
        // certificates of the other endpoints for the same member.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.GET_TRANSACTION.getValue(), member_id);
        // days is a primitive int passed unchanged. Zero or a negative value is sent as is,
        // because no range check happens here.
        GetECTransactionRequestBody requestBody = new GetECTransactionRequestBody(member_id, days, certificate2);
        EC_API.getInstance().getECTransaction(requestBody, new RxObserver<>(new RequestListener<GetECTransactionResponse>() {
            @Override
            public void onRequestSuccess(final GetECTransactionResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // days is captured with the other arguments, so the retry asks for the
                            // same window rather than a default.
                            getECTransaction(member_id, days, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Non-auth responses, including one with an empty code, are delivered to the
                // listener.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 取得訂單明細
     *
     * @param member_id
     * @param trans_id
     * @param listener
     */
    public void getECTransactionDetail(final String member_id,
                                       final String trans_id,
                                       final ECManagerListener listener) {
        // Uses GET_TRANSACTION_DETAIL. Only member_id feeds the certificate, not trans_id.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.GET_TRANSACTION_DETAIL.getValue(), member_id);
        // trans_id is forwarded without validation, so a null or empty id still produces a
        // request.
        GetECTransactionDetailRequestBody requestBody = new GetECTransactionDetailRequestBody(member_id, trans_id, certificate2);
        EC_API.getInstance().getECTransactionDetail(requestBody, new RxObserver<>(new RequestListener<GetECTransactionDetailResponse>() {
            @Override
            public void onRequestSuccess(final GetECTransactionDetailResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the same trans_id after a successful token check.
                            getECTransactionDetail(member_id, trans_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECTransactionDetailResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 公用推薦位
     * @param bannerType
     * @param member_id
     * @param listener
     */
    public void getECRecommend(final BannerType bannerType,
                               final String member_id,
                               final int rec,
                               final ECManagerListener listener) {
        // The certificate uses the RECOMMEND constant, which separates it from the BANNER one even
        // when bannerType and member_id match.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.RECOMMEND.getValue(), member_id);
        // rec goes last, after certificate2. getECRelatedRecommend instead passes its rec second,
        // so the two constructors must not be treated as interchangeable.
        GetECRecommendRequestBody requestBody = new GetECRecommendRequestBody(bannerType, member_id, certificate2, rec);
        EC_API.getInstance().getECRecommend(requestBody, new RxObserver<>(new RequestListener<GetECRecommendResponse>() {
            @Override
            public void onRequestSuccess(final GetECRecommendResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // rec is part of the retried call, so the repeated request asks for
                            // the same value as the first.
                            getECRecommend(bannerType, member_id, rec, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Success is delivered through the same listener callback as every other endpoint.
                // The caller distinguishes responses by the type it expects.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 商品列表
     * @param cate_id
     * @param page
     * @param member_id
     * @param listener
     */
    public void getECCatalog(final String cate_id,
                             final int page,
                             final String member_id,
                             final ECManagerListener listener) {
        // Shares the CATALOG constant with the two-argument overload, so both forms compute their
        // certificate the same way.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.CATALOG.getValue(), member_id);
        // The literal 10 is fixed here, while only page varies between calls. Fetching three pages
        // means three calls with different page values and the same 10.
        GetECCatalogRequestBody requestBody = new GetECCatalogRequestBody(
                member_id,
                certificate2,
                cate_id,
                10,
                page
        );
        EC_API.getInstance().getECCatalog(requestBody, new RxObserver<>(new RequestListener<GetECCatalogResponse>() {
            @Override
            public void onRequestSuccess(final GetECCatalogResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // page is captured, so a retry re-requests the same page instead of
                            // advancing. A caller paging forward should wait for onSuccess before
                            // asking for the next page.
                            getECCatalog(cate_id, page, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // The page's response arrives as a GetECCatalogResponse, the same type as the
                // unpaged overload.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 所有商品列表
     * @param member_id
     * @param listener
     */
    public void getECCatalog(final String member_id,
                             final ECManagerListener listener) {
        // Same CATALOG certificate as the paged overload. Only the body differs.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.CATALOG.getValue(), member_id);
        // The two-argument constructor omits cate_id, the fixed 10 and page entirely.
        GetECCatalogRequestBody requestBody = new GetECCatalogRequestBody(member_id, certificate2);
        EC_API.getInstance().getECCatalog(requestBody, new RxObserver<>(new RequestListener<GetECCatalogResponse>() {
            @Override
            public void onRequestSuccess(final GetECCatalogResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Java resolves this two-argument call to this overload by arity, so a
                            // retry never switches to the paged form.
                            getECCatalog(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivers the full-catalog response to the listener.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 商品詳細資料
     * @param cate_id
     * @param pid
     * @param member_id
     * @param listener
     */
    public void getECProductInfo(final String cate_id,
                                 final String pid,
                                 final String member_id,
                                 final ECManagerListener listener) {
        // Uses PRODUCT_INFO. cate_id and pid do not enter the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.PRODUCT_INFO.getValue(), member_id);
        // The arguments are ordered cate_id, pid, member_id, certificate2. getECProductType uses
        // the same order with a different body class.
        GetECProductInfoRequestBody requestBody = new GetECProductInfoRequestBody(cate_id, pid, member_id, certificate2);
        EC_API.getInstance().getECProductInfo(requestBody, new RxObserver<>(new RequestListener<GetECProductInfoResponse>() {
            @Override
            public void onRequestSuccess(final GetECProductInfoResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the same product identifiers.
                            getECProductInfo(cate_id, pid, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Any non-auth response is passed on as a GetECProductInfoResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 瀏覽商品關聯推薦
     * @param cate_id
     * @param rec
     * @param member_id
     * @param listener
     */
    public void getECRelatedRecommend(final String cate_id,
                                      final int rec,
                                      final String member_id,
                                      final ECManagerListener listener) {
        // Uses RELATED_RECOMMEND, a constant distinct from the RECOMMEND one used by
        // getECRecommend.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.RELATED_RECOMMEND.getValue(), member_id);
        // Here rec is the second constructor argument, directly after cate_id.
        GetECRelatedRecommendRequestBody requestBody = new GetECRelatedRecommendRequestBody(cate_id, rec, member_id, certificate2);
        // The response type is GetECRecommendResponse, the same as getECRecommend, so one listener
        // parsing path can handle both endpoints.
        EC_API.getInstance().getECRelatedRecommend(requestBody, new RxObserver<>(new RequestListener<GetECRecommendResponse>() {
            @Override
            public void onRequestSuccess(final GetECRecommendResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retry keeps cate_id and rec, so the same related set is requested
                            // again.
                            getECRelatedRecommend(cate_id, rec, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Non-auth responses are delivered unchanged.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 商品可兌換次數
     * @param cate_id
     * @param pid
     * @param member_id
     * @param listener
     */
    public void getECProductType(final String cate_id,
                                 final String pid,
                                 final String member_id,
                                 final ECManagerListener listener) {
        // Uses PRODUCT_TYPE. The arguments mirror getECProductInfo, but the certificate input
        // differs by this constant.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.PRODUCT_TYPE.getValue(), member_id);
        // Same argument order as the product-info body, so swapping the two body classes would
        // compile and still hit the wrong endpoint.
        GetECProductTypeRequestBody requestBody = new GetECProductTypeRequestBody(cate_id, pid, member_id, certificate2);
        EC_API.getInstance().getECProductType(requestBody, new RxObserver<>(new RequestListener<GetECProductTypeResponse>() {
            @Override
            public void onRequestSuccess(final GetECProductTypeResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with identical cate_id, pid and member_id.
                            getECProductType(cate_id, pid, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECProductTypeResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 查詢會員商品兌換券
     * @param y_month
     * @param coupon_state
     * @param member_id
     * @param listener
     */
    public void getECCouponList(final String y_month,
                                final CouponType coupon_state,
                                final String member_id,
                                final ECManagerListener listener) {
        // Uses COUPON_LIST. Neither y_month nor coupon_state affects the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.COUPON_LIST.getValue(), member_id);
        // y_month is a String sent without format checks, and the CouponType enum object is passed
        // whole, so a null coupon_state reaches the body constructor.
        GetECCouponListRequestBody requestBody = new GetECCouponListRequestBody(y_month, coupon_state, member_id, certificate2);
        EC_API.getInstance().getECCouponList(requestBody, new RxObserver<>(new RequestListener<GetECCouponListResponse>() {
            @Override
            public void onRequestSuccess(final GetECCouponListResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // The retry keeps the same month and coupon state filter.
                            getECCouponList(y_month, coupon_state, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // The filtered list response is delivered to the listener.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 捐贈發票
     * @param member_id
     * @param listener
     */
    public void getECDonateInvoice(final String member_id,
                                   final ECManagerListener listener) {
        // Uses DONATE_INVOICE. member_id is the only caller input, and it drives both the
        // certificate and the body.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.DONATE_INVOICE.getValue(), member_id);
        // The body carries nothing but member_id and the certificate.
        GetECDonateInvoiceRequestBody requestBody = new GetECDonateInvoiceRequestBody(member_id, certificate2);
        EC_API.getInstance().getECDonateInvoice(requestBody, new RxObserver<>(new RequestListener<GetECDonateInvoiceResponse>() {
            @Override
            public void onRequestSuccess(final GetECDonateInvoiceResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with just member_id and the same listener.
                            getECDonateInvoice(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECDonateInvoiceResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 手機載具發票
     * @param member_id
     * @param listener
     */
    public void getECMemberInvoice(final String member_id,
                                   final ECManagerListener listener) {
        // Uses MEMBER_INVOICE and follows the same two-value shape as getECDonateInvoice, but with
        // a different constant and body class.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.MEMBER_INVOICE.getValue(), member_id);
        // As with the donate-invoice body, only member_id and the certificate are sent.
        GetECMemberInvoiceRequestBody requestBody = new GetECMemberInvoiceRequestBody(member_id, certificate2);
        EC_API.getInstance().getECMemberInvoice(requestBody, new RxObserver<>(new RequestListener<GetECMemberInvoiceResponse>() {
            @Override
            public void onRequestSuccess(final GetECMemberInvoiceResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the captured member_id.
                            getECMemberInvoice(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECMemberInvoiceResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 兌換券資訊
     * @param order_no
     * @param pid
     * @param member_id
     * @param listener
     */
    public void getECCouponDetail(final String order_no,
                                  final String pid,
                                  final String member_id,
                                  final ECManagerListener listener) {
        // Uses COUPON_DETAIL. order_no and pid are sent, but the certificate depends only on the
        // constant and member_id.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.COUPON_DETAIL.getValue(), member_id);
        // The order is order_no, pid, member_id, certificate2, matching the QR-code body below.
        GetECCouponDetailRequestBody requestBody = new GetECCouponDetailRequestBody(order_no, pid, member_id, certificate2);
        EC_API.getInstance().getECCouponDetail(requestBody, new RxObserver<>(new RequestListener<GetECCouponDetailResponse>() {
            @Override
            public void onRequestSuccess(final GetECCouponDetailResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries for the same order_no and pid pair.
                            getECCouponDetail(order_no, pid, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECCouponDetailResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 使用兌換券--秀出QrCode
     * @param order_no
     * @param pid
     * @param member_id
     * @param listener
     */
    public void getECCouponQRCode(final String order_no,
                                  final String pid,
                                  final String member_id,
                                  final ECManagerListener listener) {
        // Uses COUPON_QRCODE, which distinguishes it from getECCouponDetail even though both take
        // identical arguments.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.COUPON_QRCODE.getValue(), member_id);
        // Same argument order as the coupon-detail body, so the constant and the body class are
        // the only differences between the two requests.
        GetECCouponQRCodeRequestBody requestBody = new GetECCouponQRCodeRequestBody(order_no, pid, member_id, certificate2);
        EC_API.getInstance().getECCouponQRCode(requestBody, new RxObserver<>(new RequestListener<GetECCouponQRCodeResponse>() {
            @Override
            public void onRequestSuccess(final GetECCouponQRCodeResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // The retry requests the QR code for the same order_no and pid.
                            getECCouponQRCode(order_no, pid, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECCouponQRCodeResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 電商 - 訂單列表
     * @param days
     * @param pay_type
     * @param member_id
     * @param listener
     */
    public void getECOrderList(final Integer days,
                               final Integer pay_type,
                               final String member_id,
                               final ECManagerListener listener) {
        // Uses ORDER_LIST. days and pay_type do not affect the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.ORDER_LIST.getValue(), member_id);
        // days and pay_type are boxed Integers, so a null for either is passed through to the body
        // constructor instead of failing here.
        GetECOrderListRequestBody requestBody = new GetECOrderListRequestBody(days, pay_type, member_id, certificate2);
        EC_API.getInstance().getECOrderList(requestBody, new RxObserver<>(new RequestListener<GetECOrderListResponse>() {
            @Override
            public void onRequestSuccess(final GetECOrderListResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Captured Integer references are reused, so a null filter stays null
                            // on retry.
                            getECOrderList(days, pay_type, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECOrderListResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 訂單詳細資訊
     * @param order_no
     * @param member_id
     * @param listener
     */
    public void getECOrderDetail(final String order_no,
                                 final String member_id,
                                 final ECManagerListener listener) {
        // Uses ORDER_DETAIL, with order_no kept out of the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.ORDER_DETAIL.getValue(), member_id);
        // order_no is forwarded without checks.
        GetECOrderDetailRequestBody requestBody = new GetECOrderDetailRequestBody(order_no, member_id, certificate2);
        EC_API.getInstance().getECOrderDetail(requestBody, new RxObserver<>(new RequestListener<GetECOrderDetailResponse>() {
            @Override
            public void onRequestSuccess(final GetECOrderDetailResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries for the same order_no.
                            getECOrderDetail(order_no, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetECOrderDetailResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 退貨原因內容檔
     * @param member_id
     * @param listener
     */
    public void getRefundReason(final String member_id,
                                final ECManagerListener listener) {
        // Uses REFUND_REASON. Like the invoice queries, it needs only member_id.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.REFUND_REASON.getValue(), member_id);
        // The body holds only member_id and the certificate.
        GetRefundReasonRequestBody requestBody = new GetRefundReasonRequestBody(member_id, certificate2);
        EC_API.getInstance().getRefundReason(requestBody, new RxObserver<>(new RequestListener<GetRefundReasonResponse>() {
            @Override
            public void onRequestSuccess(final GetRefundReasonResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the captured member_id.
                            getRefundReason(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetRefundReasonResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 會員申請退貨
     * @param order_no
     * @param reason
     * @param memo
     * @param member_id
     * @param listener
     */
    public void refund(final String order_no,
                       final RefundReason reason,
                       final String memo,
                       final String member_id,
                       final ECManagerListener listener) {
        // Uses REFUND. order_no, reason and memo are not part of the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.REFUND.getValue(), member_id);
        // reason is dereferenced here through getCode(). A null reason therefore throws a
        // NullPointerException before any request is sent, and only the code, not the RefundReason
        // object, goes into the body.
        RefundRequestBody requestBody = new RefundRequestBody(order_no, reason.getCode(), memo, member_id, certificate2);
        EC_API.getInstance().refund(requestBody, new RxObserver<>(new RequestListener<RefundResponse>() {
            @Override
            public void onRequestSuccess(final RefundResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // The retry passes the RefundReason object itself, so getCode() is
                            // called again when the body is rebuilt.
                            refund(order_no, reason, memo, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // A refund response with a non-auth code, including a refusal, is delivered here
                // for the listener to interpret.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 綠界交易取得MerchantId
     * @param pid
     * @param member_id
     * @param listener
     */
    public void getMerchantId(final String pid,
                              final String member_id,
                              final ECManagerListener listener) {
        // Uses GET_MERCHANT_ID. pid is sent but does not enter the certificate.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.GET_MERCHANT_ID.getValue(), member_id);
        // The arguments are ordered pid, member_id, certificate2.
        GetMerchantIdRequestBody requestBody = new GetMerchantIdRequestBody(pid, member_id, certificate2);
        EC_API.getInstance().getMerchantId(requestBody, new RxObserver<>(new RequestListener<GetMerchantIdResponse>() {
            @Override
            public void onRequestSuccess(final GetMerchantIdResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the same pid and member_id.
                            getMerchantId(pid, member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetMerchantIdResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 常用收件人
     * @param member_id
     * @param listener
     */
    public void getCommonReceive(final String member_id,
                                 final ECManagerListener listener) {
        // Unlike every other request method here, this one computes no certificate2. The body is
        // built from member_id alone, yet the auth-error retry below still applies.
        GetCommonReceiveRequestBody requestBody = new GetCommonReceiveRequestBody(member_id);
        EC_API.getInstance().getCommonReceive(requestBody, new RxObserver<>(new RequestListener<GetCommonReceiveResponse>() {
            @Override
            public void onRequestSuccess(final GetCommonReceiveResponse response) {
                // The token check runs even without a certificate, so an auth-error code on this
                // endpoint triggers checkToken the same way.
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // The retry again sends only member_id.
                            getCommonReceive(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetCommonReceiveResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                listener.onRequestDone();
            }
        }));
    }

    /**
     * 查詢會員現有優惠券
     * @param member_id
     * @param listener
     */
    public void getMemberCoupon(final String member_id,
                                 final ECManagerListener listener) {
        // Uses GET_MEMBER_COUPON together with member_id, as in the other certificate-bearing
        // requests.
        String certificate2 = APIUtil.genCertificate2Key(ECApiType.GET_MEMBER_COUPON.getValue(), member_id);
        // Only member_id and the certificate are sent.
        GetMemberCouponRequestBody requestBody = new GetMemberCouponRequestBody(member_id, certificate2);
        EC_API.getInstance().getMemberCoupon(requestBody, new RxObserver<>(new RequestListener<GetMemberCouponResponse>() {
            @Override
            public void onRequestSuccess(final GetMemberCouponResponse response) {
                if (!TextUtils.isEmpty(response.getCode()) && AuthManager.isAuthError(response.getCode())) {
                    AuthManager.getInstance().checkToken(response.getCode(), new AuthManager.TokenCallback() {
                        @Override
                        public void onSuccess() {
                            // Retries with the captured member_id and the same listener.
                            getMemberCoupon(member_id, listener);
                        }

                        @Override
                        public void onFail() {
                            listener.onError(true, "Token Fail");
                        }
                    });
                    return;
                }
                // Delivered as a GetMemberCouponResponse.
                listener.onSuccess(response);
            }

            @Override
            public void onRequestFailure(boolean show_api_message, String return_msg) {
                listener.onError(show_api_message, return_msg);
            }

            @Override
            public void onRequestDone() {
                // Completion reaches the listener through the same forwarding as in every other
                // method in this class.
                listener.onRequestDone();
            }
        }));
    }
}
