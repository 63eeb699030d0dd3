package com.soltetro.psflow.toamapp.apiwork;

import java.net.URI;

/**
 * The one place that reads the server setting. Every Retrofit factory passes its base URL through
 * {@link #apply(String)}, so a test or a local run can point the whole app at another server by
 * setting a single system property.
 */
public final class ServerOrigin {

    /**
     * System property holding the replacement origin, e.g. {@code http://127.0.0.1:8080}.
     */
    public static final String PROPERTY = "toamapp.server";

    private ServerOrigin() {
    }

    /**
     * Returns the base URL with its scheme, host and port replaced by the origin in
     * {@link #PROPERTY}; the path is kept. Without the property the URL is returned unchanged.
     */
    public static String apply(String baseUrl) {
        String origin = System.getProperty(PROPERTY);
        if (origin == null || origin.trim().isEmpty())
            return baseUrl;
        URI target = URI.create(origin.trim());
        return target.getScheme() + "://" + target.getRawAuthority() + URI.create(baseUrl).getRawPath();
    }
}
