/*
 * Each ApiClient builds its own Retrofit instance, whose OkHttp client adds the session token to
 * outgoing requests, and create turns service interfaces into calls through it.
 */
package network;

import db.UrlConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import session.UserSession;

/**
 * The one Retrofit client of the app: the backend at UrlConfig's address, JSON through Gson, RxJava2
 * calls, and the signed-in user's token on every request.
 */
public class ApiClient {
    public static ApiClient instance;

    private final Retrofit retrofit;

    public ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read for each request rather than when the client is built, so
                    // a later login or logout applies to the next call.
                    String token = UserSession.getInstance().getToken();
                    // With no stored token, as after logout clears the session, the request goes
                    // out without the header.
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // The base address is read once, here, so a later change to it doesn't reach this client.
        retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.INSTANCE.getApiBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
