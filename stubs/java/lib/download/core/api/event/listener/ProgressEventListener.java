// Stand-in for the download library's progress listener (lib.* helper, no registry serves it): a download
// listener that is also told when a download is intercepted.
package lib.download.core.api.event.listener;

public interface ProgressEventListener<T, F> extends DownloadEventListener<T, F> {
    void onIntercept(T task);
}
