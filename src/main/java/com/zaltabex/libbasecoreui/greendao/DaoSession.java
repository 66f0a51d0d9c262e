/*
 * Opens one session holding a DAO for each of AudioDbEntity and FeijiBean. The constructor clones
 * each DAO's config from the passed map, gives the clone an identity scope of the requested type,
 * builds the DAO on it and registers it by entity class.
 */
package com.zaltabex.libbasecoreui.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig audioDbEntityDaoConfig;
    private final DaoConfig feijiBeanDaoConfig;

    private final AudioDbEntityDao audioDbEntityDao;
    private final FeijiBeanDao feijiBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope; the map must hold a config for each
        // DAO class.
        audioDbEntityDaoConfig = daoConfigMap.get(AudioDbEntityDao.class).clone();
        audioDbEntityDaoConfig.initIdentityScope(type);

        feijiBeanDaoConfig = daoConfigMap.get(FeijiBeanDao.class).clone();
        feijiBeanDaoConfig.initIdentityScope(type);

        audioDbEntityDao = new AudioDbEntityDao(audioDbEntityDaoConfig, this);
        feijiBeanDao = new FeijiBeanDao(feijiBeanDaoConfig, this);

        registerDao(AudioDbEntity.class, audioDbEntityDao);
        registerDao(FeijiBean.class, feijiBeanDao);
    }
    
    /**
     * Drops cached entity instances from both scopes, so later reads build them from the database
     * again.
     */
    public void clear() {
        audioDbEntityDaoConfig.clearIdentityScope();
        feijiBeanDaoConfig.clearIdentityScope();
    }

    public AudioDbEntityDao getAudioDbEntityDao() {
        return audioDbEntityDao;
    }

    public FeijiBeanDao getFeijiBeanDao() {
        return feijiBeanDao;
    }

}
