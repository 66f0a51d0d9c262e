// Stand-in for the TopOn (AnyThink) ad SDK (not served by any registry): details of a shown ad; never created, as nothing fills.
package com.anythink.core.api;

public class ATAdInfo {
}
