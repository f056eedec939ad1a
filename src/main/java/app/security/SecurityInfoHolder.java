/*
 * Lazily creates one shared SecruityInfo from the application context and copies its fingerprint
 * into a new Fingerprint on each getFingerprint call. The synchronized null check stops concurrent
 * first calls from building two instances.
 */
package app.security;

import android.app.Application;
import android.content.Context;

import com.cytavel.devicefingerprint.entity.Fingerprint;
import com.netease.NetSecKit.interfacejni.SecruityInfo;

public class SecurityInfoHolder {


    public static Fingerprint getFingerprint(Context context) {
        SecruityInfo securityInfo = obtainSecurityInfo((Application) context.getApplicationContext());
        Fingerprint fingerprint = new Fingerprint();
        fingerprint.setFingerPrint(securityInfo.getFingerPrint());
        return fingerprint;
    }

    public static SecruityInfo securityInfo;

    public synchronized static SecruityInfo obtainSecurityInfo(Application application) {
        if (securityInfo == null) {
            securityInfo = new SecruityInfo(application);
        }
        return securityInfo;
    }

}
