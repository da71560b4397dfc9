/*
 * Holds a member's full profile as returned by the member service: identity, contact, address
 * codes, invoice and e-wallet settings, balances and account flags, on top of the common success
 * and error fields of MemberBaseResponse. There are no setters, so whatever builds the object
 * fills the snake_case fields directly and the getters only read them back.
 */
package com.gartero.breezevip.network.response;

public class GetUserDataResponse extends MemberBaseResponse {

    private String ewallet_access_key, name, birthday, gender, phone, email, memberId, country;
    /**
     * Numeric codes and balances; coupon and gift balances are ints, unlike points_balance below.
     */
    private int ewallet_eula, address_code, address_county, address_district, coupon_balance, gift_balance;
    /**
     * Kept as an int, not a boolean, and returned unchanged by getIs_taiwan, so callers must
     * compare the number themselves.
     */
    private int is_taiwan;
    /**
     * points_balance and level are strings, so a caller that does arithmetic on points has to
     * parse them first.
     */
    private String address_string, inv_barcode, passport_id, taiwan_id, points_balance, level, password, prefer_branch, barcode, phone_code;
    private boolean is_deductable, is_enabled, is_frozen, is_delete, has_ewallet_passcode;

    public int getAddress_district() {
        return address_district;
    }

    public int getAddress_county() {
        return address_county;
    }

    public int getAddress_code() {
        return address_code;
    }


    /**
     * Returns the address_string field; the three int address codes above are exposed separately.
     */
    public String getAddress() {
        return address_string;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getPassportID() {
        return passport_id;
    }

    public String getTaiwanID() {
        return taiwan_id;
    }

    public String getName() {
        return name;
    }

    public String getInv_barcode() {
        return inv_barcode;
    }

    public String getEwallet_access_key() {
        return ewallet_access_key;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public int getCoupon_balance() {
        return coupon_balance;
    }

    public String getLevel() {
        return level;
    }

    public int getIs_taiwan() {
        return is_taiwan;
    }

    public String getPoints_balance() {
        return points_balance;
    }


    public String getPreferBranch() {
        return prefer_branch;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getBarcode() {
        return barcode;
    }

    public boolean isIs_deductable() {
        return is_deductable;
    }

    public boolean isIs_enabled() {
        return is_enabled;
    }

    public boolean isIs_frozen() {
        return is_frozen;
    }

    public boolean isIs_delete() {
        return is_delete;
    }

    public boolean isHas_ewallet_passcode() {
        return has_ewallet_passcode;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public int getGift_balance() {
        return gift_balance;
    }

    public String getCountry() {
        return country;
    }

    /**
     * True only when ewallet_eula is exactly 1; 0, 2 or any other value gives false, and the boxed
     * result is never null.
     */
    public Boolean getEwalletEula(){
        return  1 == ewallet_eula;
    }
}
