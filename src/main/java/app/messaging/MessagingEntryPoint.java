package app.messaging;

/**
 * The service component as Hilt sees it.
 */
public interface MessagingEntryPoint extends dagger.hilt.android.components.ServiceComponent {
}
