/*
 * Stores the user's menstrual settings as UserMenstrualBean rows and reads back the first one.
 * Inserts go through the base class's async insert, whose handle the base close cancels. close
 * here then drops a closed Realm reference, so the next getRealm opens a fresh instance.
 */
package com.milarex.app.db;

import com.milarex.app.bean.UserMenstrualBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

public class UserMenstrualRepository extends RealmRepository<UserMenstrualBean> {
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

    @Override
    public void close() {
        super.close();
        if (realm.isClosed())
            realm = null;
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    /**
     * Returns the first stored row, or null if the query throws. It goes through getRealm, so it
     * still works after close.
     */
    public UserMenstrualBean findFirst() {
        UserMenstrualBean bean = null;
        try {
            bean = getRealm().where(UserMenstrualBean.class).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Delegating to the base insert puts the handle in insertTask, the one the base close cancels;
     * pendingTask is not set by this call.
     */
    public void insert(final UserMenstrualBean bean) {
        super.insert(bean);
    }
}
