package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiService;
import app.check.Preconditions;
import app.context.ApplicationModule;
import app.converter.JsonConverter;
import app.converter.JsonConverterFactory;
import app.coroutines.CoroutineDispatcher;
import app.coroutines.CoroutineScope;
import app.coroutines.Dispatchers;
import app.coroutines.MainCoroutineDispatcher;
import app.coroutines.main.MainDispatcherHolder;
import app.coroutines.scheduler.DispatcherHolder;
import app.data.FavouritesSource;
import app.data.dao.FavouritesDao;
import app.gradient.StatusBarStyler;
import app.inject.ObjectProvider;
import app.interceptor.HeaderInterceptor;
import app.json.JsonParser;
import app.launch.CoroutineLauncher;
import app.logging.LoggingInterceptor;
import app.module.AppModule;
import app.module.CoroutineModule;
import app.network.HttpUrl;
import app.network.ListFactory;
import app.network.MediaType;
import app.network.MediaTypeFactory;
import app.network.OkHttpClient;
import app.network.OkHttpClientBuilder;
import app.preferences.AppPreferences;
import app.proxy.ServiceInvocationHandler;
import app.retrofit.BuiltInConverters;
import app.retrofit.CompletableFutureCallAdapterFactory;
import app.retrofit.ExecutorCallAdapterFactory;
import app.retrofit.Factory;
import app.retrofit.OptionalConverterFactory;
import app.retrofit.Platform;
import app.retrofit.Retrofit;
import app.room.RoomDatabaseBuilder;
import app.room.RoomTransactionHelper;
import app.scope.CoroutineIntrinsics;
import app.serialization.ProviderFactory;
import app.util.ResultFactory;

import dev.ai.generator.art.data.local.database.AnimeArtsDatabase;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves every singleton binding, and providerId picks the branch. The ids here must
 * match the ones SingletonComponent passes in. An id with no case is not caught at construction;
 * it fails only when get() is called.
 */
public final class SwitchingProvider implements ObjectProvider {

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
                // Pulling the dao and the API service through their providers builds the database
                // (id 2) and Retrofit (id 4) on demand if they do not exist yet.
                return new FavouritesSource(
                        (FavouritesDao) component.daoProvider.get(),
                        (ApiService) component.apiServiceProvider.get()
                );

            case 1:
                AppModule appmodule = component.appModule;
                AnimeArtsDatabase db = (AnimeArtsDatabase) component.databaseProvider.get();
                // The result is ignored. Calling a method on a null module throws
                // NullPointerException here.
                appmodule.getClass();
                Intrinsics.checkNotNullParameter(db, "database");

                FavouritesDao dao = db.favouritesDao();

                Preconditions.checkNotNull(dao);

                return dao;

            case 2:
                AppModule module = component.appModule;

                Application app =
                        ResultFactory.requireApplication(component.applicationModule.context);

                Preconditions.checkNotNull(app);

                module.getClass();

                RoomDatabaseBuilder builder =
                        RoomTransactionHelper.databaseBuilder(
                                app,
                                AnimeArtsDatabase.class,
                                "AnimeArts.db"
                        );

                // build() reads these flags, so they must be set before it is called.
                builder.requireMigration = false;
                builder.allowDestructiveMigrationOnDowngrade = true;

                return (AnimeArtsDatabase) builder.build();

            case 3:

                Retrofit retrofit = (Retrofit) component.retrofitProvider.get();

                Intrinsics.checkNotNullParameter(retrofit, "retrofit");

                // java.lang.reflect.Proxy accepts only interfaces, so a class is rejected here
                // with a readable message.
                if (!ApiService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }

                // Walks ApiService and all of its superinterfaces breadth-first. The first generic
                // type found stops creation, and the message also names ApiService when the
                // generic type is a parent. A superinterface shared by several parents may be
                // checked twice, which is harmless because the check only reads.
                ArrayDeque<Class<?>> classes = new ArrayDeque<>(1);
                classes.add(ApiService.class);

                while (!classes.isEmpty()) {

                    Class<?> cls = classes.removeFirst();

                    if (cls.getTypeParameters().length != 0) {

                        StringBuilder sb = new StringBuilder();
                        sb.append("Type parameters are unsupported on ")
                                .append(cls.getName());

                        if (cls != ApiService.class) {
                            sb.append(" which is an interface of ")
                                    .append(ApiService.class.getName());
                        }

                        throw new IllegalArgumentException(sb.toString());
                    }

                    Collections.addAll(classes, cls.getInterfaces());
                }

                // With eager validation, each non-static method goes to loadServiceMethod now
                // instead of at its first call. Default methods are skipped only when the platform
                // supports them.
                if (retrofit.validateEagerly) {

                    Platform platform = Platform.instance;

                    for (Method m : ApiService.class.getDeclaredMethods()) {

                        if (!platform.supportsDefaultMethods || !m.isDefault()) {

                            if (!Modifier.isStatic(m.getModifiers())) {
                                retrofit.loadServiceMethod(m);
                            }
                        }
                    }
                }

                // Every call on the returned object is handled by ServiceInvocationHandler with
                // this Retrofit instance.
                Object proxy = Proxy.newProxyInstance(
                        ApiService.class.getClassLoader(),
                        new Class<?>[]{ApiService.class},
                        new ServiceInvocationHandler(retrofit)
                );

                Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");

                return (ApiService) proxy;

            case 4:

                OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();

                JsonParser json = (JsonParser) component.jsonProvider.get();

                Intrinsics.checkNotNullParameter(client, "okHttpClient");
                Intrinsics.checkNotNullParameter(json, "json");

                Platform platform = Platform.instance;

                ArrayList converters = new ArrayList<>();
                ArrayList adapters = new ArrayList<>();

                char[] hexDigits = HttpUrl.hexDigits;

                HttpUrl url = ListFactory.parse("https://backend.example/");

                List segments = url.pathSegments;

                if (!"".equals(segments.get(segments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + url);
                }

                Pattern typeSubtype = MediaType.typeSubtype;

                MediaType mediaType = MediaTypeFactory.toMediaType("application/json");

                JsonConverterFactory converterFactory =
                        new JsonConverterFactory(
                                mediaType,
                                new JsonConverter(json)
                        );

                converters.add(converterFactory);

                Executor callbackExecutor = platform.callbackExecutor();

                // adapters is empty, so this list holds only the platform defaults added below.
                ArrayList callAdapterFactories = new ArrayList<>(adapters);

                ExecutorCallAdapterFactory executorFactory =
                        new ExecutorCallAdapterFactory(callbackExecutor);

                boolean defaultMethods = platform.supportsDefaultMethods;
                // extra is 1 when the platform supports default methods. It adds the
                // CompletableFuture adapter ahead of the executor adapter, and BuiltInConverters
                // at the end of the converter list.
                int extra = defaultMethods ? 1 : 0;

                callAdapterFactories.addAll(
                        extra != 0
                                ? Arrays.asList(new Factory[]{CompletableFutureCallAdapterFactory.instance, executorFactory})
                                : Collections.singletonList(executorFactory)
                );

                // The capacity is the converters, plus the optional factory, plus extra. With one
                // JSON converter that is 3 when default methods are supported and 2 otherwise.
                ArrayList factories =
                        new ArrayList<>(converters.size() + 1 + extra);

                OptionalConverterFactory optional =
                        new OptionalConverterFactory();

                optional.returnOptional = true;

                // The resulting order is optional first, then the JSON converter, then the
                // built-ins when present.
                factories.add(optional);
                factories.addAll(converters);

                factories.addAll(
                        extra != 0
                                ? Collections.singletonList(BuiltInConverters.instance)
                                : Collections.emptyList()
                );

                // Wrapping both lists stops the Retrofit instance from changing them. No other
                // reference to the underlying lists leaves this method.
                return new Retrofit(
                        client,
                        url,
                        Collections.unmodifiableList(factories),
                        Collections.unmodifiableList(callAdapterFactories),
                        callbackExecutor
                );

            case 5:

                // These lookups force the preferences (id 6, and through it id 7) and the scope
                // (id 8, and through it id 9) to be built before the client exists.
                AppPreferences prefs = (AppPreferences) component.preferencesProvider.get();

                ApplicationModule appModule = component.applicationModule;

                Context ctx = appModule.context;

                Preconditions.checkNotNull(ctx);

                CoroutineScope scope =
                        (CoroutineScope) component.coroutineScopeProvider.get();

                Intrinsics.checkNotNullParameter(prefs, "preferences");
                Intrinsics.checkNotNullParameter(scope, "externalScope");

                LoggingInterceptor logging =
                        new LoggingInterceptor();

                Context ctx2 =
                        appModule.context;

                Preconditions.checkNotNull(ctx2);

                OkHttpClientBuilder builderClient =
                        new OkHttpClientBuilder();

                // Logging is added before the header interceptor. Swapping these two lines
                // reverses their order in the list.
                builderClient.interceptors.add(logging);
                builderClient.interceptors.add(new HeaderInterceptor());

                return new OkHttpClient(builderClient);

            case 6:

                return new AppPreferences(
                        (SharedPreferences) component.sharedPreferencesProvider.get()
                );

            case 7:

                AppModule appModule2 = component.appModule;

                Context c =
                        component.applicationModule.context;

                Preconditions.checkNotNull(c);

                appModule2.getClass();

                // Mode 0 is Context.MODE_PRIVATE. The name selects the preferences file, so
                // changing it opens a different, empty store.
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

                // The scope's context is the empty context plus the main dispatcher from id 9.
                return CoroutineIntrinsics.createScope(
                        CoroutineLauncher.withContext(CoroutineIntrinsics.emptyContext(), dispatcher)
                );

            case 9:

                ListFactory module3 =
                        component.networkModule;

                module3.getClass();

                DispatcherHolder dispatchers = Dispatchers.instance;

                MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.instance;

                Preconditions.checkNotNull(mainDispatcher);

                return mainDispatcher;

            case 10:

                return ProviderFactory.create(CoroutineModule.applicationScope);

            case 11:

                Context context2 =
                        component.applicationModule.context;

                Preconditions.checkNotNull(context2);

                return new StatusBarStyler(context2);

            default:
                // Reached only for an id with no case above.
                throw new AssertionError(this.providerId);
        }
    }
}
