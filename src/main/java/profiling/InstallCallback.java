package profiling;

/**
 * Told about the steps of a profile install and its result code.
 */
public interface InstallCallback {
    void onProgress();

    void onResult(int code, Object data);
}
