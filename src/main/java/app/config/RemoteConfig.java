package app.config;

public final class RemoteConfig {
}
