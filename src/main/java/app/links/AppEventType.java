/*
 * Enumerates two event types, a mobile install event and custom app events.
 */
package app.links;

public enum AppEventType {
    
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS  
}
