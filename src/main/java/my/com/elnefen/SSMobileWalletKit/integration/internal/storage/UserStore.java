/*
 * Keeps the member's data in two SharedPreferences groups. SSMOBILEWALLETKIT_USER holds the member
 * id, UDID, DMK, last sync time and card list; SSMOBILEWALLETKIT_USER_SETTING holds the locale and
 * display flags. Every get, set and remove passes the user key from KeystoreManager, so the
 * keystore must have a user key, as switchUser sets up; otherwise getUserKey turns the keystore
 * error into SSError 9001. The member id, UDID and last sync time are also cached in fields that
 * their getters fill lazily and clearUserData resets. Card lists are read whole, edited in memory
 * and written back whole through saveCardList.
 */
package my.com.elnefen.SSMobileWalletKit.integration.internal.storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil.SharedPreferences;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;
import my.com.elnefen.SSMobileWalletKit.integration.internal.KitContext;
import my.com.elnefen.SSMobileWalletKit.integration.internal.crypto.KeystoreManager;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.BarcodeDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.CardDAO;
import my.com.elnefen.SSMobileWalletKit.integration.internal.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletKit.util.InvalidInitException;
import my.com.elnefen.SSMobileWalletKit.util.KeystoreResetException;
import my.com.elnefen.SSMobileWalletKit.util.helper.SdkConfigHolder;

import org.junit.Assert;

public class UserStore {

    /**
     * Shared instance created by getInstance; the constructor refuses to run once it is set.
     */
    private static UserStore instance;
    private String udid = null;
    private String memberId = null;
    private String lastSyncDateTime = null;

    /**
     * Constructing directly after getInstance has made the instance fails this JUnit assertion
     * with an AssertionError.
     */
    public UserStore() {
        Assert.assertTrue("Duplication of singleton instance", instance == null);
    }

    /**
     * The unlocked check skips the lock once the instance exists. The check inside the lock stops
     * two threads that both saw null from each constructing an instance.
     */
    public static final UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    /**
     * Both keystore failures are logged at debug level by class name and then map to the same
     * SSError code 9001, so callers cannot tell them apart.
     */
    private String getUserKey() throws SSError {
        String userKey = null;
        try {
            userKey = KeystoreManager.getInstance().getUserKey();
        } catch (InvalidInitException e) {
            if (KitContext.getLogger() != null && KitContext.getLogger().isDebugEnabled()) {
                KitContext.getLogger().debug("Check user data existence error : " + e.getClass().getSimpleName());
            }
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
        } catch (KeystoreResetException e) {
            if (KitContext.getLogger() != null && KitContext.getLogger().isDebugEnabled()) {
                KitContext.getLogger().debug("Check user data existence error : " + e.getClass().getSimpleName());
            }
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
        }

        return userKey;
    }

    public void setDefaultLocale(String locale) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_DEFAULT_LOCALE", locale, this.getUserKey());
    }

    /**
     * Prepares the keystore with the DMK and keeps the stored data only when the stored member id
     * equals memberId. For any other member, an empty user key, or a keystore reset, the user
     * group is wiped and a new user key is made. The old UDID is reused when it could be read, so
     * the device keeps its UDID across members. memberId must be non-null once a user key exists,
     * because equals is called on it.
     */
    public void switchUser(String dmk, String memberId) throws SSError {
        KeystoreManager.getInstance().initKeystore(dmk);

        boolean clearUser = true;
        String udid = null;
        try {
            String userKey = KeystoreManager.getInstance().getUserKey();

            if (!StringFormatUtil.isEmptyString(userKey)) {
                String prevMemberId = SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_MEMBERID", userKey);

                if (!StringFormatUtil.isEmptyString(prevMemberId) && memberId.equals(prevMemberId)) {
                    clearUser = false;
                } else {
                    clearUser = true;
                    // Read before clearAll below wipes it, so the new member inherits this UDID.
                    udid = SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_UDID", userKey);
                }
            }
        } catch (InvalidInitException e) {
            if (KitContext.getLogger() != null && KitContext.getLogger().isDebugEnabled()) {
                KitContext.getLogger().debug("Check user data existence error : " + e.getClass().getSimpleName());
            }
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
        } catch (KeystoreResetException e) {

        }


        // clearUser stays true after a KeystoreResetException, so a reset keystore also leads to a
        // fresh user.
        if (clearUser) {
            try {
                // Only the user group is cleared; locale and flag values in
                // SSMOBILEWALLETKIT_USER_SETTING stay. The setters below replace the memberId and
                // udid fields, so only lastSyncDateTime needs resetting here.
                SharedPreferences.clearAll("SSMOBILEWALLETKIT_USER");
                this.lastSyncDateTime = null;

                // Generate UDID
                if (StringFormatUtil.isEmptyString(udid)) {
                    // 20 random bytes give a 40-character hex UDID.
                    udid = HexUtil.encodeToString(CryptoUtil.generateRandomBytes(20));
                }

                // The user key must exist before setMemberId and setUdid, because both write
                // through getUserKey.
                KeystoreManager.getInstance().createUserKey(dmk, udid);
                // Save the UDID and memberId
                UserStore.getInstance().setMemberId(memberId);
                UserStore.getInstance().setUdid(udid);
            } catch (InvalidInitException e) {
                throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
            } catch (KeystoreResetException e) {
                throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9001", null, null, null, null);
            }
        }
    }

    /**
     * Returns silently on an empty memberId or a null card. Throws SSError 9003 when memberId is
     * not the stored member.
     */
    public void saveCard(String memberId, CardDAO cardDAO) throws SSError {
        if (StringFormatUtil.isEmptyString(memberId) || cardDAO == null)
            return;

        if (memberId.equals(this.getMemberId())) {
            this.upsertCard(cardDAO);
        } else {
            throw new SSError("SSMobileWalletKitErrorDomain", SSErrorType.SSErrorTypeApplication, "9003", null, null, null, null);
        }
    }

    /**
     * Sorts each card's barcodes in place before writing the whole list. A null or empty list
     * removes the stored entry instead.
     */
    public void saveCardList(List<CardDAO> cardList) throws SSError {
        if (cardList != null && cardList.size() > 0) {
            int index = 0;
            Iterator<CardDAO> iterator = cardList.iterator();

            while(iterator.hasNext()) {
                CardDAO cardDAO = iterator.next();
                this.sortBarcodesByExpiry(cardDAO.getBarcodeList());
                cardList.set(index, cardDAO);
                ++index;
            }

            SharedPreferences.setArrayObject("SSMOBILEWALLETKIT_USER", "KEY_CARD_LIST", cardList, this.getUserKey());
        } else {
            SharedPreferences.remove("SSMOBILEWALLETKIT_USER", "KEY_CARD_LIST", this.getUserKey());
        }

    }

    /**
     * Orders barcodes by ascending expiry, read through Long.valueOf as epoch milliseconds for
     * Date. For example, expiries 300, 100, 200 become 100, 200, 300.
     */
    private void sortBarcodesByExpiry(List<BarcodeDAO> barcodeList) {
        if (barcodeList != null && barcodeList.size() > 0) {
            Collections.sort(barcodeList, new Comparator<BarcodeDAO>() {
                public int compareByExpiry(BarcodeDAO o1, BarcodeDAO o2) {
                    Date expiry1 = new Date(Long.valueOf(o1.getExpiryDate()));
                    Date expiry2 = new Date(Long.valueOf(o2.getExpiryDate()));
                    return expiry1.compareTo(expiry2);
                }

                @Override
                public int compare(BarcodeDAO o1, BarcodeDAO o2) {
                    return this.compareByExpiry(o1, o2);
                }
            });
        }

    }

    /**
     * Replaces the first card whose id matches ignoring case, or appends the card if none does,
     * then saves through saveCardList, which also re-sorts barcodes. For example, stored ids [A1,
     * B2] with an incoming b2 give [A1, b2], and an incoming C3 gives [A1, B2, C3]. A null card
     * changes nothing.
     */
    public void upsertCard(CardDAO cardDAO) throws SSError {
        List<CardDAO> cardList = this.getCardList();
        if (cardDAO != null) {
            boolean isFound = false;
            int index;
            if (cardList != null) {
                index = 0;
                Iterator<CardDAO> iterator = cardList.iterator();

                while(iterator.hasNext()) {
                    CardDAO cdao = iterator.next();
                    if (cdao.getCardId().equalsIgnoreCase(cardDAO.getCardId())) {
                        cardList.set(index, cardDAO);
                        isFound = true;
                        break;
                    }

                    ++index;
                }
            } else {
                // No list is stored yet, so the card starts a new one.
                cardList = new ArrayList<>();
            }

            if (!isFound) {
                cardList.add(cardDAO);
            }

            this.saveCardList(cardList);
        }
    }

    public void setGeoLocationEnabled(boolean geoLocationEnabled) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_ENABLE_GEO_LOCATION", String.valueOf(geoLocationEnabled), this.getUserKey());
    }

    public String getDefaultLocale() throws SSError {
        return SharedPreferences.getString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_DEFAULT_LOCALE", this.getUserKey());
    }

    /**
     * The DMK lives in the user group, so switchUser's clearAll for a different member removes it
     * too.
     */
    public void setDmk(String dmk) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER", "KEY_DMK", dmk, this.getUserKey());
    }

    /**
     * Folds the parameter list into settings. Id 200 gives the default locale, 201 and 202 turn on
     * when their value is 1, and 203 with value 1 makes showReminder false. If an id repeats, the
     * later entry wins. With a null list the defaults are false, false and true.
     */
    public void applyParameters(List<ParameterDAO> parameterList) throws SSError {

        boolean enableGeoLocation = false;
        boolean hideBankLogo = false;
        boolean showReminder = true;
        String defaultLocale = null;

        if (parameterList != null) {
            enableGeoLocation = false;

            for(Iterator<ParameterDAO> iterator = parameterList.iterator(); iterator.hasNext(); ) {
                ParameterDAO parameterDAO = iterator.next();
                if (parameterDAO.getParamId().equalsIgnoreCase("200")) {
                    defaultLocale = parameterDAO.getParamValue();
                } else if (parameterDAO.getParamId().equalsIgnoreCase("201")) {
                    enableGeoLocation = parameterDAO.getParamValue().equalsIgnoreCase("1");
                } else if (parameterDAO.getParamId().equalsIgnoreCase("202")) {
                    hideBankLogo = parameterDAO.getParamValue().equalsIgnoreCase("1");
                } else if (parameterDAO.getParamId().equalsIgnoreCase("203")) {
                    showReminder = !parameterDAO.getParamValue().equalsIgnoreCase("1");
                }
            }
        }

        // The application locale from the SDK config wins; otherwise parameter 200 is used, and
        // without it the fallback is zh-Hant.
        String localeKey = SdkConfigHolder.getInstance().getConfig().getApplicationLocale();
        if (StringFormatUtil.isEmptyString(localeKey)) {
            localeKey = StringFormatUtil.isEmptyString(defaultLocale) ? "zh-Hant" : defaultLocale;
        }

        getInstance().setDefaultLocale(localeKey);
        getInstance().setGeoLocationEnabled(enableGeoLocation);
        getInstance().setBankLogoHidden(hideBankLogo);
        // showReminder is stored as it is under KEY_HIDE_REMINDER. A 203 value of 1 therefore
        // stores false there, and any other value or no 203 entry stores true.
        getInstance().setReminderHidden(showReminder);
    }

    public void setBankLogoHidden(boolean bankLogoHidden) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_HIDE_BANK_LOGO", String.valueOf(bankLogoHidden), this.getUserKey());
    }

    public void setUdid(String udid) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER", "KEY_UDID", udid, this.getUserKey());
        this.udid = udid;
    }

    public void setReminderHidden(boolean reminderHidden) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_HIDE_REMINDER", String.valueOf(reminderHidden), this.getUserKey());
    }

    /**
     * Boolean.valueOf gives true only for the text true in any letter case, so a missing value
     * reads as false. The other boolean getters here behave the same way.
     */
    public boolean isGeoLocationEnabled() throws SSError {
        String status = SharedPreferences.getString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_ENABLE_GEO_LOCATION", this.getUserKey());
        return Boolean.valueOf(status);
    }

    public void setMemberId(String memberId) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER", "KEY_MEMBERID", memberId, this.getUserKey());
        this.memberId = memberId;
    }

    public void setLocationReminderStatus(boolean locationReminderStatus) throws SSError {
        SharedPreferences.setString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_LOCATION_REMINDER_STATUS", String.valueOf(locationReminderStatus), this.getUserKey());
    }

    public boolean isBankLogoHidden() throws SSError {
        String status = SharedPreferences.getString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_HIDE_BANK_LOGO", this.getUserKey());
        return Boolean.valueOf(status);
    }

    /**
     * Returns the first card whose id matches ignoring case, or null once the iterator runs out. A
     * missing list or an empty id also gives null.
     */
    public CardDAO getCard(String cardId) throws SSError {
        List<CardDAO> cardList = this.getCardList();
        if (cardList != null && !StringFormatUtil.isEmptyString(cardId)) {
            Iterator<CardDAO> iterator = cardList.iterator();

            CardDAO cardDAO;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                cardDAO = iterator.next();
            } while(!cardDAO.getCardId().equalsIgnoreCase(cardId));

            return cardDAO;
        } else {
            return null;
        }
    }

    public boolean isReminderHidden() throws SSError {
        String show = SharedPreferences.getString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_HIDE_REMINDER", this.getUserKey());
        return Boolean.valueOf(show);
    }

    /**
     * Removes every card whose id matches ignoring case, then saves the result. Stepping i back
     * after a removal re-checks the element that shifted into that slot. For example, [A, a, B]
     * with cardId A removes index 0, re-checks a at index 0 and removes it, leaving [B]. A null
     * cardId changes nothing. An emptied or missing list reaches saveCardList, which removes the
     * stored entry.
     */
    public void removeCard(String cardId) throws SSError {
        List<CardDAO> cardList = this.getCardList();
        if (cardId != null) {
            if (cardList != null && cardList.size() > 0) {
                for(int i = 0; i < cardList.size(); ++i) {
                    if (cardId.equalsIgnoreCase(cardList.get(i).getCardId())) {
                        cardList.remove(i--);
                    }
                }
            }

            this.saveCardList(cardList);
        }
    }

    public boolean isLocationReminderStatus() throws SSError {
        String sent = SharedPreferences.getString("SSMOBILEWALLETKIT_USER_SETTING", "KEY_LOCATION_REMINDER_STATUS", this.getUserKey());
        return Boolean.valueOf(sent);
    }

    public String getDmk() throws SSError {
        return SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_DMK", this.getUserKey());
    }

    /**
     * Any SSError while reading the stored member id, such as the 9001 keystore error, is
     * swallowed and reported as not current.
     */
    public boolean isCurrentMember(String memberId) {
        try {
            if (!StringFormatUtil.isEmptyString(memberId) && memberId.equals(this.getMemberId())) {
                return true;
            }
        } catch (SSError e) {
        }

        return false;
    }

    /**
     * The cached value wins; an empty cache is refilled from storage. getMemberId and
     * getLastSyncDateTime follow the same pattern.
     */
    public String getUdid() throws SSError {
        if (StringFormatUtil.isEmptyString(this.udid)) {
            this.udid = SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_UDID", this.getUserKey());
            return this.udid;
        } else {
            return this.udid;
        }
    }

    /**
     * Empty values are ignored, so this setter can replace a stored sync time but never clear it;
     * clearUserData and switchUser clear it.
     */
    public void setLastSyncDateTime(String lastSyncDateTime) throws SSError {
        if (!StringFormatUtil.isEmptyString(lastSyncDateTime)) {
            SharedPreferences.setString("SSMOBILEWALLETKIT_USER", "KEY_LAST_SYNC_DATE_TIME", lastSyncDateTime, this.getUserKey());
            this.lastSyncDateTime = lastSyncDateTime;
        }

    }

    public String getMemberId() throws SSError {
        if (StringFormatUtil.isEmptyString(this.memberId)) {
            this.memberId = SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_MEMBERID", this.getUserKey());
            return this.memberId;
        } else {
            return this.memberId;
        }
    }

    /**
     * Copies the stored objects into a new typed list, casting each one to CardDAO, so callers can
     * edit the list before passing it to saveCardList. Returns null when storage gives no list.
     */
    public List<CardDAO> getCardList() throws SSError {
        List<Object> objectList = SharedPreferences.getArrayObject("SSMOBILEWALLETKIT_USER", "KEY_CARD_LIST", CardDAO.class.getName(), this.getUserKey());
        if (objectList != null) {
            List<CardDAO> cardList = new ArrayList<>();
            Iterator<Object> iterator = objectList.iterator();

            while(iterator.hasNext()) {
                Object cardObject = iterator.next();
                cardList.add((CardDAO)cardObject);
            }

            return cardList;
        } else {
            return null;
        }
    }

    /**
     * Wipes the whole user group without needing a user key and drops the three cached fields so
     * the getters reload from storage. Settings in SSMOBILEWALLETKIT_USER_SETTING are kept.
     */
    public void clearUserData() {
        SharedPreferences.clearAll("SSMOBILEWALLETKIT_USER");
        this.udid = null;
        this.memberId = null;
        this.lastSyncDateTime = null;
    }

    public String getLastSyncDateTime() throws SSError {
        if (StringFormatUtil.isEmptyString(this.lastSyncDateTime)) {
            this.lastSyncDateTime = SharedPreferences.getString("SSMOBILEWALLETKIT_USER", "KEY_LAST_SYNC_DATE_TIME", this.getUserKey());
            return this.lastSyncDateTime;
        } else {
            return this.lastSyncDateTime;
        }
    }
}
