/*
 * Holds one user's cycle settings as a Realm model: a start date, a period length in days and the
 * gap in days between periods, plus identity fields. Every public getter and setter goes through
 * the matching realmGet$ or realmSet$ method. A RealmObjectProxy subclass that overrides those can
 * therefore send reads and writes to database storage, while a plain instance just uses its own
 * fields. The two calendar helpers convert between Calendar and the stored Date.
 */
package com.milarex.app.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_milarex_app_bean_UserMenstrualBeanRealmProxyInterface;

import java.util.Calendar;
import java.util.Date;

public class UserMenstrualBean extends RealmObject implements com_milarex_app_bean_UserMenstrualBeanRealmProxyInterface {
    private int pid;
    private String username;
    private String nickname;
    private String icon;
    //用户设置的月经期第一天
    private Date startDate;
    //用户指定的月经期长度（天数）
    private int durationDays;
    //两次月经期的间隔天数
    private int intervalDays;

    public int getDurationDays() {
        return realmGet$durationDays();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public int getIntervalDays() {
        return realmGet$intervalDays();
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public int getPid() {
        return realmGet$pid();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    /**
     * Builds a Calendar in the default time zone and locale from the stored date. startDate must
     * be set first, because Calendar.setTime dereferences its argument and a null date throws
     * NullPointerException.
     */
    public Calendar getStartDateByCal() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realmGet$startDate());
        return calendar;
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setDurationDays(int i) {
        realmSet$durationDays(i);
    }

    public void setIcon(String str) {
        realmSet$icon(str);
    }

    public void setIntervalDays(int i) {
        realmSet$intervalDays(i);
    }

    public void setNickname(String str) {
        realmSet$nickname(str);
    }

    public void setPid(int i) {
        realmSet$pid(i);
    }

    public void setStartDate(Date date) {
        realmSet$startDate(date);
    }

    /**
     * Stores only the instant from the Calendar and not its time zone, so getStartDateByCal later
     * returns the same instant in the default zone.
     */
    public void setStartDayByCal(Calendar calendar) {
        realmSet$startDate(calendar.getTime());
    }

    public void setUsername(String str) {
        realmSet$username(str);
    }

    /**
     * The object context is injected before any realmSet$ call so that, when this runs as a proxy,
     * those writes already have it. The two ints become the period length and the interval, in
     * that order.
     */
    public UserMenstrualBean(Date date, int i, int i2) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$startDate(date);
        realmSet$durationDays(i);
        realmSet$intervalDays(i2);
    }

    public UserMenstrualBean(Calendar calendar, int i, int i2) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through setStartDayByCal, so a null Calendar throws here before the two counts are
        // set.
        setStartDayByCal(calendar);
        realmSet$durationDays(i);
        realmSet$intervalDays(i2);
    }

    public UserMenstrualBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$durationDays() {
        return this.durationDays;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public int realmGet$intervalDays() {
        return this.intervalDays;
    }

    @Override
    public String realmGet$nickname() {
        return this.nickname;
    }

    @Override
    public int realmGet$pid() {
        return this.pid;
    }

    @Override
    public Date realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    public void realmSet$durationDays(int i) {
        this.durationDays = i;
    }

    public void realmSet$icon(String str) {
        this.icon = str;
    }

    public void realmSet$intervalDays(int i) {
        this.intervalDays = i;
    }

    public void realmSet$nickname(String str) {
        this.nickname = str;
    }

    public void realmSet$pid(int i) {
        this.pid = i;
    }

    public void realmSet$startDate(Date date) {
        this.startDate = date;
    }

    public void realmSet$username(String str) {
        this.username = str;
    }
}
