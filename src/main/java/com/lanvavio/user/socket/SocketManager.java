/*
 * Keeps two socket.io connections for the rider. A map socket receives driver and transit updates
 * and sends the rider's position. A trip socket, scoped by a tripId query parameter, sends an auth
 * token on each connect. Incoming events are passed through sendUpdate to one
 * SocketMessageHandler, which re-sends them as local broadcasts. The refresh methods open a
 * connection, and the close methods disconnect it and set it to null.
 */
package com.lanvavio.user.socket;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.utils.UserDebug;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

    private static final String TAG = "SocketManager";
    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static SocketManager instance;
    /**
     * Both sockets share it, so map and trip updates reach receivers through the same broadcast.
     */
    private final SocketMessageHandler socketMessageHandler;
    /**
     *  NOTE: io.soket listeners will be executed on background thread
     */
    private Socket mSocket;
    private Socket mSocketTrip;

    private SocketManager(Context context) {
        socketMessageHandler = new SocketMessageHandler(context);
    }

    public static SocketManager getInstance(Context context) {
        if (instance == null) {
            instance = new SocketManager(context);
        }
        return instance;
    }

    /**
     * After this, emitRiderUpdates sends nothing until refreshRiderConnection builds a new socket;
     * a second call finds null and does nothing.
     */
    public void closeConnection() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket = null;
            UserDebug.showLog(TAG , "Disconnected");
        }
    }

    /**
     * After this, emitRiderAuthToken does nothing; a second call finds null and does nothing.
     */
    public void closeTripConnection() {
        if (mSocketTrip != null) {
            mSocketTrip.disconnect();
            mSocketTrip = null;
            UserDebug.showLog(TAG , "Disconnected Trip Socket Rider");
        }
    }

    /**
     * Each call creates and connects a new socket and stores it in mSocket.
     */
    public void refreshRiderConnection() {
        connectRiderWebSocket();
    }

    /**
     * riderToken is captured by the connect handler and sent as the auth event every time the trip
     * socket connects.
     */
    public void refreshRiderTripConnection(String tripId, String riderToken) {
        connectRiderTripWebSocket(tripId, riderToken);
    }

    /**
     * Called from the connect handler, so the token is sent again after each automatic reconnect.
     */
    private void emitRiderAuthToken(String token) {
        if (mSocketTrip != null) {
            mSocketTrip.emit("auth", token);
        }
    }

    /**
     * Sends the position with the stored authentication token as one latlng event. A JSONException
     * is logged, and any fields set before it are still sent. With no open map socket, the object
     * is built and then dropped.
     */
    public void emitRiderUpdates(double lat, double lng) {
        JSONObject jsonParamValue = new JSONObject();
        try {
            jsonParamValue.putOpt("lat", lat);
            jsonParamValue.putOpt("lng", lng);
            jsonParamValue.putOpt("token", UserSessionManagerImpl.getAuthenticationToken());
            UserDebug.showLog(TAG, "Rider lat lng Emit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSocket != null) {
            mSocket.emit("latlng", jsonParamValue);
        }
    }

    /**
     * Map socket only; payloads are sent without the trip flag, so SocketEventListener passes them
     * to ISocketListener.
     */
    private void listenDriverUpdate() {
        if (mSocket != null) {
            // off() first, so a reconnect replaces the handler instead of adding another.
            mSocket.off("driverUpdate").on("driverUpdate", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Reads args[0], so an event with no payload would throw on this background
                    // thread.
                    UserDebug.showLog(TAG, "Driver Update :"+ args[0].toString());
                    sendUpdate(SocketMessageHandler.MESSAGE, args[0].toString(), false);
                }
            });
        }
    }

    /**
     * Registers on the given socket (the map or the trip socket) and does nothing if it is null.
     * Updates are marked as trip updates.
     */
    private void listenDriverUpdateOnTransit(Socket socket) {
        if (socket != null) {
            socket.off("driverTransitUpdate").on("driverTransitUpdate", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "Driver Transit Update : " + args[0].toString());
                    sendUpdate(SocketMessageHandler.MESSAGE, args[0].toString(), true);
                }
            });
        }
    }

    /**
     * Registered on both sockets; API errors are only logged and never reach any listener.
     */
    private void listenApiError(Socket socket) {
        if (socket != null) {
            socket.off("ApiError").on("ApiError", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showErrorLog(TAG, "ApiError : ", "Api Error occurred " + args);
                }
            });
        }
    }

    private void connectRiderWebSocket() {
        IO.Options socketOptions = new IO.Options();
        // 10000 ms gives the connect attempt 10 seconds; the trip socket sets no timeout and uses
        // the library default.
        socketOptions.timeout = 10000;
        socketOptions.reconnection = true;
        // Websocket only, so the client never falls back to HTTP long-polling.
        socketOptions.transports = new String[]{"websocket"};
        try {
            // The address comes from the lanvavio.socket.url system property, with the built-in
            // map address as the fallback. On a URISyntaxException, mSocket keeps whatever it held
            // before.
            mSocket = IO.socket(Uri.parse(System.getProperty("lanvavio.socket.url", "https://api.logistics.example/api/socket/map")).buildUpon().build().toString(), socketOptions);
        } catch (URISyntaxException e) {
            UserDebug.showErrorLog(TAG, "Socket connection :", e.getMessage());
            e.printStackTrace();
        }

        if (mSocket != null) {
            mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_CONNECT : Rider Socket Connected");
                    // Runs on every connect, including automatic reconnects; each run replaces
                    // the handlers of the run before.
                    listenDriverUpdate();
                    // The map socket also receives transit updates, and these are flagged as trip
                    // updates.
                    listenDriverUpdateOnTransit(mSocket);
                    listenApiError(mSocket);
                }
            }).on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_CONNECT_ERROR : Rider Socket connect error");
                }
            }).on(Socket.EVENT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_ERROR " + args[0].toString());
                }
            }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_DISCONNECTED");

                }
            });
            // connect() returns at once; the handlers above run later on socket.io's own thread.
            mSocket.connect();
        }
    }

    private void connectRiderTripWebSocket(String tripId, String riderToken) {
        IO.Options socketOptions = new IO.Options();
        // Reconnection is on, but there is no timeout here, unlike the map socket.
        socketOptions.reconnection = true;
        socketOptions.transports = new String[]{"websocket"};

        try {
            Uri.Builder uriBuilder = Uri.parse(System.getProperty("lanvavio.socket.url", "https://api.logistics.example/api/socket/map")).buildUpon();
            // Same base address as the map socket; for example, a tripId of 42 adds the query
            // tripId=42.
            uriBuilder.appendQueryParameter("tripId", tripId);
            mSocketTrip = IO.socket(uriBuilder.build().toString(), socketOptions);
        } catch (URISyntaxException e) {
            UserDebug.showErrorLog(TAG, "Socket connection :", e.getMessage());
            e.printStackTrace();
        }

        if (mSocketTrip != null) {
            mSocketTrip.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_CONNECT : Rider Trip Socket Connected");
                    // Auth is sent before the listeners are registered again on each connect.
                    emitRiderAuthToken(riderToken);
                    // Only transit updates and API errors are handled on this socket; driverUpdate
                    // is not registered here.
                    listenDriverUpdateOnTransit(mSocketTrip);
                    listenApiError(mSocketTrip);
                }
            }).on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "EVENT_CONNECT_ERROR : Socket connect error");
                }
            }).on(Socket.EVENT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showErrorLog(TAG, "EVENT_ERROR " + args[0].toString());
                }
            }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "Disconnected from server");
                }
            }).on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    UserDebug.showLog(TAG, "TIMEOUT from server");
                }
            });
            mSocketTrip.connect();
        }
    }

    /**
     * The flag is added only when true; the handler reads it with a false default, so a missing
     * flag means a map update. sendMessage moves the update from the socket thread to the
     * handler's looper thread.
     */
    private void sendUpdate(int message, String updateText, boolean isTripUpdate) {
        Message newMessage = new Message();
        Bundle data = new Bundle();
        data.putString(SocketMessageHandler.MSG, updateText);
        if (isTripUpdate) {
            data.putBoolean(SocketMessageHandler.IS_TRIP_UPDATE, true);
        }
        newMessage.setData(data);
        socketMessageHandler.sendMessage(newMessage);
    }
}
