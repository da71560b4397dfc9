package com.gartero.breezevip.model;

/**
 * 點數交易紀錄
 * */

public class TransactionLog {

    public String invoice_number; //發票號碼

    public String invoice_date; //消費日期

    /**
     * Whole-number ints, whereas TransactionDetail keeps its amounts as Strings.
     */
    public int invoice_price; //消費金額

    public int points_used; //使用點數

    public int points_gained; //點數獲得

    public String branch_id; //店家代號

    public String description; //店家名稱

    public int transaction_id; //交易ID
}
