/*
 * Models one point transaction, with its currency entries, and Gson reads the JSON key "branch"
 * into branchId. A branch name can be set later, and equality and hashing are overridden to
 * compare a fixed set of fields.
 */
package com.gartero.breezevip.points.vo

import com.google.gson.annotations.SerializedName

data class Records(
    /**
     * 本張單據統一編號
     */
    val invoice: String,

    /**
     * 站點ID
     *
     * 搭車：回傳站點
     *
     * Tag：回傳tag id
     *
     * 搭車以外：回傳商店代號
     */
    @SerializedName("branch")
    val branchId: String,

    /**
     * 交易時間
     */
    val date: String,

    /**
     * 服務名稱
     * 搭車：路線 + 時間標籤 + 車號
     * Tag：[連續登入],[緊急救援日],[週年慶] 任一
     * 搭車以外：店名
     */
    val description: String,

    /**
     * 點數類別
     *
     * 1:扣點
     *
     * 2:搭車回饋
     *
     * 3:折抵現金
     *
     * 4:折抵優惠票
     */
    val currency: List<Currency>
) {
    /**
     * Declared outside the constructor, so copy() leaves it null and the generated data-class
     * members ignore it.
     */
    var branchName: String? = null

    /**
     * Only the first currency entry and the entry count are compared, so records that differ only
     * in later entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Records
                && this.invoice == other.invoice
                && this.branchId == other.branchId
                && this.date == other.date
                && this.description == other.description
                && this.currency.size == other.currency.size
                && this.currency.isNotEmpty()
                && other.currency.isNotEmpty()
                && this.currency[0] == other.currency[0]
                && this.branchName == other.branchName
    }

    /**
     * Mixes the same fields as equals except branchName, so equal records still share a hash and
     * setting the name later leaves the hash unchanged.
     */
    override fun hashCode(): Int {
        return 31 * (31 * (31 * (31 * invoice.hashCode() + branchId.hashCode()) + date.hashCode()) +
                description.hashCode()) + 31 * currency.size + (currency.firstOrNull()?.hashCode() ?: 0)
    }
}
