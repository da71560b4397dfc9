/*
 * Pairs a localized gender label for display with a fixed id, through factories for the male and
 * female values.
 */
package com.gartero.breezevip.dialog

import android.content.Context
import com.gartero.breezevip.R

data class Gender(val name: String, val id: String) {
    companion object {
        fun male(context: Context): Gender {
            return Gender(context.getString(R.string.gender_male), "male")
        }

        fun female(context: Context): Gender {
            return Gender(context.getString(R.string.gender_female), "female")
        }
    }
}
