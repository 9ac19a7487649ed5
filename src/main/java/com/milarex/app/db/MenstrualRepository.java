package com.milarex.app.db;

import com.milarex.app.bean.MenstrualBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

/**
 * Records keyed by startDate. Each write is a transaction on getRealm's instance, opened again
 * after close.
 */
public class MenstrualRepository extends RealmRepository<MenstrualBean> {
    private Realm realm;
    private RealmAsyncTask pendingTask;

    @Override
    protected Realm getRealm() {
        // 查询本地数据库是否打开的
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public MenstrualBean findByDate(Date date) {
        try {
            RealmQuery<MenstrualBean> query = getRealm().where(MenstrualBean.class);
            if ((Object) date instanceof Integer)
                query.equalTo("startDate", (Integer) (Object) date);
            else if ((Object) date instanceof String)
                query.equalTo("startDate", String.valueOf(date));
            if ((Object) date instanceof Boolean)
                query.equalTo("startDate", (Boolean) (Object) date);
            if ((Object) date instanceof Long)
                query.equalTo("startDate", (Long) (Object) date);
            if ((Object) date instanceof Float)
                query.equalTo("startDate", (Float) (Object) date);
            if (date instanceof Date)
                query.equalTo("startDate", date);
            // Returns null if the query throws.
            return query.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateDuration(Date operateStartDate, int newDuration) {
        getRealm().executeTransaction(new UpdateDurationTransaction(this, operateStartDate, newDuration));
    }

    public MenstrualBean findLatest() {
        try {
            RealmQuery<MenstrualBean> query = getRealm().where(MenstrualBean.class);
            // With Sort.DESCENDING on startDate, the row returned is the one with the latest
            // start.
            query.sort("startDate", Sort.DESCENDING);
            return query.findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RealmResults<MenstrualBean> findAll() {
        try {
            RealmQuery<MenstrualBean> query = getRealm().where(MenstrualBean.class);
            query.sort("startDate", Sort.DESCENDING);
            return query.findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deleting first keeps at most one record per start date. The delete and the insert are two
     * separate transactions, so a failure between them leaves that date empty.
     */
    public void insert(MenstrualBean bean) {
        // 先删除同一开始日期的记录
        deleteByDate(bean.getStartDate());
        getRealm().executeTransaction(new InsertMenstrualTransaction(this, bean));
    }

    public void deleteByDate(Date operateDate) {
        getRealm().executeTransaction(new DeleteByDateTransaction(this, operateDate));
    }

    public void updateStartDate(Date oldStartDate, Date newStartDate) {
        getRealm().executeTransaction(new UpdateStartDateTransaction(this, oldStartDate, newStartDate));
    }

    /**
     * The other bound is operDate moved by amplitude days, with bounds ordered low to high. With
     * the 10th and 7, the range is 10th to 17th; with -7, it is 3rd to 10th.
     */
    public RealmResults<MenstrualBean> findInRange(Date operDate, int amplitude) {
        RealmResults<MenstrualBean> results = null;
        // Time of day comes from operDate. setDate rolls over month ends, so the 28th plus 7 in a
        // 30-day month gives the 5th of the next month.
        Date iendDate = new Date(operDate.getTime());
        iendDate.setYear(operDate.getYear());
        iendDate.setMonth(operDate.getMonth());
        iendDate.setDate(operDate.getDate() + amplitude);
        try {
            RealmQuery<MenstrualBean> query = getRealm().where(MenstrualBean.class);
            query.sort("startDate");
            query.between("startDate", amplitude > 0 ? operDate : iendDate, amplitude > 0 ? iendDate : operDate);
            results = query.findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Each pass sets the other bound to operDate moved k days, k moving by one towards amplitude,
     * and returns the first row found. It gives null once k reaches amplitude (or moves one day from
     * operDate when amplitude is 0) with nothing found.
     */
    public MenstrualBean findNearest(Date operDate, int amplitude) {
        MenstrualBean s = null;
        RealmResults<MenstrualBean> results = null;
        Date iendDate = new Date(operDate.getTime());
        RealmQuery<MenstrualBean> query = getRealm().where(MenstrualBean.class);
        query.sort("startDate");
        int k = 0;
        do {
            iendDate.setYear(operDate.getYear());
            iendDate.setMonth(operDate.getMonth());
            // The sign of amplitude picks the direction k moves in.
            if (amplitude > 0) {
                k++;
            } else {
                k--;
            }
            iendDate.setDate(operDate.getDate() + k);
            try {
                // a fresh query each pass: conditions added to one query would all have to hold
                query = getRealm().where(MenstrualBean.class).sort("startDate");
                query.between("startDate", amplitude > 0 ? operDate : iendDate, amplitude > 0 ? iendDate : operDate);
                results = query.findAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (results != null && results.size() > 0) {
                s = results.get(0);
            }
            // 查到边界仍无记录时放弃
            if (Math.abs(k) >= Math.abs(amplitude) && s == null) {
                return null;
            }
        } while (s == null);
        return s;
    }

    @Override
    public void close() {
        super.close();
        // Dropping the closed reference lets getRealm open a fresh instance next time.
        if (realm.isClosed())
            realm = null;
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }
}
