/*
 * A county with its numeric id, display name and the districts inside it; each district is a
 * static nested record of id, name and code. Fields are public and also have getters, so callers
 * may read them either way. Nothing here validates or sorts the district list.
 */
package com.gartero.breezevip.model;

import java.util.ArrayList;

public class County {

    /**
     * countyID : 40
     * countyName : 屏東市
     * districtArrayList : [{"districtID":1,"districtName":"屏東市","districtCode":900},{"districtID":8,"districtName":"三地門鄉","districtCode":901},{"districtID":9,"districtName":"霧臺鄉","districtCode":902},{"districtID":10,"districtName":"瑪家鄉","districtCode":903},{"districtID":11,"districtName":"九如鄉","districtCode":904},{"districtID":12,"districtName":"里港鄉","districtCode":905},{"districtID":13,"districtName":"高樹鄉","districtCode":906},{"districtID":14,"districtName":"鹽埔鄉","districtCode":907},{"districtID":15,"districtName":"長治鄉","districtCode":908},{"districtID":16,"districtName":"麟洛鄉","districtCode":909},{"districtID":17,"districtName":"竹田鄉","districtCode":910},{"districtID":18,"districtName":"內埔鄉","districtCode":911},{"districtID":19,"districtName":"萬丹鄉","districtCode":912},{"districtID":20,"districtName":"潮州鎮","districtCode":913},{"districtID":21,"districtName":"泰武鄉","districtCode":914},{"districtID":22,"districtName":"來義鄉","districtCode":915},{"districtID":23,"districtName":"萬巒鄉","districtCode":916},{"districtID":24,"districtName":"崁頂鄉","districtCode":917},{"districtID":25,"districtName":"新埤鄉","districtCode":918},{"districtID":26,"districtName":"南州鄉","districtCode":919},{"districtID":27,"districtName":"林邊鄉","districtCode":920},{"districtID":28,"districtName":"東港鎮","districtCode":921},{"districtID":29,"districtName":"琉球鄉","districtCode":922},{"districtID":30,"districtName":"佳冬鄉","districtCode":923},{"districtID":31,"districtName":"新園鄉","districtCode":924},{"districtID":32,"districtName":"枋寮鄉","districtCode":925},{"districtID":33,"districtName":"枋山鄉","districtCode":926},{"districtID":34,"districtName":"春日鄉","districtCode":927},{"districtID":35,"districtName":"獅子鄉","districtCode":928},{"districtID":36,"districtName":"車城鄉","districtCode":929},{"districtID":37,"districtName":"牡丹鄉","districtCode":930},{"districtID":38,"districtName":"恆春鎮","districtCode":931},{"districtID":39,"districtName":"滿州鄉","districtCode":932}]
     */
    public int countyID;

    public String countyName;

    /**
     * Null until populated; the getter returns this same list, so changes made through it alter
     * the county.
     */
    public ArrayList<District> districtArrayList;

    public ArrayList<District> getDistrictArrayList() {
        return districtArrayList;
    }

    /**
     * Defaults to 0 when absent, since it is a primitive int.
     */
    public int getCountyID() {
        return countyID;
    }

    public String getCountyName() {
        return countyName;
    }

    /**
     * Static, so a District can be created on its own without an enclosing County, which lets
     * reflection-based parsers build it directly.
     */
    public static class District {
        /**
         * districtID : 1
         * districtName : 屏東市
         * districtCode : 900
         */

        public int districtID;

        public String districtName;

        /**
         * Held as an int, so a code written with leading zeros would lose them, and codes compare
         * only numerically.
         */
        public int districtCode;

        public int getDistrictCode() {
            return districtCode;
        }

        /**
         * Distinct from districtCode, as in the sample where id 1 pairs with code 900.
         */
        public int getDistrictID() {
            return districtID;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
