package com.veldedex.tcomm.util

import java.util.TimeZone

private val CHINA_TIME_ZONES = setOf(
    "Asia/Shanghai", "Asia/Chongqing", "Asia/Chungking", "Asia/Harbin", "Asia/Urumqi", "Asia/Kashgar", "PRC"
)

/**
 * True when the device's time zone is one of China's.
 */
fun isChinaTimeZone() = TimeZone.getDefault().id in CHINA_TIME_ZONES
