package network;

import java.util.Set;

import okhttp3.Response;

/**
 * The HTTP response a successful call came with, for callers that read its headers.
 */
public final class ApiResponse {
    public final Response raw;

    public ApiResponse(Response raw) {
        this.raw = raw;
    }

    public Set<String> headerNames() {
        return raw.headers().names();
    }

    public String header(String name) {
        return raw.header(name);
    }

    public int code() {
        return raw.code();
    }
}
