/*
 * Receives whether ad SDK initialisation succeeded, as one boolean.
 */
package com.zenvatro.lib_kuaishou_ad;

public interface InitCallback {
    void initState(boolean success);
}
