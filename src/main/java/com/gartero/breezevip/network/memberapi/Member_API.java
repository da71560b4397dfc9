/*
 * Wraps a Retrofit-generated MemberQuery client as a lazily created singleton and exposes one
 * method per member endpoint. Each endpoint method takes a request body, usually stamps it with
 * the access token currently stored in shared preferences, passes it to the matching MemberQuery
 * call, and subscribes the caller's RxObserver. Before subscribing, every call goes through
 * setupObservable. That runs the network work on the io scheduler and delivers results on the
 * Android main thread. resendVerifyCode and getUserTerms send their bodies as given, without
 * setting the access token.
 */
package com.gartero.breezevip.network.memberapi;

import com.gartero.breezevip.BreezeVIP;
import com.gartero.breezevip.network.ApiConstant;
import com.gartero.breezevip.network.BreezeRetrofit;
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
import com.gartero.breezevip.network.rxjava.RxObserver;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Member_API {
    /**
     * Built once in the constructor and reused for every request made through this instance.
     */
    private final MemberQuery memberQuery;
    /**
     * volatile makes a thread that reads a non-null value see a fully constructed instance; the
     * double-checked locking in getInstance depends on this.
     */
    private volatile static Member_API member_api;

    /**
     * Public, so calling new directly builds a separate Retrofit client instead of the shared one.
     * The Gson converter maps bodies and responses to and from JSON, and the RxJava2 adapter lets
     * MemberQuery methods return Observables.
     */
    public Member_API() {
        memberQuery = BreezeRetrofit.INSTANCE.createBuilderWithHeaders(ApiConstant.Member.DOMAIN)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MemberQuery.class);
    }

    public static Member_API getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (member_api == null)
            synchronized (Member_API.class) {
                if (member_api == null)
                    member_api = new Member_API();
            }
        return member_api;
    }

    public MemberQuery getMemberQuery() {
        return memberQuery;
    }

    /**
     * The token is read from preferences at call time, so a token saved after login is picked up
     * without rebuilding anything. setAccessToken changes the caller's body and returns it, which
     * lets it be passed inline.
     */
    public void verifyPassCode(VerifyPassCodeRequestBody body, RxObserver<VerifyPassCodeResponse> subscriber) {
        setupObservable(getMemberQuery().verifyPassCode(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }


    /**
     * Same pattern as verifyPassCode: attach the current access token, then schedule, then
     * subscribe.
     */
    public void checkTransactionSuccess(CheckTransactionRequestBody body, RxObserver<CheckTransactionResponse> subscriber) {
        setupObservable(getMemberQuery().checkTransactionSuccess(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);

    }

    public void setPassCode(SetPassCodeRequestBody body, RxObserver<SetPassCodeResponse> subscriber) {
        setupObservable(getMemberQuery().setPassCode(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    public void getTransaction(GetTransactionRequestBody body, RxObserver<GetTransactionResponse> subscriber) {
        setupObservable(getMemberQuery().getTransaction(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    public void getTransactionDetail(GetTransactionDetailRequestBody body, RxObserver<GetTransactionDetailResponse> subscriber) {
        setupObservable(getMemberQuery().getTransactionDetail(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    public void forgetPassCode(ForgetPassCodeRequestBody body, RxObserver<ForgetPassCodeResponse> subscriber) {
        setupObservable(getMemberQuery().forgetPassCode(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    public void resetPassCode(ResetPassCodeRequestBody body, RxObserver<ResetPassCodeResponse> subscriber) {
        setupObservable(getMemberQuery().resetPassCode(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    public void setInvoice(SetInvoiceRequestBody body, RxObserver<SetInvoiceResponse> subscriber) {
        setupObservable(getMemberQuery().setInvoice(
                body.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    /**
     * The request starts only at subscribe(). Until then the Observable from MemberQuery is just a
     * description of the call.
     */
    public void getUserData(GetUserDataRequestBody requestBody, RxObserver<GetUserDataResponse> subscriber) {
        setupObservable(getMemberQuery().getUserData(
                requestBody.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    /**
     * Unlike most methods here, the body is sent without the access token being set here.
     */
    public void resendVerifyCode(ResendVerifyCodedRequestBody requestBody, RxObserver<ResendVerifyCodeResponse> subscriber) {
        setupObservable(getMemberQuery().resendVerifyCode(requestBody)).subscribe(subscriber);
    }

    public void activeAccount(ActiveAccountRequestBody requestBody, RxObserver<ActiveAccountResponse> subscriber) {
        setupObservable(getMemberQuery().activeAccount(
                requestBody.setAccessToken(SharedPreferenceUtil.getAccessToken(BreezeVIP.getContext()))))
                .subscribe(subscriber);
    }

    /**
     * Also sends the body untouched; any access token must already be on requestBody.
     */
    public void getUserTerms(GetUserTermsRequestBody requestBody, RxObserver<GetUserTermsResponse> subscriber) {
        setupObservable(getMemberQuery().getUserTerms(requestBody)).subscribe(subscriber);
    }


    /**
     * subscribeOn(io) moves the blocking network call off the caller's thread. unsubscribeOn(io)
     * keeps disposal off the main thread. observeOn(mainThread) lets RxObserver callbacks update
     * UI directly. The wildcard generic lets each typed response reach an RxObserver of that type.
     */
    private <T> Observable<? extends T> setupObservable(Observable<? extends T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
