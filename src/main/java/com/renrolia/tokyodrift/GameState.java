package com.renrolia.tokyodrift;

/**
 * PlayerData under the name RaceScreen uses; selectedCar is PlayerData.carStats.
 */
public final class GameState extends PlayerData
{
    public static final CarStats selectedCar = carStats;
}
