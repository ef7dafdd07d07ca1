/*
 * Holds one DAO per entity type, for cached results and for download records, built from the
 * config map a DaoMaster passes in. Each session clones those configs so its identity scope, of
 * the given type, is private to it; clear empties both scopes.
 */
package com.xm.xdownload.net.buffer;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that holds all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bufferResulteDaoConfig;
    private final DaoConfig downInfoDaoConfig;

    private final BufferResulteDao bufferResulteDao;
    private final DownInfoDao downInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map.
        bufferResulteDaoConfig = daoConfigMap.get(BufferResulteDao.class).clone();
        bufferResulteDaoConfig.initIdentityScope(type);

        downInfoDaoConfig = daoConfigMap.get(DownInfoDao.class).clone();
        downInfoDaoConfig.initIdentityScope(type);

        bufferResulteDao = new BufferResulteDao(bufferResulteDaoConfig, this);
        downInfoDao = new DownInfoDao(downInfoDaoConfig, this);

        // Registration maps each entity class to its DAO so the base session's generic insert,
        // update and load calls can find it.
        registerDao(BufferResulte.class, bufferResulteDao);
        registerDao(DownInfo.class, downInfoDao);
    }

    public void clear() {
        bufferResulteDaoConfig.clearIdentityScope();
        downInfoDaoConfig.clearIdentityScope();
    }

    public BufferResulteDao getBufferResulteDao() {
        return bufferResulteDao;
    }

    public DownInfoDao getDownInfoDao() {
        return downInfoDao;
    }

}
