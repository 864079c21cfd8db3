/*
 * Test-side HTTP helpers for the stub server. They send requests with OkHttp, decode JSON with the
 * app's Gson and build Retrofit services aimed at the server's base URL. One OkHttpClient adds a
 * bearer header whenever token is set, so login changes every later request made through the same
 * instance. Every request helper except bytes goes through call. read turns any non-200 status
 * into an AssertionError that carries the body.
 */
package stubserver;

import app.main.ServiceProvider;
import app.zumba.providers.ServiceFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import staticproviders.StaticProviders;

/**
 * Clients of the stand-in backend for the endpoint tests: the app's own Gson (ServiceProvider 11) and Retrofit
 * (ServiceFactory 4, plus the RxJava 2 adapter the graph adds for TokenService) and, once a user has logged in,
 * its bearer token on every request.
 */
final class StubClients {
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    final StubServer server;
    final Gson gson = (Gson) new ServiceProvider(11).get();
    /**
     * Null until login or a caller sets it. The interceptor reads it on every request, so a change
     * applies to all requests made afterwards.
     */
    String token;
    final OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        // Without a token the request goes out unchanged; with one, an Authorization header
        // replaces any existing one.
        return chain.proceed(token == null ? request : request.newBuilder().header("Authorization", "Bearer " + token).build());
    }).build();

    StubClients(StubServer server) {
        this.server = server;
    }

    <T> T api(Class<T> service) {
        // Built afresh on each api call. newBuilder keeps the factory's settings but points at
        // this server and adds the RxJava 2 adapter.
        Retrofit retrofit = (Retrofit) new ServiceFactory(() -> gson, () -> http, StaticProviders.DISPATCHER, 4).get();
        return retrofit.newBuilder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(service);
    }

    /** Runs one call of a suspending service method (ValdeDexApi) to its result. */
    static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // Blocks the calling thread until the suspending call completes; call receives
        // runBlocking's continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /** Logs in with a password, as the login form does, and keeps the access token. */
    StubClients login() throws IOException {
        RequestBody form = RequestBody.create("username=instructor@example.com&password=secret1&client_id=c&client_secret=s&scope=basic", FORM);
        // read throws unless the status is 200, so a refused login fails here and token stays
        // unchanged.
        JsonObject login = read(call("POST", "user/authenticate", form), JsonObject.class);
        token = login.get("access_token").getAsString();
        return this;
    }

    /** Status and body of one request; a body that is not a RequestBody goes as JSON. */
    Object[] call(String method, String path, Object body) throws IOException {
        // A RequestBody goes as given, and any other non-null object goes as Gson JSON. A null
        // body stays null for GET and DELETE and becomes an empty JSON object otherwise, because
        // OkHttp rejects a missing body for POST, PUT and PATCH.
        RequestBody requestBody = body instanceof RequestBody ? (RequestBody) body
                : body != null ? RequestBody.create(gson.toJson(body), JSON)
                : method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create("{}", JSON);
        // path is appended to the base URL as text, with no separator added.
        Request request = new Request.Builder().url(server.baseUrl() + path).method(method, requestBody).build();
        try (Response response = http.newCall(request).execute()) {
            // Reads the body to a string while the response is still open; the try block then
            // closes it. Returns a boxed Integer code followed by the body text.
            return new Object[]{response.code(), response.body().string()};
        }
    }

    int status(String method, String path, Object body) throws IOException {
        // The cast unboxes the Integer that call stores first.
        return (int) call(method, path, body)[0];
    }

    byte[] bytes(String url) throws IOException {
        // Takes an absolute URL rather than a server path; the bearer header still applies.
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    <T> T read(Object[] response, Type type) {
        // A 401, for example, fails with "HTTP 401: " followed by the response body.
        if ((int) response[0] != 200) throw new AssertionError("HTTP " + response[0] + ": " + response[1]);
        // Takes a Type, so parameterized types from listOf decode as typed lists.
        return gson.fromJson((String) response[1], type);
    }

    <T> T get(String path, Type type) throws IOException {
        return read(call("GET", path, null), type);
    }

    <T> T post(String path, Object body, Type type) throws IOException {
        return read(call("POST", path, body), type);
    }

    JsonObject object(String path) throws IOException {
        return get(path, JsonObject.class);
    }

    JsonArray array(String path) throws IOException {
        return get(path, JsonArray.class);
    }

    static Type listOf(Class<?> element) {
        // listOf(Foo.class) gives List<Foo> as a Type for get and post.
        return TypeToken.getParameterized(List.class, element).getType();
    }
}
