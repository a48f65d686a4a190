/*
 * Keeps the BesidaClient passed to its constructor in a final field.
 */
package evo.besida;

/**
 * Загрузчик страниц списка чатов, привязанный к клиенту
 */
public class ChatPaginationLoader {

    private final BesidaClient mClient;

    public ChatPaginationLoader(BesidaClient client) {
        mClient = client;
    }
}
