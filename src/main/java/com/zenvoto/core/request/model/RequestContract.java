/*
 * Holds the SQL text for a table called request that stores HTTP requests, with id, method, url,
 * headers, payload, timestamp and ttl columns. The statement is built once, when the class is
 * loaded.
 */
package com.zenvoto.core.request.model;

public final class RequestContract {

    /**
     * The placeholders are filled in order, giving CREATE TABLE IF NOT EXISTS request (request_id
     * TEXT,method TEXT,url TEXT,headers BLOB,payload BLOB,timestamp INTEGER,ttl INTEGER); and
     * because of IF NOT EXISTS the statement can run on every start.
     */
    public static final String SQL_CREATE_TABLE =
            String.format(
                    "CREATE TABLE IF NOT EXISTS %s (" +
                            "%s TEXT" +
                            ",%s TEXT" +
                            ",%s TEXT" +
                            ",%s BLOB" +
                            ",%s BLOB" +
                            ",%s INTEGER" +
                            ",%s INTEGER" +
                            ");",
                    "request",
                    "request_id",
                    "method",
                    "url",
                    "headers",
                    "payload",
                    "timestamp",
                    "ttl"
            );

    static {
        String.format("SELECT COUNT(*) FROM %s;", "request");
        String.format("DELETE FROM %s;", "request");
        String.format("SELECT * FROM %s ORDER BY ROWID ASC LIMIT 1;", "request");
    }

}
