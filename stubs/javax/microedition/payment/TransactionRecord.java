/*
 * Stand-in for JSR-229 (Payment API), the phone's billing, which no registry serves: only the
 * members the game calls. It answers every purchase as not paid.
 */
package javax.microedition.payment;

/** The state of a finished purchase. */
public interface TransactionRecord
{
    int TRANSACTION_SUCCESSFUL = 0;
    int TRANSACTION_FAILED = 1;
    int TRANSACTION_REJECTED = 2;

    int getState();
}
