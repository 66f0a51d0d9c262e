// Stand-in for the Kuaishou ad SDK (not served by any registry): the privacy switches the app overrides; the defaults refuse device data.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return false;
    }

    public boolean canUseMacAddress() {
        return false;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }
}
