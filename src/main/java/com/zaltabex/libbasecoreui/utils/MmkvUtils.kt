package com.zaltabex.libbasecoreui.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store of the app on the default MMKV (MMKV.initialize runs in BaseApplication).
 */
object MmkvUtils {

    /**
     * This is looked up again on each access. It throws if MMKV.initialize has not run.
     */
    @JvmStatic
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * Only Boolean, Int, Long, Float and String are kept, and any other value, e.g. a Double,
     * throws. Read a value back with a default of the same type.
     */
    @JvmStatic
    fun save(key: String, value: Any) {
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("MmkvUtils cannot store ${value.javaClass.name}")
        }
    }

    /** The type of [default] chooses how the value is read. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> mmkv.decodeBool(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        is Float -> mmkv.decodeFloat(key, default)
        is String -> mmkv.decodeString(key, default)
        else -> throw IllegalArgumentException("MmkvUtils cannot read $key as ${default?.javaClass?.name}")
    } as T
}
