// Stand-in for the iFlytek update SDK (an update service, not served by any registry): whether an
// update is offered.
package com.iflytek.autoupdate;

public enum UpdateType {
    NoNeed
}
