/*
 * Holds one session's five DAOs for schema version 1. The constructor clones each config from the
 * master's map, sets up its identity scope, builds the DAO on it and registers the DAO for its
 * entity class. clear empties those per-session caches. The getters return the same DAO objects
 * for the life of the session.
 */
package com.drarorel.eduteachsys.db;

import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntityDao;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntityDao;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntityDao;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.eduteachsys.ui.classes.model.ClassesDetailMenuModelDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * This class is not part of the greenDAO API. It is used by the generated DAO classes and SHOULD NOT be altered.
 * Holds the DAOs of schema version 1 for one session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, so each session's identity scope stays separate from the master's config
     * and from other sessions.
     */
    private final DaoConfig bufferResulteDaoConfig;
    private final DaoConfig downCourseEntityDaoConfig;
    private final DaoConfig htmlEntityDaoConfig;
    private final DaoConfig resourceEntityDaoConfig;
    private final DaoConfig classesDetailMenuModelDaoConfig;

    private final BufferResulteDao bufferResulteDao;
    private final DownCourseEntityDao downCourseEntityDao;
    private final HtmlEntityDao htmlEntityDao;
    private final ResourceEntityDao resourceEntityDao;
    private final ClassesDetailMenuModelDao classesDetailMenuModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes before initIdentityScope, so the scope is attached to this session's copy
        // and the master's shared map is left unchanged.
        bufferResulteDaoConfig = daoConfigMap.get(BufferResulteDao.class).clone();
        bufferResulteDaoConfig.initIdentityScope(type);

        downCourseEntityDaoConfig = daoConfigMap.get(DownCourseEntityDao.class).clone();
        downCourseEntityDaoConfig.initIdentityScope(type);

        htmlEntityDaoConfig = daoConfigMap.get(HtmlEntityDao.class).clone();
        htmlEntityDaoConfig.initIdentityScope(type);

        resourceEntityDaoConfig = daoConfigMap.get(ResourceEntityDao.class).clone();
        resourceEntityDaoConfig.initIdentityScope(type);

        classesDetailMenuModelDaoConfig = daoConfigMap.get(ClassesDetailMenuModelDao.class).clone();
        classesDetailMenuModelDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have scopes, since each DAO takes its config
        // at construction.
        bufferResulteDao = new BufferResulteDao(bufferResulteDaoConfig, this);
        downCourseEntityDao = new DownCourseEntityDao(downCourseEntityDaoConfig, this);
        htmlEntityDao = new HtmlEntityDao(htmlEntityDaoConfig, this);
        resourceEntityDao = new ResourceEntityDao(resourceEntityDaoConfig, this);
        classesDetailMenuModelDao = new ClassesDetailMenuModelDao(classesDetailMenuModelDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity calls can find the
        // right table.
        registerDao(BufferResulte.class, bufferResulteDao);
        registerDao(DownCourseEntity.class, downCourseEntityDao);
        registerDao(HtmlEntity.class, htmlEntityDao);
        registerDao(ResourceEntity.class, resourceEntityDao);
        registerDao(ClassesDetailMenuModel.class, classesDetailMenuModelDao);
    }
    
    /**
     * Clears the cached entities in all five scopes; later loads read from the database again.
     */
    public void clear() {
        bufferResulteDaoConfig.clearIdentityScope();
        downCourseEntityDaoConfig.clearIdentityScope();
        htmlEntityDaoConfig.clearIdentityScope();
        resourceEntityDaoConfig.clearIdentityScope();
        classesDetailMenuModelDaoConfig.clearIdentityScope();
    }

    public BufferResulteDao getBufferResulteDao() {
        return bufferResulteDao;
    }

    public DownCourseEntityDao getDownCourseEntityDao() {
        return downCourseEntityDao;
    }

    public HtmlEntityDao getHtmlEntityDao() {
        return htmlEntityDao;
    }

    public ResourceEntityDao getResourceEntityDao() {
        return resourceEntityDao;
    }

    public ClassesDetailMenuModelDao getClassesDetailMenuModelDao() {
        return classesDetailMenuModelDao;
    }

}
