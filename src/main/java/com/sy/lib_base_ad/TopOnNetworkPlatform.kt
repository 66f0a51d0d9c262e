package com.sy.lib_base_ad

/**
 * Network that the TopOn debugger tests.
 */
enum class TopOnNetworkPlatform {
    /**
     * In the TopOn front, setDebuggerPlatform only logs the chosen value.
     */
    CSJ,
    GDT,
    KS,
    BAIDU,
}
