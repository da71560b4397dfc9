/*
 * Wraps outgoing wallet request objects in an encrypted envelope and unwraps incoming envelopes
 * into typed response objects, reporting every outcome through a ServiceCallback. On send, a
 * BaseDAO request is stamped with its service type ordinal, a request flag and a locale,
 * serialized to JSON, hashed with SHA-256 for the signature, encrypted by KeystoreManager and
 * wrapped in a PayloadDAO with a random id, and the caller gets onPayloadReady. On receive,
 * handleResponse parses the PayloadDAO, decrypts its message, checks the plaintext hash against
 * the signature, and picks a DAO subclass by service type before calling onResponse. Failures end
 * in onFailure with an SSError. Both directions write the last payload type into one field of the
 * shared instance, and onFailure reports that field.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.service;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil;
import my.com.elnefen.SSMobileWalletKit.integration.SSMobileWalletKitPayloadType;
import my.com.elnefen.SSMobileWalletKit.integration.internal.KitContext;
import my.com.elnefen.SSMobileWalletKit.integration.internal.storage.UserStore;
import my.com.elnefen.SSMobileWalletKit.integration.internal.crypto.KeystoreManager;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BindCardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.ChargeAppStatusDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.InAppPurchaseDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.InitDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.PayloadDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.RemoveCardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.SyncDataDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.VoidInAppPurchaseDAO;
import my.com.elnefen.SSMobileWalletKit.util.CryptoException;
import my.com.elnefen.SSMobileWalletKit.util.helper.ErrorLogger;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;

import org.junit.Assert;

public class PayloadServiceHandler {
  /**
   * Published through double-checked locking in getInstance; volatile makes a fully constructed
   * handler visible to threads that skip the lock.
   */
  private static volatile PayloadServiceHandler instance = null;

  private String logTag = "WalletKitServiceHandler";
  /**
   * Payload type of the latest send call or decoded response; handleResponse reports it in
   * onFailure, so a failed response carries the type of whatever this shared instance handled
   * last.
   */
  private SSMobileWalletKitPayloadType payloadType = null;
  private Class payloadClass = null;

  /**
   * Public, but once the singleton exists the assertion makes any further construction throw
   * AssertionError, so obtain the handler through getInstance.
   */
  public PayloadServiceHandler()
  {
    // Check Duplication
    Assert.assertTrue("Duplication of singleton instance", (instance) == null);
  }

  public static final PayloadServiceHandler getInstance()
  {
    if (instance == null) {
      synchronized (PayloadServiceHandler.class) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two instances.
        if (instance == null) {
          instance = new PayloadServiceHandler();
        }
      }
    }

    return instance;
  }

  /**
   * A non-null encKeyWrapper selects decryptPayloadWithKey, matching a request sent with
   * sendPayloadWithKey; otherwise decryptPayload uses the signature and random id from the
   * envelope. Failure codes by stage: empty response 9996, unparsable envelope 9994, empty
   * decryption 9994, checksum mismatch 9004, request-flagged payload 9005, server error object
   * keeps its own code and message.
   */
  public void handleResponse(String response, byte[] encKeyWrapper, ServiceCallback serviceCallback)
  {
    // Without a callback there is nowhere to report, so nothing is parsed or decrypted.
    if (serviceCallback == null) return;

    SSError error = null;
    if (KitContext.getLogger()!=null && KitContext.getLogger().isDebugEnabled())
      KitContext.getLogger().debug("Response Payload JSON (Encrypted) : " + response);

      if ( !StringFormatUtil.isEmptyString(response)) {
        Gson gson = GsonExtensionUtil.createExtendedGsonBuilder();
          PayloadDAO payloadDAO = null;
          try {
            // A JsonParseException, which includes Gson syntax errors, is logged and leaves
            // payloadDAO null, leading to the 9994 empty-envelope failure below.
            payloadDAO = gson.fromJson(response, PayloadDAO.class);
          } catch (JsonParseException e) {
            ErrorLogger.logError(logTag, "9994 Exception parsing payloadDAO: " + AndroidDeviceUtil.getExceptionString(e));
          }
        if (payloadDAO != null) {

          String decryptedResponseJson = null;

          if (encKeyWrapper != null)
            decryptedResponseJson = KeystoreManager.getInstance().decryptPayloadWithKey(payloadDAO.getMessage(), payloadDAO.getSignature(),
                    payloadDAO.getRandomId(), encKeyWrapper);
          else
            decryptedResponseJson = KeystoreManager.getInstance().decryptPayload(payloadDAO.getMessage(), payloadDAO.getSignature(),
                    payloadDAO.getRandomId());

          if (!StringFormatUtil.isEmptyString(decryptedResponseJson))
          {
          // The envelope signature is the hex SHA-256 of the plaintext JSON, as built in the send
          // methods; comparing without case accepts upper- or lower-case hex digits.
          if (HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(decryptedResponseJson))).equalsIgnoreCase(payloadDAO.getSignature()))
          {
            try
            {
              BaseDAO baseDAO = new BaseDAO();
              // This first parse reads only the shared fields (error, service type, request flag)
              // needed to pick the concrete class; the same JSON is parsed again into that
              // subclass below.
              baseDAO = (BaseDAO) gson.fromJson(decryptedResponseJson,baseDAO.getClass());
              if (baseDAO != null) {
                if (baseDAO.getError() == null) {
                  // Service types travel as enum ordinals, so reordering the
                  // SSMobileWalletKitPayloadType constants changes these numbers on both send and
                  // receive. Example: if Init were declared first, a serviceType of 0 would select
                  // InitDAO.
                  int serviceType = baseDAO.getServiceType();
                  if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInit.ordinal()) {
                    InitDAO initDAO = new InitDAO();
                    initDAO = (InitDAO)gson.fromJson(decryptedResponseJson,initDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInit;
                    baseDAO = initDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeBindCard.ordinal()) {
                    BindCardDAO bindCardDAO = new BindCardDAO();
                    bindCardDAO = (BindCardDAO)gson.fromJson(decryptedResponseJson,bindCardDAO.getClass());
                    payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeBindCard;
                    baseDAO = bindCardDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP.ordinal()) {
                    OtpDAO otpDAO = new OtpDAO();
                    otpDAO = (OtpDAO)gson.fromJson(decryptedResponseJson,otpDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeOTP;
                    baseDAO = otpDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeResendOTP.ordinal()) {
                    // Resend OTP shares OtpDAO with OTP; only the reported payload type differs.
                    OtpDAO otpDAO = new OtpDAO();
                    otpDAO = (OtpDAO)gson.fromJson(decryptedResponseJson,otpDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeResendOTP;
                    baseDAO = otpDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeSyncData.ordinal()) {
                    SyncDataDAO syncDataDAO = new SyncDataDAO();
                    syncDataDAO = (SyncDataDAO)gson.fromJson(decryptedResponseJson,syncDataDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeSyncData;
                    baseDAO = syncDataDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInAppPurchase.ordinal()) {
                    InAppPurchaseDAO inAppPurchaseDAO = new InAppPurchaseDAO();
                    inAppPurchaseDAO = (InAppPurchaseDAO)gson.fromJson(decryptedResponseJson,inAppPurchaseDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeInAppPurchase;
                    baseDAO = inAppPurchaseDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeRemoveCard.ordinal()) {
                    RemoveCardDAO removeCardDAO = new RemoveCardDAO();
                    removeCardDAO = (RemoveCardDAO)gson.fromJson(decryptedResponseJson,removeCardDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeRemoveCard;
                    baseDAO = removeCardDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeVoidInAppPurchase.ordinal()) {
                    VoidInAppPurchaseDAO voidInAppPurchaseDAO = new VoidInAppPurchaseDAO();
                    voidInAppPurchaseDAO = (VoidInAppPurchaseDAO)gson.fromJson(decryptedResponseJson,voidInAppPurchaseDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeVoidInAppPurchase;
                    baseDAO = voidInAppPurchaseDAO;

                  } else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeChargeAppStatus.ordinal()) {
                      ChargeAppStatusDAO chargeAppStatusDAO = new ChargeAppStatusDAO();
                      chargeAppStatusDAO = (ChargeAppStatusDAO)gson.fromJson(decryptedResponseJson,chargeAppStatusDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeChargeAppStatus;
                      baseDAO = chargeAppStatusDAO;
                  }else if (serviceType == SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeActivateCard.ordinal()) {
                      // Card activation reuses BindCardDAO. An ordinal matching no branch leaves
                      // baseDAO as the generic BaseDAO and payloadType as the previous call left
                      // it.
                      BindCardDAO bindCardDAO = new BindCardDAO();
                      bindCardDAO = (BindCardDAO)gson.fromJson(decryptedResponseJson,bindCardDAO.getClass());
                      payloadType = SSMobileWalletKitPayloadType.SSMobileWalletKitPayloadTypeActivateCard;
                      baseDAO = bindCardDAO;

                  }
                  // The send methods set requestPayload to true on outgoing objects, so a
                  // decrypted payload still carrying that flag is not delivered as a response and
                  // fails with 9005.
                  if (!baseDAO.isRequestPayload()) {
                    // onResponse runs inside the try, so if it throws, the catch below also
                    // reports a 9994 onFailure.
                    serviceCallback.onResponse(payloadType, baseDAO);
                    return;
                  }

                  else
                  {
                    error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9005", null, null, null,null);
                  }
                }
                else
                {
                  // Business errors keep the server's code and message instead of a local code.
                  error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeBusiness, baseDAO.getError().getCode(), null, baseDAO.getError().getMessage(), null,null);
                }
              }
              else
              {
                ErrorLogger.logError(logTag, "9994 empty responseObject");
                error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
              }
            }
            catch (Exception e)
            {
              // Covers Gson failures on the decrypted JSON as well as anything thrown by the DAO
              // getters or by onResponse, all reported as 9994.
              ErrorLogger.logError(logTag, "9994 Exception in performPostService: " + AndroidDeviceUtil.getExceptionString(e));
              error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
            }
          }
          else
          {
            error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9004", null, null, null,null);
          }
        }
        else
        {
          ErrorLogger.logError(logTag, "9994 empty decryptedResponseJson");
          error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
        }
      }
      else
      {
        ErrorLogger.logError(logTag, "9994 empty payloadDAO");
        error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
      }
    }
    else
    {
      error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9996", null, null, null,null);
    }
    // Reached only after one of the branches above set error; a successful decode returned after
    // onResponse.
    serviceCallback.onFailure(payloadType, error);
  }

   /**
    * Builds the same envelope as sendPayload but encrypts with the caller's encKeyWrapper through
    * encryptPayloadWithKey; it sets no member id on the request and no udid on the envelope, and
    * the checksum and random id go into the envelope without being passed to the encryptor.
    */
   public void sendPayloadWithKey(SSMobileWalletKitPayloadType payloadType, Object payloadDAO, String  encKeyWrapper,
           ServiceCallback serviceCallback)
   {

       // A null payload or callback returns silently, so the caller gets no failure callback in
       // that case.
       if (payloadDAO == null || serviceCallback == null)
           return;

       SSError error = null;

       // Set before any work so that onFailure below reports the requested type.
       this.payloadType = payloadType;
       this.payloadClass = payloadDAO.getClass();
       try {

           // Only BaseDAO subclasses get service type, request flag and locale; any other object
           // is serialized as it is.
           if (payloadDAO instanceof BaseDAO) {
               ((BaseDAO) payloadDAO).setServiceType(payloadType.ordinal());
               ((BaseDAO) payloadDAO).setRequestPayload(true);

               //add locale
               if (SdkConfigHolder.getInstance().getConfig()!= null && !StringFormatUtil.isEmptyString(SdkConfigHolder.getInstance().getConfig().getApplicationLocale())){
                   String applicationLocale = SdkConfigHolder.getInstance().getConfig().getApplicationLocale();
                   // Only these six locale strings are copied; a configured locale outside the
                   // list, such as "fr", leaves merchantLocale as the DAO already had it. Only a
                   // missing config or empty locale falls back to "zh-Hant".
                   if ( applicationLocale.equals("zh-Hant") ||
                           applicationLocale.equals("en") ||
                           applicationLocale.equals("ja") ||
                           applicationLocale.equals("ko") ||
                           applicationLocale.equals("th") ||
                           applicationLocale.equals("zh_CN")){
                       ((BaseDAO) payloadDAO).setMerchantLocale(applicationLocale);
                   }
               } else {
                   ((BaseDAO) payloadDAO).setMerchantLocale("zh-Hant");
               }
           }

       Gson gson = GsonExtensionUtil.createExtendedGsonBuilder();

       String requestJson = gson.toJson(payloadDAO);   // convert to json

       if (KitContext.getLogger()!=null && KitContext.getLogger().isDebugEnabled())
           KitContext.getLogger().debug("Request Payload JSON (Plain) : " + requestJson);

       if (!StringFormatUtil.isEmptyString(requestJson)) {
           // The checksum covers the plaintext UTF-8 JSON before encryption; handleResponse checks
           // responses the same way after decrypting.
           String sha256Key = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(requestJson)));
           // requestJson's checksum

           byte[] randomBytes = CryptoUtil.generateRandomBytes(29);

           // Hex encoding turns the 29 random bytes into a 58-character random id.
           String randomId = HexUtil.encodeToString(randomBytes);

           String encryptRequest = KeystoreManager.getInstance().encryptPayloadWithKey(requestJson, encKeyWrapper);

           if (!StringFormatUtil.isEmptyString(encryptRequest)) {

               // make up PayloadDAO

               PayloadDAO payload = new PayloadDAO();

               payload.setRandomId(randomId);
               payload.setSignature(sha256Key);                       // checksum
               payload.setMessage(encryptRequest);            // encrypted payload

               String requestPayloadJson = gson.toJson(payload);

               if (KitContext.getLogger()!=null && KitContext.getLogger().isDebugEnabled())
                   KitContext.getLogger().debug("Request Payload JSON (Encrypted) : " + requestPayloadJson);


               // Success only hands the finished envelope JSON to the caller; nothing here
               // transmits it.
               serviceCallback.onPayloadReady(payloadType, requestPayloadJson);

               return;
           } else {
               ErrorLogger.logError(logTag, "9994 empty encryptedRequestJson in performServiceForErrorLogging");
               error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null, null);
           }
       } else {
           ErrorLogger.logError(logTag, "9994 empty requestJson in performServiceForErrorLogging");
           error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null, null);
       }
   }
   catch (CryptoException e) {
       ErrorLogger.logError(logTag, "9994 Exception in performServiceForErrorLogging: " + AndroidDeviceUtil.getExceptionString(e));
       error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
   }
   catch (SSError ssError) {
       // An SSError thrown inside the try reaches the callback unchanged.
       error = ssError;
   }

   serviceCallback.onFailure(payloadType, error);
   }

  /**
   * Used for requests protected by the keystore's own key: the request also gets the stored member
   * id, and the envelope carries the stored udid.
   */
  public void sendPayload(SSMobileWalletKitPayloadType payloadType, Object payloadDAO, ServiceCallback serviceCallback) {
    if (payloadDAO == null || serviceCallback == null)
      return;

    SSError error = null;

    this.payloadType = payloadType;
    this.payloadClass = payloadDAO.getClass();
    try {

      if (payloadDAO instanceof BaseDAO) {
        ((BaseDAO) payloadDAO).setMemberId(UserStore.getInstance().getMemberId());
        ((BaseDAO) payloadDAO).setServiceType(payloadType.ordinal());
        ((BaseDAO) payloadDAO).setRequestPayload(true);

    //add locale
        if (SdkConfigHolder.getInstance().getConfig()!= null && !StringFormatUtil.isEmptyString(SdkConfigHolder.getInstance().getConfig().getApplicationLocale())){
            String applicationLocale = SdkConfigHolder.getInstance().getConfig().getApplicationLocale();
            // Same six-locale filter and "zh-Hant" fallback as in sendPayloadWithKey.
            if ( applicationLocale.equals("zh-Hant") ||
                    applicationLocale.equals("en") ||
                    applicationLocale.equals("ja") ||
                    applicationLocale.equals("ko") ||
                    applicationLocale.equals("th") ||
                    applicationLocale.equals("zh_CN")){
                ((BaseDAO) payloadDAO).setMerchantLocale(applicationLocale);
            }
        } else {
            ((BaseDAO) payloadDAO).setMerchantLocale("zh-Hant");
        }
      }

      Gson gson = GsonExtensionUtil.createExtendedGsonBuilder();
      String requestJson = gson.toJson(payloadDAO);   // convert to json

      if (KitContext.getLogger()!=null && KitContext.getLogger().isDebugEnabled())
        KitContext.getLogger().debug("Request Payload JSON (Plain) : " + requestJson);

      if (!StringFormatUtil.isEmptyString(requestJson))
      {
        String sha256Key = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(requestJson)));
        // requestJson's checksum

        byte[] randomBytes = CryptoUtil.generateRandomBytes(29);

        String randomId = HexUtil.encodeToString(randomBytes);

        // Unlike sendPayloadWithKey, the checksum and random id are handed to the encryptor as
        // well as placed in the envelope; handleResponse passes the same pair from the envelope to
        // decryptPayload.
        String encryptRequest = KeystoreManager.getInstance().encryptPayload(requestJson,sha256Key,randomId);

        if (!StringFormatUtil.isEmptyString(encryptRequest))
        {

          // make up PayloadDAO

          PayloadDAO payload = new PayloadDAO();

          payload.setRandomId(randomId);
          payload.setSignature(sha256Key);                       // checksum
          // The udid sits in the envelope outside the encrypted message, while the member id
          // travels inside the encrypted JSON.
          payload.setUdid(UserStore.getInstance().getUdid());
          payload.setMessage(encryptRequest);            // encrypted payload

          String requestPayloadJson = gson.toJson(payload);

          if (KitContext.getLogger()!=null && KitContext.getLogger().isDebugEnabled())
            KitContext.getLogger().debug("Request Payload JSON (Encrypted) : " +  requestPayloadJson);

          serviceCallback.onPayloadReady(payloadType,requestPayloadJson);

          return;
        }
        else
        {
          ErrorLogger.logError(logTag , "9994 empty encryptedRequestJson");
          error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
        }
      }
      else
      {
        ErrorLogger.logError(logTag , "9994 empty requestJson");
          error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
      }
    }
    catch(CryptoException e)
    {
        ErrorLogger.logError(logTag, "9994 Exception in performService: " + AndroidDeviceUtil.getExceptionString(e));
        error = new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9994", null, null, null,null);
    }
    catch (SSError ssError) {
      // An SSError thrown inside the try reaches the callback unchanged.
      error = ssError;
    }

    serviceCallback.onFailure(payloadType, error);
  }
}
