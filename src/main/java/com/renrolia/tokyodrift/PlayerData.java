/*
 * Keeps the player's progress in static fields and in one record of the record store. The static
 * block loads it the first time the class is used, and save writes it back. The record holds 18
 * ints in a fixed order: money, map, four best laps and twelve part levels, so save and load must
 * list them the same way. Failures are printed and leave the values in memory as they are.
 */
package com.renrolia.tokyodrift;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The player's money, car and map, saved in one record of the phone's record store and read
 * back when the game first uses them.
 */
public final class PlayerData
{
    private static final String STORE = "tokyodrift";
    public static int money = 2000;
    public static final CarStats carStats = new CarStats();
    public static int selectedMap;
    /** Best lap of each map in milliseconds, 0 for none. */
    private static final int bestLaps[] = new int[4];

    static
    {
        load();
    }

    public static int getBestLap(int map)
    {
        return bestLaps[map];
    }

    /** Minutes, seconds and milliseconds, as 1:05.042. */
    public static String formatTime(int time)
    {
        // Example: 65042 ms gives 1 minute, 5 seconds and 42 ms, shown as 1:05.042.
        int seconds = time / 1000 % 60;
        int millis = time % 1000;
        return (new StringBuffer()).append(time / 60000).append(seconds < 10 ? ":0" : ":").append(seconds)
            .append(millis < 10 ? ".00" : millis < 100 ? ".0" : ".").append(millis).toString();
    }

    /** Saves the money, map, best laps and the car's parts, which become the ones it keeps. */
    public static void save()
    {
        // The copy is made before writing, so the kept levels change even when the write fails.
        System.arraycopy(carStats.parts, 0, carStats.savedParts, 0, carStats.parts.length);
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(money);
            out.writeInt(selectedMap);
            for(int i = 0; i < bestLaps.length; i++)
                out.writeInt(bestLaps[i]);
            for(int i = 0; i < carStats.parts.length; i++)
                out.writeInt(carStats.parts[i]);
            byte record[] = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // The first record added to a new store gets ID 1, so later saves overwrite that one.
            if(store.getNumRecords() == 0)
                store.addRecord(record, 0, record.length);
            else
                store.setRecord(1, record, 0, record.length);
            store.closeRecordStore();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private static void load()
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // With no record yet, the defaults stay: 2000 money, map 0 and all levels 0.
            if(store.getNumRecords() > 0)
            {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                money = in.readInt();
                selectedMap = in.readInt();
                for(int i = 0; i < bestLaps.length; i++)
                    bestLaps[i] = in.readInt();
                for(int i = 0; i < carStats.parts.length; i++)
                    carStats.parts[i] = carStats.savedParts[i] = in.readInt();
            }
            store.closeRecordStore();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Setting slot 0 to its own level only works out all stats again from the loaded parts;
        // the bases then take those values.
        carStats.setPart(0, carStats.parts[0]);
        carStats.baseAcceleration = carStats.acceleration;
        carStats.baseTopSpeed = carStats.topSpeed;
        carStats.baseCornering = carStats.cornering;
    }
}
