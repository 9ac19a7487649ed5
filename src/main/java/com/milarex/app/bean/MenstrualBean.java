/*
 * Records one period as a start date plus an int druation, persisted through Realm. The start can
 * be given as a Date or as a Calendar; a Calendar is reduced to its Date when stored and rebuilt
 * when read.
 */
package com.milarex.app.bean;

import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Date;

/**
 *
 * <p>
 * 类名称：MenstrualBean
 * </p>
 * <p>
 * 类描述：经期bean
 * </p>
 *
 */
public class MenstrualBean extends RealmObject {
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 持续时间
     */
    private int druation;

    public MenstrualBean() {
    }

    public MenstrualBean(Date startTime) {
        this.startDate = startTime;
    }

    public MenstrualBean(Date startTime, int duration) {
        this.startDate = startTime;
        this.druation = duration;
    }

    public MenstrualBean(Calendar startTime, int duration) {
        setStartDayByCal(startTime);
        this.druation = duration;
    }

    public int getDruation() {
        return druation;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Calendar getStartDateByCal() {
        // Returns a new Calendar in the default zone and locale, set to startDate, so changing it
        // does not touch this bean. startDate must be non-null here, and the no-arg constructor
        // leaves it null.
        Calendar ca = Calendar.getInstance();
        ca.setTime(this.startDate);
        return ca;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartDayByCal(Calendar startTime) {
        // Keeps only the instant from the Calendar and drops its time zone, so getStartDateByCal
        // later reports the same instant in the default zone.
        this.startDate = startTime.getTime();
    }


}
