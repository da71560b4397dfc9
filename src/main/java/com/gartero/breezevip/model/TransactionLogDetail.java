/*
 * Carries one transaction's invoice fields and its payments across Android Parcels, with payments
 * split into a no-point list and a point list, each with its own total. Instances are made only
 * from a Parcel: CREATOR calls the protected constructor, and writeToParcel writes the same fields
 * back. Nested Payment entries go through Payment.CREATOR and Payment.writeToParcel in the same
 * way.
 */
package com.gartero.breezevip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable form of one transaction's detail. The fields read and written through the Parcel are
 * the ints, Strings and payment lists in the exact order listed in the constructor and writeToParcel.
 */
public class TransactionLogDetail implements Parcelable {

    public int transaction_id;
    public String invoice_number;
    public int invoice_price;
    public String invoice_date;
    public int branch_id;
    public String description;
    public int payment_no_point_total;
    public int payment_point_total;
    public ArrayList<Payment> payment_no_point;
    public ArrayList<Payment> payment_point;

    protected TransactionLogDetail(Parcel in) {
        transaction_id = in.readInt();
        invoice_number = in.readString();
        invoice_price = in.readInt();
        invoice_date = in.readString();
        branch_id = in.readInt();
        description = in.readString();
        payment_no_point_total = in.readInt();
        payment_point_total = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list, so either payment
        // list can be null after reading.
        payment_no_point = in.createTypedArrayList(Payment.CREATOR);
        payment_point = in.createTypedArrayList(Payment.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transaction_id);
        dest.writeString(invoice_number);
        dest.writeInt(invoice_price);
        dest.writeString(invoice_date);
        dest.writeInt(branch_id);
        dest.writeString(description);
        dest.writeInt(payment_no_point_total);
        dest.writeInt(payment_point_total);
        // writeTypedList writes each Payment with that class's own writeToParcel, so Payment's
        // write order must also match its constructor's read order.
        dest.writeTypedList(payment_no_point);
        dest.writeTypedList(payment_point);
    }

    public static final Creator<TransactionLogDetail> CREATOR = new Creator<TransactionLogDetail>() {
        @Override
        public TransactionLogDetail createFromParcel(Parcel in) {
            return new TransactionLogDetail(in);
        }

        @Override
        public TransactionLogDetail[] newArray(int size) {
            return new TransactionLogDetail[size];
        }
    };

    public static class Payment implements Parcelable {

        public String payment_type;
        public String payment_name;
        public int payment_amount;

        /**
         * Reads two Strings and then an int. A different order would shift every later value in
         * the Parcel, including the next Payment in the list.
         */
        protected Payment(Parcel in) {
            payment_type = in.readString();
            payment_name = in.readString();
            payment_amount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(payment_type);
            dest.writeString(payment_name);
            dest.writeInt(payment_amount);
        }

        public static final Creator<Payment> CREATOR = new Creator<Payment>() {
            @Override
            public Payment createFromParcel(Parcel in) {
                return new Payment(in);
            }

            @Override
            public Payment[] newArray(int size) {
                return new Payment[size];
            }
        };
    }
}
