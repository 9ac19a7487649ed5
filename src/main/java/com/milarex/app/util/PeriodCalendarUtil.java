/*
 * Labels calendar days with cycle states: period, periodStart, periodEnd, ovulation, yiyun and
 * security. It measures each day from an anchor start, using a period length and a cycle length
 * held in static fields that every method shares. init must run first to load the user's settings
 * and the stored records. stateOfDay switches the anchor to a matching stored record, and
 * pendingDays keeps that switch for later lookups, which buildDay relies on day by day. The
 * single-date lookups and the searches reset pendingDays to 0 when they finish.
 */
package com.milarex.app.util;

import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeriodCalendarUtil {
    /**
     * Anchor day: day 0 of the cycle that every distance is measured from.
     */
    private static com.haibin.calendarview.Calendar selectedDay;
    private static final String[] STATE_NAMES = new String[]{"period", "security", "yiyun", "ovulation", "", "periodStart", "periodEnd"};
    /**
     * Period length and cycle length in days. The cycle length is used as a modulus, so it must be
     * non-zero once records exist.
     */
    private static int durationDays, intervalDays;
    /**
     * Number of further stateOfDay calls that keep a record's anchor and length before returning
     * to the latest record and the user's default length.
     */
    private static int pendingDays = 0;
    private static MenstrualRepository menstrualRepository;
    private static RealmResults<MenstrualBean> menstrualRecords;
    private static UserMenstrualBean userMenstrual;

    /**
     * Sets the scheme from stateOfDay without clearing pendingDays, so calls for consecutive days
     * carry a record's hold forward.
     */
    public static com.haibin.calendarview.Calendar buildDay(int year, int month, int day) {
        com.haibin.calendarview.Calendar targetDay = new com.haibin.calendarview.Calendar();
        targetDay.setYear(year);
        targetDay.setMonth(month);
        targetDay.setDay(day);
        targetDay.setScheme(stateOfDay(targetDay));
        return targetDay;
    }

    public static String stateOfDay(com.haibin.calendarview.Calendar targetDay) {
        // With no stored records every day gets the empty label. menstrualRecords must already
        // have been loaded by init.
        if (menstrualRecords.size() > 0) {
            MenstrualBean record = menstrualRepository.findByDate(dayToDate(targetDay));
            if (record != null && record.getDruation() != 0) {
                // A record with a non-zero length becomes the anchor and holds for 2 * max(its
                // length, the previous length) - 1 more lookups. With lengths 5 and 4 that is 9:
                // the next 9 days keep this anchor, and the 10th reverts.
                pendingDays = Math.max(record.getDruation(), durationDays) * 2 - 1;
                durationDays = record.getDruation();
                setSelectedDate(record.getStartDate());
            } else {
                int previousPending = pendingDays;
                if (previousPending > 0) {
                    pendingDays--;
                }
                // Once the hold has run out, the anchor returns to the latest record's start and
                // the length to the user's default. findLatest must return a record here.
                if (previousPending <= 0) {
                    record = menstrualRepository.findLatest();
                    durationDays = userMenstrual.getDurationDays();
                    setSelectedDate(record.getStartDate());
                }
            }
            int distDays = targetDay.differ(selectedDay);
            int stateIndex = 1;
            // Forward example with interval 28 and duration 5: mod 0 is periodStart, 1 to 3
            // period, 4 periodEnd, 14 ovulation, 9 to 18 otherwise yiyun, and all else security.
            // Earlier checks win, so period days are never relabelled.
            if (distDays >= 0) {
                int mod = distDays % intervalDays;
                if (mod == 0) {
                    stateIndex = 5;
                } else if (mod < durationDays - 1) {
                    stateIndex = 0;
                } else if (mod == durationDays - 1) {
                    stateIndex = 6;
                } else if (mod == intervalDays - 14) {
                    stateIndex = 3;
                } else if (mod >= (intervalDays - 19) && mod <= intervalDays - 10) {
                    stateIndex = 2;
                } else {
                    stateIndex = 1;
                }
            } else {
                // Days before the anchor count their distance backwards, so these tests mirror the
                // forward ones. With interval 28 and duration 5: mod 25 to 27 is period, 24
                // periodEnd, 14 ovulation, and 10 to 19 otherwise yiyun. These match forward
                // positions 1 to 3, 4, 14 and 9 to 18.
                int absDist = Math.abs(distDays);
                int mod = absDist % intervalDays;
                if (mod == 0) {
                    stateIndex = 5;
                } else if (mod > intervalDays - durationDays + 1) {
                    stateIndex = 0;
                } else if (mod == intervalDays - durationDays + 1) {
                    stateIndex = 6;
                } else if (mod == 14) {
                    stateIndex = 3;
                } else if (mod >= 10 && mod <= 19) {
                    stateIndex = 2;
                } else {
                    stateIndex = 1;
                }
            }
            return STATE_NAMES[stateIndex];
        }
        return "";
    }

    /**
     * Converts using the deprecated Date getters (year offset 1900, month made 1-based), and
     * clears pendingDays so a single lookup leaves no hold behind.
     */
    public static String stateOfDate(Date target) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(target.getYear() + 1900);
        day.setMonth(target.getMonth() + 1);
        day.setDay(target.getDate());
        String state = stateOfDay(day);
        pendingDays = 0;
        return state;
    }

    public static String stateOfCalendar(Calendar target) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(target.get(Calendar.YEAR));
        day.setMonth(target.get(Calendar.MONTH) + 1);
        day.setDay(target.get(Calendar.DAY_OF_MONTH));
        String state = stateOfDay(day);
        pendingDays = 0;
        return state;
    }

    /**
     * Converts through a default-zone Calendar, so the anchor is the local calendar day of date.
     */
    public static void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        selectedDay = toDay(calendar);
    }

    public static void init(UserMenstrualBean userMenstrual, MenstrualRepository menstrualRepository) {
        // The anchor and lengths come from userMenstrual only on the first call, or while any of
        // them is unset; later calls keep the current values. The repository is also kept from the
        // first call, while the settings bean and the record list are replaced on every call.
        if (selectedDay == null || durationDays == 0 || intervalDays == 0) {
            setSelectedDate(userMenstrual.getStartDate());
            durationDays = userMenstrual.getDurationDays();
            intervalDays = userMenstrual.getIntervalDays();
        }
        if (PeriodCalendarUtil.menstrualRepository == null) {
            PeriodCalendarUtil.menstrualRepository = menstrualRepository;
        }
        PeriodCalendarUtil.userMenstrual = userMenstrual;
        menstrualRecords = menstrualRepository.findAll();
    }

    /**
     * Walks backwards one day at a time looking for periodStart, checking currDate and at most 33
     * earlier days. If no start is found it returns currDate minus 33 days; it returns null only
     * when no records are loaded. Each step goes through stateOfCalendar, so no hold builds up
     * during the walk.
     */
    public static Date findPeriodStart(Date currDate) {
        if (menstrualRecords != null && menstrualRecords.size() > 0) {
            Calendar targetCal = Calendar.getInstance();
            targetCal.setTime(currDate);
            boolean found = false;
            int findLimit = 34;
            while (!found) {
                String state = stateOfCalendar(targetCal);
                switch (state) {
                    case "period":
                    case "periodEnd":
                        break;
                    case "periodStart":
                        found = true;
                        break;
                }
                if (found) {
                    break;
                }
                if (--findLimit == 0) {
                    break;
                }
                targetCal.add(Calendar.DATE, -1);
            }
            pendingDays = 0;
            return calendarToDate(targetCal);
        }
        return null;
    }

    /**
     * Steps forward with no limit and relies on a periodEnd day appearing ahead. Null with no
     * stored records.
     */
    public static Date findNextPeriodEnd(Date currDate) {
        if (menstrualRecords == null || menstrualRecords.size() == 0) {
            return null;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(currDate);
        boolean found = false;
        while (!found) {
            String state = stateOfCalendar(target);
            switch (state) {
                case "period":
                    break;
                case "periodEnd":
                    found = true;
                    break;
            }
            if (found) {
                break;
            }
            target.add(Calendar.DATE, 1);
        }
        pendingDays = 0;
        // The result is local midnight of the periodEnd day, because calendarToDate keeps only the
        // date fields.
        return calendarToDate(target);
    }

    /**
     * Counts the days strictly between target and the next periodStart that comes after leaving
     * the current period. Example: a security day 3 days before a start returns 2. target is
     * advanced in place to the day after that start. -1 with no stored records.
     */
    public static int countDaysToNextPeriod(Calendar target) {
        if (menstrualRecords == null || menstrualRecords.size() == 0) {
            return -1;
        }
        boolean leftPeriod = false, foundNextStart = false;
        // Starts at -2 because the loop also counts the starting day and the periodStart day
        // itself, and neither lies strictly between them.
        int days = -2;
        do {
            String state = stateOfCalendar(target);
            switch (state) {
                case "periodStart":
                    if (leftPeriod) {
                        foundNextStart = true;
                    }
                    break;
                case "period":
                case "periodEnd":
                    break;
                default:
                    // Any label outside a period marks that the current period has been left, so
                    // only a later periodStart ends the loop.
                    leftPeriod = true;
                    break;
            }
            days++;
            target.add(Calendar.DATE, 1);
        }
        while (!foundNextStart || !leftPeriod);
        pendingDays = 0;
        return days;
    }

    public static String stateOfDateWithPeriod(Date date) {
        Date currDate = findPeriodStart(date);
        if (currDate == null) {
            return stateOfDate(date);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(currDate);
        // When the start has a record, every day from the start through date is replayed so the
        // pendingDays hold builds up the same way it does in calendar rendering; the hold is
        // cleared afterwards, as after any single lookup.
        MenstrualBean record = menstrualRepository.findByDate(currDate);
        if (record != null && record.getDruation() != 0) {
            // The count includes both ends: a start on the 1st and a date on the 5th give 4 + 1 =
            // 5 lookups, and the last one labels date.
            int days = daysBetween(currDate, date) + 1;
            String state = "";
            com.haibin.calendarview.Calendar day = toDay(cal);
            for (int i = 0; i < days; i++) {
                state = stateOfDay(day);
                cal.add(Calendar.DATE, 1);
                day = toDay(cal);
            }
            pendingDays = 0;
            return state;
        }
        // When the found start has no record, a plain single-date lookup is used.
        return stateOfDate(date);
    }

    public static Date dayToDate(com.haibin.calendarview.Calendar day) {
        // Deprecated Date constructor: the year is reduced by 1900, the month made 0-based, and
        // the time set to local midnight.
        return new Date(day.getYear() - 1900, day.getMonth() - 1, day.getDay());
    }

    public static com.haibin.calendarview.Calendar toDay(Calendar source) {
        com.haibin.calendarview.Calendar target = new com.haibin.calendarview.Calendar();
        target.setYear(source.get(Calendar.YEAR));
        target.setMonth(source.get(Calendar.MONTH) + 1);
        target.setDay(source.get(Calendar.DAY_OF_MONTH));
        return target;
    }

    /**
     * Both dates are cut to midnight in the default zone before subtracting. The result is
     * rounded to whole days (a daylight saving day is 23 or 25 hours), negative when bdate is
     * earlier, and 0 on any exception.
     */
    public static int daysBetween(Date sdate, Date bdate) {
        try {
            //时间格式化
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            //起始时间
            sdate = sdf.parse(sdf.format(sdate));
            //结束时间
            bdate = sdf.parse(sdf.format(bdate));
            //计算相隔多少毫秒
            long time = bdate.getTime() - sdate.getTime();
            return (int) Math.round(time / (24 * 60 * 60 * 1000.0));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Keeps only year, month and day, giving local midnight of that date.
     */
    public static Date calendarToDate(Calendar source) {
        return new Date(source.get(Calendar.YEAR) - 1900, source.get(Calendar.MONTH), source.get(Calendar.DATE));
    }

    /**
     * Lets code outside this class read or reset the hold that stateOfDay keeps.
     */
    public static int getPendingDays() {
        return pendingDays;
    }

    public static void setPendingDays(int pendingDays) {
        PeriodCalendarUtil.pendingDays = pendingDays;
    }
}
