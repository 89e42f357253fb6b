/*
 * Immutable holder for one stored use count, read by TransactionTracker.getTransaction.
 */
package all.messenger.video.test;

/**
 * What is stored for one app URL: data is how often it was opened.
 */
public class PendingTransaction {
    public final int data;

    public PendingTransaction(int data) {
        this.data = data;
    }
}
