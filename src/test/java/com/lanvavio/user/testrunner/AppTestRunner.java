package com.lanvavio.user.testrunner;

import com.lanvavio.stub.server.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Robolectric runner for the app's tests. It starts the stand-in server once for the whole run,
 * points the app's three settings at it, and keeps the server (and this class) outside
 * Robolectric's sandboxes, so every test class sees the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static StubServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    /** The stand-in server the app talks to in this run. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0, 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("lanvavio.api.url", server.apiUrl());
            System.setProperty("lanvavio.google.url", server.googleUrl());
            System.setProperty("lanvavio.socket.url", server.socketUrl());
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.lanvavio.stub")
                .doNotAcquirePackage("com.lanvavio.user.testrunner")
                .build();
    }
}
