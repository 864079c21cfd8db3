// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves.
// There is no Iterable service here: initialize keeps the key and settings and sends nothing.
package com.iterable.iterableapi;

import android.content.Context;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();
    /** The SDK's single instance (the app's logger reads its settings). */
    public static final IterableApi sharedInstance = INSTANCE;

    private Context context;
    private String apiKey;
    /** The settings given to initialize; null before it. */
    public IterableConfig config;

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.apiKey = apiKey;
        INSTANCE.config = config;
    }
}
