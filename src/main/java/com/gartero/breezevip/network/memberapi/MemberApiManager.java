/*
 * Wraps the member and e-wallet endpoints so screens can fire a request with plain arguments and
 * get the result through a MemberManagerListener. Each method builds a request body, adding a
 * token from APIUtil.getEWalletTokenNew and certificate keys from APIUtil.genCertificateKey or
 * genCertificate2Key, then hands it to Member_API with an RxObserver. Most methods check the
 * response's error code with AuthManager: on an auth error they ask AuthManager to refresh the
 * token and, if that works, call themselves again with the same arguments and listener. The two
 * exceptions are resendVerifyCode by phone and getUserTerms, which pass every response straight
 * through.
 */
package com.gartero.breezevip.network.memberapi;

import android.text.TextUtils;

import com.gartero.breezevip.model.TermType;
import com.gartero.breezevip.network.auth.AuthManager;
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
import com.gartero.breezevip.network.rxjava.RequestListener;
import com.gartero.breezevip.network.rxjava.RxObserver;
import com.gartero.breezevip.util.APIUtil;

/**
 * Holds no per-request state; everything a call needs travels in its arguments and in the
 * anonymous observers it creates, so calls can overlap.
 */
public class MemberApiManager {

    private static final String TAG = MemberApiManager.class.getSimpleName();

    /**
     * Created lazily by getInstance; stays null until the first call.
     */
    private static MemberApiManager instance = null;

    /**
     * The first call creates the manager and every later call returns that same object; nothing
     * here guards against two threads racing on the first call.
     */
    public static MemberApiManager getInstance() {
        if (instance == null) instance = new MemberApiManager();
        return instance;
    }


    /**
     * Sends the entered passcode for checking. The body carries the raw passCode, a token derived
     * from passCode (not from the email), and a certificate key for the VerifyUserEWalletPasscode
     * action keyed by email.
     */
    public void verifyPassCode(String email, String passCode, MemberManagerListener listener) {
        Member_API.getInstance().verifyPassCode(new VerifyPassCodeRequestBody(email, APIUtil.getEWalletTokenNew(passCode), passCode, APIUtil.genCertificate2Key("AppVerifyUserEWalletPasscode",email))
                ,new RxObserver<>(new RequestListener<VerifyPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(VerifyPassCodeResponse response) {
                        // An auth error needs a non-empty error code that AuthManager.isAuthError
                        // also accepts. Any other error code, or none, falls to the else branch
                        // and reaches the caller as a success, so callers must read getError_code
                        // themselves.
                        if (!TextUtils.isEmpty(response.getError_code()) && AuthManager.isAuthError(response.getError_code())) {
                            // The listener hears nothing yet. It gets an error if the refresh
                            // fails, or the outcome of a new request if it succeeds.
                            AuthManager.getInstance().checkToken(response.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // The retry rebuilds the whole request, so the token and
                                    // certificate keys are generated afresh. It uses a new
                                    // RxObserver but reports to the same listener.
                                    verifyPassCode(email,passCode,listener);
                                }

                                @Override
                                public void onFail() {
                                    // A failed refresh is reported with isApiError true and the
                                    // fixed message "Token Fail", so callers can tell it apart
                                    // from transport failures only by the message.
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            // The raw response object is handed over; the listener is raw-typed,
                            // so the caller must cast to VerifyPassCodeResponse.
                            listener.onSuccess(response);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        // Failures reported by RxObserver are forwarded as they are, with no auth
                        // check or retry.
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        // Done notices come from this request's own observer, so a retried call
                        // produces its own separate notice through its new observer.
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Asks whether an invoice transaction succeeded. The token here is derived from the email, and
     * the invoice datetime and number are passed through unchanged.
     */
    public void checkTransactionSuccess(String email,String generatePassCodeInvoicDateTime,String invoiceNumber, MemberManagerListener listener) {
        Member_API.getInstance().checkTransactionSuccess(new CheckTransactionRequestBody(email,generatePassCodeInvoicDateTime,APIUtil.getEWalletTokenNew(email),invoiceNumber,APIUtil.genCertificate2Key("AppCheckTransactionSuccess",email))
                ,new RxObserver<>(new RequestListener<CheckTransactionResponse>() {
                    @Override
                    public void onRequestSuccess(CheckTransactionResponse checkTransactionResponseResponse) {
                        if (!TextUtils.isEmpty(checkTransactionResponseResponse.getError_code()) && AuthManager.isAuthError(checkTransactionResponseResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(checkTransactionResponseResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // All three caller values are replayed on retry, so a fresh
                                    // token does not change which transaction is checked.
                                    checkTransactionSuccess(email, generatePassCodeInvoicDateTime, invoiceNumber,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(checkTransactionResponseResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }


    /**
     * Passcode change variant: it sends oldPassCode along with the new passCode, and the token is
     * derived from the new passCode. Its certificate action name is the same as the two-argument
     * overload's.
     */
    public void setPassCode(String email,String oldPassCode,String passCode, MemberManagerListener listener) {
        Member_API.getInstance().setPassCode(new SetPassCodeRequestBody(email,oldPassCode,passCode,APIUtil.getEWalletTokenNew(passCode),APIUtil.genCertificate2Key("AppSetUserEWalletPasscode",email))
                ,new RxObserver<>(new RequestListener<SetPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(SetPassCodeResponse setPassCodeResponse) {
                        if (!TextUtils.isEmpty(setPassCodeResponse.getError_code()) && AuthManager.isAuthError(setPassCodeResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(setPassCodeResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // Recurses into this four-argument overload, so a retry keeps
                                    // the old passcode in the body.
                                    setPassCode(email,oldPassCode,passCode,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(setPassCodeResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Same endpoint and certificate action as the overload above, but the body is built without an
     * old passcode.
     */
    public void setPassCode(String email,String passCode, MemberManagerListener listener) {
        Member_API.getInstance().setPassCode(new SetPassCodeRequestBody(email,passCode,APIUtil.getEWalletTokenNew(passCode),APIUtil.genCertificate2Key("AppSetUserEWalletPasscode",email))
                ,new RxObserver<>(new RequestListener<SetPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(SetPassCodeResponse setPassCodeResponse) {
                        if (!TextUtils.isEmpty(setPassCodeResponse.getError_code()) && AuthManager.isAuthError(setPassCodeResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(setPassCodeResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // Recurses into the three-argument overload, so a retry never
                                    // picks up an old passcode.
                                    setPassCode(email,passCode,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(setPassCodeResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Lists e-wallet transactions for the email. The int query is passed to the body unchanged;
     * the token comes from the email.
     */
    public void getTransaction(String email,int query, MemberManagerListener listener) {
        Member_API.getInstance().getTransaction(new GetTransactionRequestBody(email,query,APIUtil.getEWalletTokenNew(email),APIUtil.genCertificate2Key("AppGetUserEWalletTransaction",email))
                ,new RxObserver<>(new RequestListener<GetTransactionResponse>() {
                    @Override
                    public void onRequestSuccess(GetTransactionResponse getTransactionResponse) {
                        if (!TextUtils.isEmpty(getTransactionResponse.getError_code()) && AuthManager.isAuthError(getTransactionResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(getTransactionResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // The same query value is resent, so the retried page or
                                    // filter matches the first attempt.
                                    getTransaction(email,query,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(getTransactionResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Fetches one transaction by invoice number and datetime; token and certificate key are both
     * derived from emial.
     */
    public void getTransactionDetail(String emial,String invoice_number,String invoice_datetime, MemberManagerListener listener) {
        Member_API.getInstance().getTransactionDetail(new GetTransactionDetailRequestBody(emial,invoice_number,invoice_datetime,APIUtil.getEWalletTokenNew(emial),APIUtil.genCertificate2Key("AppGetDetailEWalletTransaction",emial))
                ,new RxObserver<>(new RequestListener<GetTransactionDetailResponse>() {
                    @Override
                    public void onRequestSuccess(GetTransactionDetailResponse getTransactionDetailResponse) {
                        if (!TextUtils.isEmpty(getTransactionDetailResponse.getError_code()) && AuthManager.isAuthError(getTransactionDetailResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(getTransactionDetailResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    getTransactionDetail(emial,invoice_number,invoice_datetime,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(getTransactionDetailResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Starts passcode recovery by sending the fixed command "forget" together with the caller's
     * command and ID values. The token comes from the email, and the certificate action is
     * EwalletForgetPassword.
     */
    public void forgetPassCode(String email,String command,String tw_id,String passport_id, MemberManagerListener listener) {
        Member_API.getInstance().forgetPassCode(new ForgetPassCodeRequestBody(email,"forget",command,tw_id,passport_id,APIUtil.getEWalletTokenNew(email),APIUtil.genCertificate2Key("AppEwalletForgetPassword",email))
                ,new RxObserver<>(new RequestListener<ForgetPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(ForgetPassCodeResponse forgetPassCodeResponse) {
                        if (!TextUtils.isEmpty(forgetPassCodeResponse.getError_code()) && AuthManager.isAuthError(forgetPassCodeResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(forgetPassCodeResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // Replays tw_id and passport_id unchanged, so whichever ID the
                                    // caller left null or empty stays that way on retry.
                                    forgetPassCode(email,command,tw_id,passport_id,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(forgetPassCodeResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * This overload hits the same forget-password endpoint as forgetPassCode, differing only in
     * the fixed "resend" command. It is unrelated to the phone-based resendVerifyCode further
     * down.
     */
    public void resendVerifyCode(String email,String command,String tw_id,String passport_id, MemberManagerListener listener) {
        // The body is identical to forgetPassCode's except for the second argument, so both share
        // the certificate action name.
        Member_API.getInstance().forgetPassCode(new ForgetPassCodeRequestBody(email,"resend",command,tw_id,passport_id,APIUtil.getEWalletTokenNew(email),APIUtil.genCertificate2Key("AppEwalletForgetPassword",email))
                ,new RxObserver<>(new RequestListener<ForgetPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(ForgetPassCodeResponse forgetPassCodeResponse) {
                        if (!TextUtils.isEmpty(forgetPassCodeResponse.getError_code()) && AuthManager.isAuthError(forgetPassCodeResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(forgetPassCodeResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // Resolves to this five-argument overload, not the phone-based
                                    // one, because the argument types differ in count.
                                    resendVerifyCode(email,command,tw_id,passport_id,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(forgetPassCodeResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Sets a new passcode using the recovery code. The token is derived from the new password,
     * while the certificate key is derived from the email.
     */
    public void resetPassCode(String email, String code, String password, MemberManagerListener listener) {
        Member_API.getInstance().resetPassCode(new ResetPassCodeRequestBody(email,code,password,APIUtil.getEWalletTokenNew(password),APIUtil.genCertificate2Key("AppEwalletResetPasscode",email))
                ,new RxObserver<>(new RequestListener<ResetPassCodeResponse>() {
                    @Override
                    public void onRequestSuccess(ResetPassCodeResponse resetPassCodeResponse) {
                        if (!TextUtils.isEmpty(resetPassCodeResponse.getError_code()) && AuthManager.isAuthError(resetPassCodeResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(resetPassCodeResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    resetPassCode(email, code, password,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(resetPassCodeResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Registers an invoice barcode for the email. Both certificate keys take the action name with
     * an empty second argument instead of the email, and no e-wallet token is sent.
     */
    public void setInvoice(String email, String barcode, MemberManagerListener listener) {
        Member_API.getInstance().setInvoice(new SetInvoiceRequestBody(email,barcode,APIUtil.genCertificateKey("InvBarcodeSetup",""),APIUtil.genCertificate2Key("InvBarcodeSetup",""))
                ,new RxObserver<>(new RequestListener<SetInvoiceResponse>() {
                    @Override
                    public void onRequestSuccess(SetInvoiceResponse setInvoiceResponse) {
                        if (!TextUtils.isEmpty(setInvoiceResponse.getError_code()) && AuthManager.isAuthError(setInvoiceResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(setInvoiceResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    // The barcode is resent unchanged on retry.
                                    setInvoice(email, barcode,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(setInvoiceResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Loads the member's profile. Both certificate keys come from the email under the GetUserData
     * action, and no e-wallet token is sent.
     */
    public void getUserData(String email, MemberManagerListener listener) {
        Member_API.getInstance().getUserData(new GetUserDataRequestBody(email,APIUtil.genCertificateKey("AppGetUserData",email),APIUtil.genCertificate2Key("AppGetUserData",email))
                ,new RxObserver<>(new RequestListener<GetUserDataResponse>() {
                    @Override
                    public void onRequestSuccess(GetUserDataResponse getUserDataResponse) {
                        if (!TextUtils.isEmpty(getUserDataResponse.getError_code()) && AuthManager.isAuthError(getUserDataResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(getUserDataResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    getUserData(email, listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(getUserDataResponse);
                        }
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Resends a verification code by phone. Unlike the other methods there is no auth check, so
     * even an auth error code reaches the listener as onSuccess.
     */
    public void resendVerifyCode(String country_code , String phone , String resend_type, MemberManagerListener listener) {
        String phone_value = phone;
        // Taiwan numbers entered without the leading zero get it prepended
        if ("886".equals(country_code) && phone.length() == 9) {
            phone_value = "0" + phone;
        }
        // Both certificate keys are built from the normalized phone_value, so the key matches the
        // number actually sent.
        Member_API.getInstance().resendVerifyCode(new ResendVerifyCodedRequestBody(country_code, phone_value, resend_type, APIUtil.genCertificateKey("AppResendVerifyCode", phone_value), APIUtil.genCertificate2Key("AppResendVerifyCode", phone_value))
                ,new RxObserver<>(new RequestListener<ResendVerifyCodeResponse>() {
                    @Override
                    public void onRequestSuccess(ResendVerifyCodeResponse resendVerifyCodeResponse) {
                        listener.onSuccess(resendVerifyCodeResponse);

                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Activates an account with the received code. Both certificate keys are derived from loginId,
     * and on an auth error it retries with the same loginId and code.
     */
    public void activeAccount(String loginId, String code, MemberManagerListener listener) {
        Member_API.getInstance().activeAccount(new ActiveAccountRequestBody(loginId, code, APIUtil.genCertificateKey("AppActiveAccount", loginId), APIUtil.genCertificate2Key("AppActiveAccount", loginId))
                ,new RxObserver<>(new RequestListener<ActiveAccountResponse>() {
                    @Override
                    public void onRequestSuccess(ActiveAccountResponse activeAccountResponse) {
                        if (!TextUtils.isEmpty(activeAccountResponse.getError_code()) && AuthManager.isAuthError(activeAccountResponse.getError_code())) {
                            AuthManager.getInstance().checkToken(activeAccountResponse.getError_code(), new AuthManager.TokenCallback() {
                                @Override
                                public void onSuccess() {
                                    activeAccount(loginId, code,listener);
                                }

                                @Override
                                public void onFail() {
                                    listener.onError(true, "Token Fail");
                                }
                            });
                        } else {
                            listener.onSuccess(activeAccountResponse);
                        }

                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

    /**
     * Fetches the terms text for a term type and language. The type goes out as its int from
     * getValue, and the certificate keys use an empty second argument.
     */
    public void getUserTerms(TermType type , String lang , MemberManagerListener listener) {
        Member_API.getInstance().getUserTerms(new GetUserTermsRequestBody(type.getValue(), lang, APIUtil.genCertificateKey("AppUserTerms", ""), APIUtil.genCertificate2Key("AppUserTerms", ""))
                ,new RxObserver<>(new RequestListener<GetUserTermsResponse>() {
                    @Override
                    public void onRequestSuccess(GetUserTermsResponse response) {
                        // Terms are passed through without any auth check or retry, so an error
                        // code here is the caller's to handle.
                        listener.onSuccess(response);
                    }

                    @Override
                    public void onRequestFailure(boolean isApiError, String errorMessage) {
                        listener.onError(isApiError, errorMessage);
                    }

                    @Override
                    public void onRequestDone() {
                        listener.onRequestDone();
                    }
                }));
    }

}
