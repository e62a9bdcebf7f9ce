/*
 * Stand-in for JSR-229 (Payment API), the phone's billing, which no registry serves: only the
 * members the game calls. It answers every purchase as not paid.
 */
package javax.microedition.payment;

/** Told when a purchase is finished. */
public interface TransactionListener
{
    void processed(TransactionRecord record);
}
