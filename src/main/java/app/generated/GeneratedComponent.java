package app.generated;

/**
 * Marks a component class as generated, as Hilt's own marker does.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
