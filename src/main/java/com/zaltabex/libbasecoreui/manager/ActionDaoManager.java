/*
 * Generic insert, update and query helpers over the application's greenDAO DaoSession. The session
 * is fetched anew on each call, so this class holds no state.
 */
package com.zaltabex.libbasecoreui.manager;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.greendao.DaoSession;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Stores and reads greenDAO entities on the application's DaoSession.
 */
public class ActionDaoManager {

    private DaoSession session() {
        return BaseApplication.getApplication().getDaoSession();
    }

    public <T> boolean insertData(T data) {
        // insert returns the new row id, and -1 is taken as failure.
        return session().insert(data) != -1;
    }

    public <T> boolean updateData(T data) {
        // update returns nothing, so true means only that no exception was thrown.
        session().update(data);
        return true;
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return session().loadAll(clazz);
    }

    public <T> List<T> query(Class<T> clazz, WhereCondition condition) {
        return session().queryBuilder(clazz).where(condition).list();
    }
}
