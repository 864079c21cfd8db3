/*
 * Holds one notification event as an immutable value. The constructor copies its thirteen
 * arguments into public final fields without checks, so null strings or enums pass through as
 * given. The enum fields use MessageType, PlatformType and EventType, whose getNumber gives each
 * value a numeric code.
 */
package app.notify.events;

public final class NotificationRecord {

    public final long timestamp;
    public final String messageId;
    public final String campaignId;
    public final MessageType messageType;
    public final PlatformType platform;
    public final String title;
    public final String body;
    public final int priority;
    public final int ttl;
    public final String topic;
    public final EventType eventType;
    public final String collapseKey;
    public final String packageName;

    /**
     * Argument order matters: several neighbouring parameters share a type, such as the Strings
     * and the two ints, so swapping priority and ttl still compiles.
     */
    public NotificationRecord(long timestamp, String messageId, String campaignId,
                       MessageType messageType, PlatformType platform,
                       String title, String body,
                       int priority, int ttl, String topic,
                       EventType eventType, String collapseKey, String packageName) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.messageType = messageType;
        this.platform = platform;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.ttl = ttl;
        this.topic = topic;
        this.eventType = eventType;
        this.collapseKey = collapseKey;
        this.packageName = packageName;
    }
}
