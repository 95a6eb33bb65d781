/*
 * Makes plain-http connections in the JVM report their response headers in a case-insensitive map,
 * as a phone does. install registers a URL stream handler factory. Its handler opens each
 * connection through a URL bound to the JVM's original http handler and wraps the result in
 * Connection. Connection forwards every call it overrides to that inner connection and changes
 * only getHeaderFields, which copies the inner headers into a new case-insensitive map on each
 * call. Other protocols, https included, keep the JVM's own handlers.
 */
package com.galnovik.urban.environmental.protection.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the host, not of the app: on a phone, HttpURLConnection.getHeaderFields() finds a header in any case of
 * its name (the map is case-insensitive; a download library looks up "Content-Length" and "Content-Range" there),
 * while the JVM's map keeps the server's spelling ("Content-length"). Installs, once per JVM, an http handler
 * whose connections are the JVM's own with the phone's header map.
 */
public final class AndroidHttpHeaders {

    private AndroidHttpHeaders() {
    }

    /**
     * Call this before the connections that should see the phone's headers, because a URL built
     * earlier keeps the handler it was made with. A repeated call fails in
     * setURLStreamHandlerFactory and the catch ignores it.
     */
    public static void install() {
        try {
            // This URL is built before the factory is set, so connections resolved against it go
            // straight to the JVM's handler instead of back through the factory, where
            // openConnection would call itself without end.
            final URL jvm = new URL("http://localhost/"); // keeps the JVM's own http handler
            // Null for every protocol but http lets the JVM fall back to its built-in handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // u.toString() is an absolute http address with the same protocol as jvm, so
                    // the new URL takes jvm's handler. The cast holds because that handler opens
                    // HttpURLConnection objects.
                    return new Connection(u, (HttpURLConnection) new URL(jvm, u.toString()).openConnection());
                }
            });
        } catch (Error | IOException installed) {
            // one factory a JVM: an earlier test installed it
        }
    }

    /**
     * Each override below forwards to c, so timeouts, request properties, streams and response
     * state all live in the inner connection.
     */
    private static final class Connection extends HttpURLConnection {
        private final HttpURLConnection c;

        Connection(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            // nullsFirst is needed because the JVM's map carries the status line under a null key,
            // which CASE_INSENSITIVE_ORDER alone would reject with a NullPointerException. With
            // this map, a lookup of "Content-Length" finds a server's "Content-length" entry.
            Map<String, List<String>> out = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            // Keys that differ only in case fall together into one entry, and putAll keeps the
            // value of the last one the JVM's map yields. The map is a new copy on each call, so
            // changes to it do not reach c.
            out.putAll(c.getHeaderFields());
            return out;
        }

        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public URL getURL() { return c.getURL(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setConnectTimeout(int ms) { c.setConnectTimeout(ms); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int ms) { c.setReadTimeout(ms); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setDoInput(boolean on) { c.setDoInput(on); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean on) { c.setDoOutput(on); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean on) { c.setUseCaches(on); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setInstanceFollowRedirects(boolean on) { c.setInstanceFollowRedirects(on); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setIfModifiedSince(long since) { c.setIfModifiedSince(since); }
        @Override public void setChunkedStreamingMode(int size) { c.setChunkedStreamingMode(size); }
        @Override public void setFixedLengthStreamingMode(int length) { c.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { c.setFixedLengthStreamingMode(length); }
    }
}
