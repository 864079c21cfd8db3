/*
 * Builds one of three objects from injected providers, chosen by a caseId that each constructor
 * fixes through its argument order. caseId 0 yields an ActionHandler, 1 a FeaturedRepository that
 * itself takes an ActionHandler, and 2 a SessionStoreFactory. Every get() call asks each provider
 * and the resolver again, so whether results share objects depends on those providers.
 */
package app.cache;

import io.reactivex.rxjava3.core.Scheduler;

import app.data.DataSource;
import app.home.FeaturedRepository;
import app.home.HomeRepository;
import app.home.SessionStoreFactory;
import app.home.UserSessionState;
import dagger.internal.Provider;
import app.inject.Provider2;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.session.SessionClient;
import app.storage.StorageProvider;

public final class ServiceFactory
    implements Provider2
{
    // Selects which object get() builds
    public final int caseId;
    public final Provider firstProvider;
    public final app.player.ServiceFactory resolver;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * caseId 0: the providers must yield a Scheduler, a SpecialVariant and a NetworkStatusManager,
     * and the resolver a UserSessionState.
     */
    public ServiceFactory(Provider provider1, Provider provider2, Provider provider3, app.player.ServiceFactory resolver)
    {
        caseId = 0;
        firstProvider = provider1;
        secondProvider = provider2;
        thirdProvider = provider3;
        this.resolver = resolver;
    }

    /**
     * caseId 1, told apart from the other overloads only by where the resolver sits: the providers
     * yield a DataSource, a HomeRepository and an ActionHandler.
     */
    public ServiceFactory(Provider provider1, app.player.ServiceFactory resolver, Provider provider2, Provider provider3)
    {
        caseId = 1;
        firstProvider = provider1;
        this.resolver = resolver;
        secondProvider = provider2;
        thirdProvider = provider3;
    }

    /**
     * caseId 2: the providers yield a SessionClient, a StorageProvider and a DataSource.
     */
    public ServiceFactory(Provider provider1, Provider provider2, app.player.ServiceFactory resolver, Provider provider3)
    {
        caseId = 2;
        firstProvider = provider1;
        secondProvider = provider2;
        this.resolver = resolver;
        thirdProvider = provider3;
    }

    @Override
    public final Object get()
    {
        // Case 0 has no body and leaves the switch to build the ActionHandler below; a provider of
        // the wrong type fails at its cast with a ClassCastException, not at construction.
        switch (caseId)
        {
            default:
                SessionClient localSessionClient = (SessionClient)firstProvider.get();
                StorageProvider localStorageProvider = (StorageProvider)secondProvider.get();
                UserSessionState localUserSessionState = (UserSessionState)resolver.get();
                DataSource localDataSource = (DataSource)thirdProvider.get();
                return new SessionStoreFactory(localSessionClient, localStorageProvider, localUserSessionState, localDataSource);
            case 1:
                DataSource localDataSource1 = (DataSource)firstProvider.get();
                UserSessionState localUserSessionState1 = (UserSessionState)resolver.get();
                HomeRepository localHomeRepository = (HomeRepository)secondProvider.get();
                ActionHandler localActionHandler1 = (ActionHandler)thirdProvider.get();
                return new FeaturedRepository(localDataSource1, localUserSessionState1, localHomeRepository, localActionHandler1);
            case 0:
        }
        Scheduler localScheduler = (Scheduler)firstProvider.get();
        SpecialVariant localSpecialVariant = (SpecialVariant)secondProvider.get();
        NetworkStatusManager network_statusManager = (NetworkStatusManager)thirdProvider.get();
        UserSessionState localUserSessionState2 = (UserSessionState)resolver.get();
        return new ActionHandler(localScheduler, localSpecialVariant, network_statusManager, localUserSessionState2);
    }
}
