package com.renrolia.tokyodrift;

import javax.microedition.payment.TransactionListener;
import javax.microedition.payment.TransactionModule;
import javax.microedition.payment.TransactionRecord;

import unnamed.Director;
import unnamed.EngineCanvas;

/**
 * Buys a money pack through the phone's payment API. A paid purchase adds the pack's money, saves
 * it and has the garage show it.
 */
public final class Shop implements TransactionListener
{
    /** Money in one pack. */
    static final int PACK = 5000;
    static TransactionModule module;

    public static void open()
    {
        try
        {
            if(module == null)
            {
                module = new TransactionModule(EngineCanvas.midlet);
                module.setListener(new Shop());
            }
            module.process(1, "Money pack", "$" + PACK);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void processed(TransactionRecord record)
    {
        if(record.getState() == TransactionRecord.TRANSACTION_SUCCESSFUL)
        {
            PlayerData.money += PACK;
            PlayerData.save();
            ((GameController)Director.getInstance().controller).race.needsRefresh = true;
        }
    }
}
