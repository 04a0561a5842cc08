/*
 * Builds each application-wide binding selected by the id given at construction: the Room database
 * and DAO, the Retrofit API, the HTTP client, preferences, the coroutine scope, JSON settings and
 * status bar styling. SingletonComponent wraps one instance per id in SingleCheck, so a case runs
 * on the first request and its result is reused. A case that needs another binding calls the
 * component's provider for it, which may build that binding first. Null checks on modules and
 * library results make a missing piece fail when the binding is built.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiService;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import app.data.FavouritesSource;
import app.data.dao.FavouritesDao;
import app.gradient.StatusBarStyler;
import app.interceptor.HeaderInterceptor;
import app.module.AppModule;
import app.module.JsonModule;
import app.network.ListFactory;
import app.preferences.AppPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dev.ai.generator.art.data.local.database.AnimeArtsDatabase;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchingProvider implements dagger.internal.Provider {

    public final SingletonComponent singletonComponent;
    public final int providerId;

    public SwitchingProvider(SingletonComponent singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    // Builds the singleton binding selected by providerId (see SingletonComponent for the ids)
    @Override
    public final Object get() {
        SingletonComponent component = this.singletonComponent;

        switch (this.providerId) {

            case 0:
                // The repository joins the local DAO (id 1) with the remote API proxy (id 3).
                return new FavouritesSource(
                        (FavouritesDao) component.daoProvider.get(),
                        (ApiService) component.apiServiceProvider.get()
                );

            case 1:
                AppModule appmodule = component.appModule;
                AnimeArtsDatabase db = (AnimeArtsDatabase) component.databaseProvider.get();
                // Calling getClass() on the module acts as a null check, so a null module throws
                // before the DAO is read.
                appmodule.getClass();
                Intrinsics.checkNotNullParameter(db, "database");

                FavouritesDao dao = db.favouritesDao();

                // Preconditions.checkNotNull throws NullPointerException if the database returns
                // no DAO.
                Preconditions.checkNotNull(dao);

                return dao;

            case 2:
                AppModule module = component.appModule;

                Application app =
                        Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule));

                Preconditions.checkNotNull(app);

                module.getClass();

                RoomDatabase.Builder<AnimeArtsDatabase> builder =
                        Room.databaseBuilder(
                                app,
                                AnimeArtsDatabase.class,
                                "AnimeArts.db"
                        );

                // build() reads these flags, so they must be set before it is called: no migration
                // is required, and a downgrade drops the tables.
                builder.fallbackToDestructiveMigration();

                return (AnimeArtsDatabase) builder.build();

            case 3:

                Retrofit retrofit = (Retrofit) component.retrofitProvider.get();

                Intrinsics.checkNotNullParameter(retrofit, "retrofit");

                // ApiService must be an interface; a class fails here, before Retrofit is asked
                // for a proxy.
                if (!ApiService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }

                ArrayDeque<Class<?>> classes = new ArrayDeque<>(1);
                classes.add(ApiService.class);

                // Breadth-first walk over ApiService and every interface it extends, rejecting any
                // interface that declares type parameters. A superinterface reached by two paths
                // is checked twice, which only repeats the check.
                while (!classes.isEmpty()) {

                    Class<?> cls = classes.removeFirst();

                    if (cls.getTypeParameters().length != 0) {

                        StringBuilder sb = new StringBuilder();
                        sb.append("Type parameters are unsupported on ")
                                .append(cls.getName());

                        // The message names ApiService only when the offending type is one of its
                        // superinterfaces, so it points at both the culprit and the service.
                        if (cls != ApiService.class) {
                            sb.append(" which is an interface of ")
                                    .append(ApiService.class.getName());
                        }

                        throw new IllegalArgumentException(sb.toString());
                    }

                    Collections.addAll(classes, cls.getInterfaces());
                }

                // Retrofit validates and proxies the interface itself; every call on the returned
                // object is handled by this Retrofit instance.
                Object proxy = retrofit.create(ApiService.class);

                // Kotlin null assertion on the proxy; it throws with that expression text if
                // create returns null.
                Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");

                return (ApiService) proxy;

            case 4:

                OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();

                Json json = (Json) component.jsonProvider.get();

                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(json, "json");

                // Parsing throws IllegalArgumentException for a malformed URL, so a bad base
                // address fails when Retrofit is first requested.
                HttpUrl url = HttpUrl.get("https://backend.example/");

                List segments = url.pathSegments();

                // A base URL ending in a slash has an empty last path segment. A path of /v1/
                // gives the segments v1 and an empty string and passes; /v1 gives only v1 and is
                // rejected.
                if (!"".equals(segments.get(segments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + url);
                }

                MediaType mediaType = MediaType.get("application/json");

                // Bodies are converted by kotlinx.serialization using the Json binding (id 10),
                // and request bodies are sent as application/json.
                Converter.Factory converterFactory =
                        KotlinSerializationConverterFactory.create(json, mediaType);

                // Retrofit adds the platform's call adapters and built-in converters itself.
                return new Retrofit.Builder()
                        .client(client)
                        .baseUrl(url)
                        .addConverterFactory(converterFactory)
                        .build();

            case 5:

                AppPreferences prefs = (AppPreferences) component.preferencesProvider.get();

                ApplicationContextModule appModule = component.applicationModule;

                Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);

                Preconditions.checkNotNull(ctx);

                CoroutineScope scope =
                        (CoroutineScope) component.coroutineScopeProvider.get();

                Intrinsics.checkNotNullParameter(prefs, "preferences");
                Intrinsics.checkNotNullParameter(scope, "externalScope");

                HttpLoggingInterceptor logging =
                        new HttpLoggingInterceptor();

                Context ctx2 =
                        ApplicationContextModule_ProvideContextFactory.provideContext(appModule);

                Preconditions.checkNotNull(ctx2);

                OkHttpClient.Builder builderClient =
                        new OkHttpClient.Builder();

                // Interceptors run in the order they are added. The logging interceptor therefore
                // sees each request before HeaderInterceptor does, and sees the response after it.
                builderClient.addInterceptor(logging);
                builderClient.addInterceptor(new HeaderInterceptor());

                return new OkHttpClient(builderClient);

            case 6:

                // AppPreferences wraps the SharedPreferences built by id 7, so both bindings share
                // one instance.
                return new AppPreferences(
                        (SharedPreferences) component.sharedPreferencesProvider.get()
                );

            case 7:

                AppModule appModule2 = component.appModule;

                Context c =
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);

                Preconditions.checkNotNull(c);

                appModule2.getClass();

                SharedPreferences prefs2 =
                        c.getSharedPreferences("shared_prefs", 0);

                Intrinsics.checkNotNullExpressionValue(prefs2, "getSharedPreferences(...)");

                return prefs2;

            case 8:

                ListFactory module2 =
                        component.networkModule;

                CoroutineDispatcher dispatcher =
                        (CoroutineDispatcher) component.dispatcherProvider.get();

                module2.getClass();
                Intrinsics.checkNotNullParameter(dispatcher, "mainDispatcher");

                // EmptyCoroutineContext plus the dispatcher is just the main dispatcher. The
                // CoroutineScope factory adds a Job because this context has none, so the scope
                // can be cancelled as a unit.
                return CoroutineScopeKt.CoroutineScope(
                        EmptyCoroutineContext.INSTANCE.plus(dispatcher)
                );

            case 9:

                ListFactory module3 =
                        component.networkModule;

                module3.getClass();

                // Dispatchers.getMain() gives the main-thread dispatcher, so coroutines launched
                // in the scope built by id 8 run on the UI thread.
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

                Preconditions.checkNotNull(mainDispatcher);

                return mainDispatcher;

            case 10:

                // Starts from Json.Default's configuration and applies JsonModule.jsonSettings on
                // top, producing a new Json instance that is shared through its SingleCheck.
                return JsonKt.Json(Json.Default, JsonModule.jsonSettings);

            case 11:

                Context context2 =
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);

                Preconditions.checkNotNull(context2);

                // The styler receives the module's application context, which lives as long as
                // this singleton does.
                return new StatusBarStyler(context2);

            default:
                // Ids outside 0 to 11 are a wiring error and fail at once, with the id as the
                // message.
                throw new AssertionError(this.providerId);
        }
    }
}
