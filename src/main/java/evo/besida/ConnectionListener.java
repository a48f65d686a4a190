/*
 * Callback interface for a web socket's life: the handshake response on connect, the close code
 * and reason, failures, and raw text frames.
 */
package evo.besida;

import okhttp3.Response;

/**
 * Отслеживает состояние веб сокета
 */
public interface ConnectionListener {

    void connected(Response response);

    void disconnected(int code, String reason);

    void error(Throwable throwable, Response response);

    /**
     * Каждый полученный кадр, как он пришёл
     */
    void message(String text);
}
