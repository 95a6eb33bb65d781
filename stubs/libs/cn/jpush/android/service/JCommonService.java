// Stand-in for the JPush SDK (a push service, not served by any registry): the base of the app's
// push service declared in the manifest; without a push service it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
