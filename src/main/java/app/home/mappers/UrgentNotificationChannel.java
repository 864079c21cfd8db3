package app.home.mappers;

import app.database.AuthenticatedDatabaseSource;
import auth.AuthRepository;
import com.qualarel.zumba.firebase.model.UrgentMessage;
import io.reactivex.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Database source bound to the fixed "urgent_notification_android" path.
 */
public final class UrgentNotificationChannel extends AuthenticatedDatabaseSource {
    public UrgentNotificationChannel(AuthRepository authRepository) {
        super(authRepository);
    }

    @Override
    public final String getPath() {
        return "urgent_notification_android";
    }

    private final BehaviorSubject<Boolean> liveNotice = BehaviorSubject.createDefault(false);

    /**
     * The urgent message at the node, each time it changes; an empty node gives a message with
     * no id.
     */
    public final Observable<UrgentMessage> getUrgentNotification() {
        return Observable.fromPublisher(getValueFlow()
                .map(snapshot -> {
                    UrgentMessage message = snapshot.getValue(UrgentMessage.class);
                    return message != null ? message : new UrgentMessage();
                })
                .toFlowable(BackpressureStrategy.LATEST))
                .doOnNext(message -> liveNotice.onNext(message.getId() != null));
    }

    /** The messages that no longer carry a notice: the node was emptied or its id removed. */
    public final Observable<UrgentMessage> getDismissedNotification() {
        return getUrgentNotification().filter(message -> message.getId() == null);
    }

    /** True while the last message read from the node carries a notice. */
    public final boolean isSupportEnabled() {
        return Boolean.TRUE.equals(liveNotice.getValue());
    }
}
