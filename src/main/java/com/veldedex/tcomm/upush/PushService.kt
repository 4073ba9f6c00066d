package com.veldedex.tcomm.upush

/**
 * service is the lowercase provider name for each push backend.
 */
enum class PushService(val service: String) {
    /**
     * FCM for Google
     */
    Google("google"),

    /**
     * Push for VIVO
     */
    Vivo("vivo"),

    /**
     * Push for OPPO
     */
    Oppo("oppo"),

    /**
     * Push for HuaWei
     */
    HuaWei("huawei"),

    /**
     * Push for XiaoMi
     */
    XiaoMi("xiaomi"),
}
