package com.zaltabex.libbasecoreui.manager;

/**
 * The FeijiBean store, read both as the field and through its getter.
 */
public class DaoUtils {
    /**
     * One shared manager; the field and the getter return the same instance.
     */
    public static final ActionDaoManager feijiManager = new ActionDaoManager();

    public static ActionDaoManager getFeijiManager() {
        return feijiManager;
    }
}
