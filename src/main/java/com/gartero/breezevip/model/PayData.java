/*
 * Payment request for a product: its id, pay details and, optionally, two size names. The
 * two-argument constructor leaves both size names null.
 */
package com.gartero.breezevip.model;

public class PayData {
    private String pid;
    private String p_size_name_1;
    private String p_size_name_2;
    private PayDataInfo pay_info;

    public PayData(String pid, PayDataInfo pay_info){
        this.pid = pid;
        this.pay_info = pay_info;
    }

    public PayData(String pid, String p_size_name_1, String p_size_name_2, PayDataInfo pay_info){
        this.pid = pid;
        this.pay_info = pay_info;
        this.p_size_name_1 = p_size_name_1;
        this.p_size_name_2 = p_size_name_2;
    }

}
