/*
 * Builds one session's DAOs from the master's shared config map. Each of the three configs is
 * cloned and given an identity scope of the requested type. It is then handed, with this session,
 * to a new DAO, and that DAO is registered under its entity class. The getters return those same
 * DAO instances for the session's whole life.
 */
package com.velvivel.greendao;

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

    private final DaoConfig cameraDaoConfig;
    private final DaoConfig cameraSettingDaoConfig;
    private final DaoConfig commandDaoConfig;

    private final CameraDao cameraDao;
    private final CameraSettingDao cameraSettingDao;
    private final CommandDao commandDao;

    /**
     * The map must hold an entry for each of the three DAO classes; a missing key makes get yield
     * null, and the clone call then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session clones the master's configs, so identity scopes are never shared between
        // sessions. With IdentityScopeType.None, every load returns a new entity instance.
        cameraDaoConfig = daoConfigMap.get(CameraDao.class).clone();
        cameraDaoConfig.initIdentityScope(type);

        cameraSettingDaoConfig = daoConfigMap.get(CameraSettingDao.class).clone();
        cameraSettingDaoConfig.initIdentityScope(type);

        commandDaoConfig = daoConfigMap.get(CommandDao.class).clone();
        commandDaoConfig.initIdentityScope(type);

        cameraDao = new CameraDao(cameraDaoConfig, this);
        cameraSettingDao = new CameraSettingDao(cameraSettingDaoConfig, this);
        commandDao = new CommandDao(commandDaoConfig, this);

        // Registration lets the base session's entity-typed calls, such as inserting or loading a
        // Camera, find the matching DAO.
        registerDao(Camera.class, cameraDao);
        registerDao(CameraSetting.class, cameraSettingDao);
        registerDao(Command.class, commandDao);
    }

    public CameraDao getCameraDao() {
        return cameraDao;
    }

    public CameraSettingDao getCameraSettingDao() {
        return cameraSettingDao;
    }

    public CommandDao getCommandDao() {
        return commandDao;
    }

}
