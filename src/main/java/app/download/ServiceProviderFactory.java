/*
 * Dependency provider whose type picks one of three objects to build, fetching each dependency
 * from its three provider slots on every get call. Type 0 builds SyncDependencies, type 1
 * FenmeLioRepository, and any other value LocalMediaDependencies. The third slot is declared as
 * Provider2 but is cast to CoreServiceProvider for type 0 and the default case, and to
 * IndexedFactory for type 1. The object passed in must therefore match the chosen type, or get
 * throws ClassCastException.
 */
package app.download;

import android.content.ContentResolver;

import api.error.Logger2;
import kotlinx.coroutines.CoroutineScope;
import app.factory.CoreServiceProvider;
import app.holder.CastComponents;
import sync.IndexedFactory;
import app.fenmelio.FenmeLioDbDao;
import app.fenmelio.FenmeLioRepository;
import app.search2.LocalMediaDependencies;
import io.reactivex.rxjava3.core.Scheduler;
import mediaplay.MediaPlayFactory;
import dagger.internal.Provider;
import app.inject.Provider2;

import app.notification.DownloadNotifierContract;

public final class ServiceProviderFactory implements Provider2 {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider2 thirdProvider;

    public ServiceProviderFactory(Provider contextProvider, Provider dataProvider, Provider2 resolverProvider, int i) {
        this.type = i;
        this.firstProvider = contextProvider;
        this.secondProvider = dataProvider;
        this.thirdProvider = resolverProvider;
    }

    @Override // inject.Provider2
    public final Object get() {
        switch (type) {
            case 0: {
                // For type 0, slot 1 must yield a DownloadStorage, slot 3 a
                // DownloadNotifierContract and slot 2 a Logger2; the third slot is fetched before
                // the second.
                DownloadStorage downloadDir = (DownloadStorage) firstProvider.get();
                DownloadNotifierContract notifier = (DownloadNotifierContract) ((CoreServiceProvider) thirdProvider).get();
                Logger2 logger = (Logger2) secondProvider.get();
                return new SyncDependencies(downloadDir, notifier, logger);
            }
            case 1: {
                Scheduler mainThreadScheduler = (Scheduler) firstProvider.get();
                FenmeLioDbDao dbDao = (FenmeLioDbDao) secondProvider.get();
                // Type 1 needs an IndexedFactory in the third slot.
                MediaPlayFactory mediaPlayFactory = (MediaPlayFactory) ((IndexedFactory) thirdProvider).get();
                return new FenmeLioRepository(mainThreadScheduler, dbDao, mediaPlayFactory);
            }
            // Every type other than 0 or 1 lands here: slot 1 yields a CoroutineScope, slot 2
            // CastComponents and slot 3 a ContentResolver.
            default: {
                CoroutineScope scope = (CoroutineScope) firstProvider.get();
                CastComponents castComponents = (CastComponents) secondProvider.get();
                ContentResolver contentResolver = (ContentResolver) ((CoreServiceProvider) thirdProvider).get();
                return new LocalMediaDependencies(scope, castComponents, contentResolver);
            }
        }
    }

    /**
     * Shorter constructor that fixes type 0 and takes the third slot typed as CoreServiceProvider,
     * matching the cast made in case 0.
     */
    public ServiceProviderFactory(Provider contextProvider, CoreServiceProvider resolverProvider, Provider dataProvider) {
        this.type = 0;
        this.firstProvider = contextProvider;
        this.thirdProvider = resolverProvider;
        this.secondProvider = dataProvider;
    }
}
