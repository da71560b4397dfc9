/*
 * Declares the Retrofit endpoints for the member and e-wallet API. Each method posts its request
 * body as JSON and returns an RxJava Observable of the typed response. The method names match
 * those MemberApiManager calls on Member_API. The v2 paths cover passcode and transaction work,
 * while the unversioned paths cover invoice setup, user data, verification and terms.
 */
package com.gartero.breezevip.network.memberapi;

import com.gartero.breezevip.network.request.ActiveAccountRequestBody;
import com.gartero.breezevip.network.request.CheckTransactionRequestBody;
import com.gartero.breezevip.network.request.ForgetPassCodeRequestBody;
import com.gartero.breezevip.network.request.GetTransactionDetailRequestBody;
import com.gartero.breezevip.network.request.GetTransactionRequestBody;
import com.gartero.breezevip.network.request.GetUserDataRequestBody;
import com.gartero.breezevip.network.request.GetUserTermsRequestBody;
import com.gartero.breezevip.network.request.ResendVerifyCodedRequestBody;
import com.gartero.breezevip.network.request.ResetPassCodeRequestBody;
import com.gartero.breezevip.network.request.SetInvoiceRequestBody;
import com.gartero.breezevip.network.request.SetPassCodeRequestBody;
import com.gartero.breezevip.network.request.VerifyPassCodeRequestBody;
import com.gartero.breezevip.network.response.ActiveAccountResponse;
import com.gartero.breezevip.network.response.CheckTransactionResponse;
import com.gartero.breezevip.network.response.ForgetPassCodeResponse;
import com.gartero.breezevip.network.response.GetTransactionDetailResponse;
import com.gartero.breezevip.network.response.GetTransactionResponse;
import com.gartero.breezevip.network.response.GetUserDataResponse;
import com.gartero.breezevip.network.response.GetUserTermsResponse;
import com.gartero.breezevip.network.response.ResendVerifyCodeResponse;
import com.gartero.breezevip.network.response.ResetPassCodeResponse;
import com.gartero.breezevip.network.response.SetInvoiceResponse;
import com.gartero.breezevip.network.response.SetPassCodeResponse;
import com.gartero.breezevip.network.response.VerifyPassCodeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and ignores any path
 * segment in the configured base URL.
 */
public interface MemberQuery {

    /**
     * The v2 e-wallet group, whose calls in MemberApiManager include an e-wallet token in the
     * body.
     */
    @POST("/api/app/v2/VerifyUserEWalletPasscode")
    Observable<VerifyPassCodeResponse> verifyPassCode(@Body VerifyPassCodeRequestBody request);

    @POST("/api/app/v2/CheckTransactionSuccess")
    Observable<CheckTransactionResponse> checkTransactionSuccess(@Body CheckTransactionRequestBody request);

    @POST("/api/app/v2/SetUserEWalletPasscode")
    Observable<SetPassCodeResponse> setPassCode(@Body SetPassCodeRequestBody request);

    @POST("/api/app/v2/GetUserEWalletTransaction")
    Observable<GetTransactionResponse> getTransaction(@Body GetTransactionRequestBody request);

    @POST("/api/app/v2/GetDetailEWalletTransaction")
    Observable<GetTransactionDetailResponse> getTransactionDetail(@Body GetTransactionDetailRequestBody request);

    /**
     * Used both for "forget" and "resend" requests; the server tells them apart by a command field
     * in the body.
     */
    @POST("/api/app/v2/EwalletForgetPassword")
    Observable<ForgetPassCodeResponse> forgetPassCode(@Body ForgetPassCodeRequestBody request);

    @POST("/api/app/v2/EwalletResetPasscode")
    Observable<ResetPassCodeResponse> resetPassCode(@Body ResetPassCodeRequestBody request);

    /**
     * The unversioned group; these bodies carry certificate keys rather than an e-wallet token.
     */
    @POST("/api/app/InvBarcodeSetup")
    Observable<SetInvoiceResponse> setInvoice(@Body SetInvoiceRequestBody request);

    @POST("/api/app/GetUserData")
    Observable<GetUserDataResponse> getUserData(@Body GetUserDataRequestBody request);

    /**
     * Only phone-based verification resends come here; the email-based resend goes to
     * EwalletForgetPassword instead.
     */
    @POST("/api/app/ResendVerifyCode")
    Observable<ResendVerifyCodeResponse> resendVerifyCode(@Body ResendVerifyCodedRequestBody request);

    @POST("/api/app/ActiveAccount")
    Observable<ActiveAccountResponse> activeAccount(@Body ActiveAccountRequestBody request);

    @POST("/api/app/UserTerms")
    Observable<GetUserTermsResponse> getUserTerms(@Body GetUserTermsRequestBody request);
}
