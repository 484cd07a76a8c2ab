// Stand-in for the Iterable SDK's configuration and its builder (not served here; App inlines its set-up).
package messaging;

public final class MessagingConfig {
    public boolean autoPushRegistration = true;
    public Object inAppCallback;
    public double inAppInterval = 30.0;

    public MessagingConfig() {
    }

    public MessagingConfig(MessagingConfig builder) {
        autoPushRegistration = builder.autoPushRegistration;
        inAppCallback = builder.inAppCallback;
        inAppInterval = builder.inAppInterval;
    }
}
