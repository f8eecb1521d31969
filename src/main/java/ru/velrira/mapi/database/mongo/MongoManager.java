/*
 * Implements the AbstractDatabase operations with empty bodies: connect and disconnect do nothing,
 * execute always returns 0, and executeQuery returns null without calling the handler.
 */
package ru.velrira.mapi.database.mongo;

import java.sql.ResultSet;

import ru.velrira.mapi.database.AbstractDatabase;
import ru.velrira.mapi.database.ResponseHandler;

public class MongoManager implements AbstractDatabase {
    @Override
    public void connect() {
    }

    @Override
    public int execute(String query, Object... args) {
        return 0;
    }

    @Override
    public <V> V executeQuery(String query, ResponseHandler<ResultSet, V> handler, Object... args) {
        return null;
    }

    @Override
    public void disconnect() {

    }
}
