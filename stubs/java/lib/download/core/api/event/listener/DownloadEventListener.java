// Stand-in for the download library's event listener that LoadUtils.dispatchEvent calls (the lib.* helpers
// are served by no registry): only the callbacks dispatchEvent sends. T is the download task, F its failure.
package lib.download.core.api.event.listener;

public interface DownloadEventListener<T, F> {
    void onPrepare(T task);

    void onStart(T task);

    void onFirstStart(T task);

    void onProgress(T task);

    void onPause(T task);

    void onRetry(T task, F failure);

    void onRetryDelay(T task, F failure);

    void onFailed(T task, F failure);

    void onCanceled(T task);

    void onFirstSuccess(T task);

    void onSuccess(T task);
}
