// Stand-in for the TopOn (AnyThink) ad SDK (not served by any registry): download-confirm details; never created, as nothing fills.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
