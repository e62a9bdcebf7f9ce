/*
 * Stand-in for JSR-229 (Payment API), the phone's billing, which no registry serves: only the
 * members the game calls. It answers every purchase as not paid.
 */
package javax.microedition.payment;

/** Asks the phone to buy a feature of the application. */
public class TransactionModule
{
    TransactionListener listener;

    public TransactionModule(Object midlet)
    {
    }

    public void setListener(TransactionListener listener)
    {
        this.listener = listener;
    }

    /** Tells the listener at once that the purchase was rejected, as no payment can be made here. */
    public int process(int featureID, String featureTitle, String featureDescription)
    {
        listener.processed(new TransactionRecord()
        {
            public int getState()
            {
                return TRANSACTION_REJECTED;
            }
        });
        return 1;
    }
}
