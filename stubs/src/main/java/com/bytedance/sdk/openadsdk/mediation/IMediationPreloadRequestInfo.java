// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): a preload request type (no members used).
package com.bytedance.sdk.openadsdk.mediation;

public interface IMediationPreloadRequestInfo {
}
