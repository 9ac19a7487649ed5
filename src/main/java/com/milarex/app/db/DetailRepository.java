/*
 * Keeps browse, collect and coupon-received state for goods, with one DetailBean per goodsId. The
 * three write methods each run an async transaction that looks the row up by goodsId in the
 * transaction's own Realm. isCollected instead reads synchronously on the repository's Realm.
 * getRealm opens the default instance again whenever it is missing or closed. close lets the base
 * class close that Realm first, then cancels the two task handles kept here.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import com.milarex.app.bean.DetailBean;
import com.milarex.app.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmQuery;

/**
 * DetailBean rows matched by goodsId. Writes run as async transactions, and their handles are kept
 * so close can cancel them.
 */
public class DetailRepository extends RealmRepository<DetailBean> {
    private Realm realm;
    private RealmAsyncTask pendingTask;
    private RealmAsyncTask previousTask;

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
        // Each handle is nulled after it is cancelled, so a second close does nothing more with
        // it.
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        if (previousTask != null) {
            previousTask.cancel();
            previousTask = null;
        }
    }

    public void insert(@NonNull final DetailBean bean) {
        // Each write replaces pendingTask, so close can cancel only the most recent one. It goes
        // through getRealm, so a write after close opens the Realm again.
        pendingTask = getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmQuery<DetailBean> r = realm.where(DetailBean.class);
                r.equalTo("goodsId", bean.getGoodsId());
                DetailBean b = r.findFirst();
                // With no row yet, the caller's bean is stored as given. Otherwise only the browse
                // flag and time change on the stored row, and no other field of the passed bean is
                // copied.
                if (b == null) {
                    realm.copyToRealm(bean);
                } else {
                    b.setBrowsed(true);
                    // The time is stored as text in this pattern, the same one the collect and
                    // receive times use.
                    b.setBrowseTime(CommonUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    realm.insertOrUpdate(b);
                }
            }
        });
    }

    public void markCollected(String id, boolean isCollected) {
        pendingTask = getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmQuery<DetailBean> r = realm.where(DetailBean.class);
                r.equalTo("goodsId", id);
                DetailBean bean = r.findFirst();
                // A goodsId with no stored row is left alone. Collecting never creates a row, so
                // insert has to have run for that goodsId first. Browse and collect times get the
                // same now string.
                if (bean != null) {
                    String now = CommonUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    bean.setBrowsed(true);
                    bean.setBrowseTime(now);
                    bean.setCollected(isCollected);
                    bean.setCollectTime(now);
                    realm.insertOrUpdate(bean);
                }
            }
        });
    }

    /**
     * Returns false when no row matches or the query throws, so a missing row reads as not
     * collected.
     */
    public boolean isCollected(String id) {
        try {
            RealmQuery<DetailBean> r = getRealm().where(DetailBean.class);
            r.equalTo("goodsId", id);
            DetailBean bean = r.findFirst();
            if (bean != null) {
                return bean.isCollected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void markReceived(String id, String couponExpireTime, boolean isReceived) {
        pendingTask = getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmQuery<DetailBean> r = realm.where(DetailBean.class);
                r.equalTo("goodsId", id);
                DetailBean bean = r.findFirst();
                // As with collecting, an unknown goodsId creates nothing.
                if (bean != null) {
                    String now = CommonUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                    bean.setBrowsed(true);
                    bean.setBrowseTime(now);
                    bean.setReceived(isReceived);
                    bean.setRecceiveTime(now);
                    // A blank or null expiry keeps any coupon end time stored earlier.
                    if (!CommonUtils.isBlankOrNull(couponExpireTime))
                        bean.setCouponEndTime(couponExpireTime);
                    realm.insertOrUpdate(bean);
                }
            }
        });
    }
}
