package javax.microedition.payment;

/**
 * Test code only: answers a module's purchase as paid, which the stand-in never does.
 */
public final class PaidPurchase implements TransactionRecord
{
    public int getState()
    {
        return TRANSACTION_SUCCESSFUL;
    }

    public static void pay(TransactionModule module)
    {
        module.listener.processed(new PaidPurchase());
    }
}
