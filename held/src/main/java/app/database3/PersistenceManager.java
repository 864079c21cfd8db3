/*
 * Keeps one e_2 instance per repo info and builds it on first request. The context is set to INFO
 * logging, j = 10485760 and l = false, then given the app, its name when the app is not the
 * default one, and the two factories made in the constructor. Repeated calls with an equal repo
 * info return the cached instance.
 */
package app.database3;

import java.util.HashMap;

import app.database3.e_2;

public final class PersistenceManager {

    public final nd.h_2 app;
    public final O4.m_2 cacheFactory;
    public final O4.e_2 storageFactory;
    public final HashMap instances = new HashMap();

    public PersistenceManager(nd.h_2 app, be.b_2 firstProvider, be.b_2 secondProvider) {
        this.app = app;
        this.cacheFactory = new O4.m_2(firstProvider);
        this.storageFactory = new O4.e_2(secondProvider);
    }

    /**
     * synchronized, so two concurrent first calls for the same repo info cannot both build and
     * store an instance.
     */
    public final synchronized e_2 getInstance(Ed.m_2 repoInfo) {
        e_2 instance = (e_2) this.instances.get(repoInfo);
        if (instance == null) {
            Ed.e_2 repoContext = new Ed.e_2();
            repoContext.h = Ld.b_2.INFO;
            repoContext.j = 10485760L;
            repoContext.l = false;
            nd.h_2 currentApp = this.app;
            currentApp.b();
            // Only a non-default app's name is put on the context. b() is called before each read
            // of the name field.
            if (!"[DEFAULT]".equals(currentApp.b)) {
                nd.h_2 namedApp = this.app;
                namedApp.b();
                repoContext.h(namedApp.b);
            }
            repoContext.f(this.app);
            repoContext.c = this.cacheFactory;
            repoContext.d = this.storageFactory;
            instance = new e_2(repoContext, repoInfo);
            this.instances.put(repoInfo, instance);
        }
        return instance;
    }
}
