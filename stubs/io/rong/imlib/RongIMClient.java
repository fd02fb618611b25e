// Stand-in for RongCloud IMLib's RongIMClient (not served here; the IM service can't be had): its callback types,
// and chat rooms kept in this process. A joined room takes the messages sent to it; the only client in a room is
// this app's own, and a sender's own message is not handed back to it, so nothing is ever received.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

import java.util.HashSet;
import java.util.Set;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Set<String> joinedRooms = new HashSet<>();

    public enum ErrorCode {
        KICKED_FROM_CHATROOM, NOT_IN_CHATROOM
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing arrives: no other client shares this process's rooms. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
    }

    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                joinedRooms.add(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                joinedRooms.remove(chatRoomId);
                callback.onSuccess();
            }
        });
    }

    /** A message to a joined room is attached, then sent; to any other it fails with NOT_IN_CHATROOM. */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                if (!joinedRooms.contains(message.getTargetId())) {
                    callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    return;
                }
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
    }

    /** Answers on the main looper, as IMLib does. */
    private static void onMainLooper(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }
}
