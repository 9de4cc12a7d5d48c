/*
 * Opens the greenDAO database when the application process starts and exposes one session, the
 * application instance and a context through static getters. getDaoSession and getContext return
 * null until onCreate has run. The session uses IdentityScopeType.None, so each query builds new
 * entity objects instead of reusing cached ones.
 */
package com.velvivel.easy;

import android.app.Application;
import android.content.Context;

import com.velvivel.greendao.DaoMaster;
import com.velvivel.greendao.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class EasyApplication extends Application {
    private static DaoSession sDaoSession;
    private static EasyApplication application;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mDevOpenHelper = null;
    private static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        application = this;
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // rows are lost on an upgrade.
        mDevOpenHelper = new DaoMaster.DevOpenHelper(getApplicationContext(), "easy.db");
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDb());
        // Every activity shares this one session through getDaoSession.
        sDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    public static EasyApplication getInstance() {
        if (application == null) {
            synchronized (EasyApplication.class) {
                if (application == null) {
                    application = new EasyApplication();
                }
            }
        }
        return application;
    }

    public static Context getContext() {
        return mContext;
    }

}
