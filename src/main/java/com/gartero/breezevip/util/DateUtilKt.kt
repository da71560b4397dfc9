/*
 * Date patterns for SimpleDateFormat. DateUtil converts between STRING_PATTEN and NORMAL_PATTEN,
 * for example "20240105" and "2024/01/05".
 */
@file:JvmName("DateUtilKt")

package com.gartero.breezevip.util

const val STRING_PATTEN = "yyyyMMdd"
const val NORMAL_PATTEN = "yyyy/MM/dd"
const val DATE_WITH_WEEK_DAY_PATTEN = "yyyy/MM/dd EEEE"
const val NORMAL_PATTEN_MM_DD = "MM/dd"
const val NORMAL_DASH_PATTEN = "yyyy-MM-dd"
const val NORMAL_DASH_PATTEN_WITH_H_AND_M = "yyyy-MM-dd HH:mm"
const val NORMAL_ALL_PATTEN = "yyyy-MM-dd HH:mm:ss"
const val TIME_PATTEN = "HH:mm"
private const val DOT_PATTEN = "yyyy.MM.dd"
