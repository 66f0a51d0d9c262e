package com.sy.module_ad_switch_manager

/**
 * Ad network id: 0/1 CSJ, 2 Kuaishou, 3 GDT, 5 TopOn (-1 = not set).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class AdType
