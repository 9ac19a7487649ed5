// Stand-in for Realm (io.realm), whose native core only loads on Android devices: the accessor interface Realm's
// annotation processor generates for UserMenstrualBean.
package io.realm;

import java.util.Date;

public interface com_milarex_app_bean_UserMenstrualBeanRealmProxyInterface {
    int realmGet$pid();

    void realmSet$pid(int value);

    String realmGet$username();

    void realmSet$username(String value);

    String realmGet$nickname();

    void realmSet$nickname(String value);

    String realmGet$icon();

    void realmSet$icon(String value);

    Date realmGet$startDate();

    void realmSet$startDate(Date value);

    int realmGet$durationDays();

    void realmSet$durationDays(int value);

    int realmGet$intervalDays();

    void realmSet$intervalDays(int value);
}
