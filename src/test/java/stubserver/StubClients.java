package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldetor.shared.interfaces.MusicItem;
import com.qualarel.zumba.api.gson.parser.MusicItemTypeAdapter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Clients of the stand-in backend for the endpoint tests: the app's Gson naming (snake_case keys, songs read by
 * MusicItemTypeAdapter)
 * and, once a user has logged in, its bearer token on every request.
 */
final class StubClients {
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    final StubServer server;
    final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(MusicItem.class, new MusicItemTypeAdapter()).create();
    String token;
    final OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        return chain.proceed(token == null ? request : request.newBuilder().header("Authorization", "Bearer " + token).build());
    }).build();

    StubClients(StubServer server) {
        this.server = server;
    }

    <T> T api(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(http)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Logs in with a password, as the login form does, and keeps the access token. */
    StubClients login() throws IOException {
        RequestBody form = RequestBody.create("username=instructor@example.com&password=secret1&client_id=c&client_secret=s&scope=basic", FORM);
        JsonObject login = read(call("POST", "user/authenticate", form), JsonObject.class);
        token = login.get("access_token").getAsString();
        return this;
    }

    /** Status and body of one request; a body that is not a RequestBody goes as JSON. */
    Object[] call(String method, String path, Object body) throws IOException {
        RequestBody requestBody = body instanceof RequestBody ? (RequestBody) body
                : body != null ? RequestBody.create(gson.toJson(body), JSON)
                : method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create("{}", JSON);
        Request request = new Request.Builder().url(server.baseUrl() + path).method(method, requestBody).build();
        try (Response response = http.newCall(request).execute()) {
            return new Object[]{response.code(), response.body().string()};
        }
    }

    int status(String method, String path, Object body) throws IOException {
        return (int) call(method, path, body)[0];
    }

    byte[] bytes(String url) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    <T> T read(Object[] response, Type type) {
        if ((int) response[0] != 200) throw new AssertionError("HTTP " + response[0] + ": " + response[1]);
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
        return TypeToken.getParameterized(List.class, element).getType();
    }
}
