/*
 * Codes seen here: 200 or -1 from ApiRequestTask, and 1 after UniversalRecyclerView.load.
 */
package all.messenger.video.network;

/**
 * Receives the result of a request: a response code and the response body.
 */
public interface ResponseCallback {
    void onResponse(int responseCode, Object response);
}
