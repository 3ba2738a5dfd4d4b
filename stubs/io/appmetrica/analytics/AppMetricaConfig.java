// Stand-in for AppMetrica's AppMetricaConfig (io.appmetrica.analytics:analytics).
// The real package is served, but AppMetrica.activate throws ValidationException for the API key
// the app ships with ("YOUR_APPMETRICA_API_KEY", Controller.kt), so the app could not start;
// this is a plain stand-in that only carries the key.
package io.appmetrica.analytics;

public class AppMetricaConfig {
    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
