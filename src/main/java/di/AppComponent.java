package di;

/**
 * The application's generated injector entry point (BaseApp_GeneratedInjector): BaseApp casts the
 * singleton component to it when it injects itself. BaseApp has no injected members.
 */
public interface AppComponent {
}
