/*
 * Puts the stored session token into the Authorization header of outgoing requests, then passes
 * each request on to an okhttp HttpLoggingInterceptor. The logger reads its request from the
 * chain, so intercept wraps the chain in RequestChain, which returns the rewritten request but
 * hands every call through to the real chain.
 */
package com.lanvavio.user.api;

import com.lanvavio.user.appPreferences.UserSessionManagerImpl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Adds the stored session token as the Authorization header (when one is stored) and hands the
 * request on to okhttp's HttpLoggingInterceptor at the level set here.
 */
public class RetrofitInterceptor implements Interceptor {

    /**
     * setLevel looks up okhttp's level by this constant's name, so each name must match one of
     * HttpLoggingInterceptor.Level's; otherwise valueOf throws IllegalArgumentException.
     */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = getStoredToken();
        // A header the caller already set is kept, and a null or empty token leaves the request
        // unchanged.
        if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        // The logger logs chain.request() and then calls proceed with it, so the wrapper is what
        // lets the added header be both logged and sent.
        return loggingInterceptor.intercept(new RequestChain(chain, request));
    }

    /**
     * The token saved under "authentication_token"; null while no session manager is initialised.
     */
    private static String getStoredToken() {
        // Any NullPointerException during the lookup counts as no token, and the request goes out
        // without the header.
        try {
            return UserSessionManagerImpl.getAuthenticationToken();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * The original chain, with the request replaced.
     */
    private static class RequestChain implements Chain {
        private final Chain chain;
        private final Request request;

        RequestChain(Chain chain, Request request) {
            this.chain = chain;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            // The argument is forwarded, not the stored request, so whatever the logger passes
            // here is what gets sent.
            return chain.proceed(request);
        }

        @Override
        public Connection connection() {
            return chain.connection();
        }

        @Override
        public Call call() {
            return chain.call();
        }

        @Override
        public int connectTimeoutMillis() {
            return chain.connectTimeoutMillis();
        }

        @Override
        public Chain withConnectTimeout(int timeout, TimeUnit unit) {
            // The adjusted chain is wrapped again so the replaced request is kept; the read and
            // write variants do the same.
            return new RequestChain(chain.withConnectTimeout(timeout, unit), request);
        }

        @Override
        public int readTimeoutMillis() {
            return chain.readTimeoutMillis();
        }

        @Override
        public Chain withReadTimeout(int timeout, TimeUnit unit) {
            return new RequestChain(chain.withReadTimeout(timeout, unit), request);
        }

        @Override
        public int writeTimeoutMillis() {
            return chain.writeTimeoutMillis();
        }

        @Override
        public Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return new RequestChain(chain.withWriteTimeout(timeout, unit), request);
        }
    }
}
