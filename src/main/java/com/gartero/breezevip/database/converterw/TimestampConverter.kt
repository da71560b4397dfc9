/*
 * Room type converter that turns a nullable Timestamp into its epoch-millisecond Long and back,
 * with null passing through as null either way.
 */
package com.gartero.breezevip.database.converterw

import androidx.room.TypeConverter

import com.gartero.breezevip.network.vo.Timestamp

import java.util.Date

class TimestampConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Timestamp? {
        return value?.let { Timestamp(Date(value)) }
    }

    @TypeConverter
    fun dateToTimestamp(timestamp: Timestamp?): Long? {
        return timestamp?.date?.time
    }
}
