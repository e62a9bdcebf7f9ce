package com.renrolia.tokyodrift;

import unnamed.Model3D;
import unnamed.Node3D;

/**
 * The car from its .m3g file: the body (user id userId) with its details (userId + 1) on a node
 * that the suspension raises or lowers, and wheels (10 + n) and skins (20 + n) by number.
 */
public final class CarModel extends Node3D
{
    Node3D body = new Node3D();
    Model3D bodyModel;
    Model3D detailModel;
    private Model3D wheels;
    private final String file;
    private final CarStats stats;

    CarModel(String file, int userId, float scale, CarStats stats)
    {
        this.file = file;
        this.stats = stats;
        bodyModel = Model3D.load(file, userId);
        detailModel = Model3D.load(file, userId + 1);
        body.addChild(bodyModel);
        body.addChild(detailModel);
        addChild(body);
        setScale(scale, scale, scale);
    }

    /** Shows every part of the stats on the car. */
    void refresh()
    {
        body.setPosition(body.position.x, stats.suspension, body.position.z);
        setColor(ShopOptions.colors.colorValues[stats.parts[2]]);
        setWheels(stats.parts[9] + 1);
        setSkin(stats.parts[11] + 1);
    }

    void setColor(int rgb)
    {
        bodyModel.getAppearance(0).getTexture(0).setBlendColor(rgb);
    }

    void setSkinColor(int rgb)
    {
        detailModel.getAppearance(0).getTexture(0).setBlendColor(rgb);
    }

    void setWheels(int number)
    {
        removeChild(wheels);
        wheels = Model3D.load(file, 10 + number);
        addChild(wheels);
    }

    /** Puts on a skin in the skin colour of the stats. */
    void setSkin(int number)
    {
        detailModel.getAppearance(0).setTexture(0, Model3D.load(file, 20 + number).getAppearance(0).getTexture(0));
        setSkinColor(ShopOptions.skinColors.colorValues[stats.parts[10]]);
    }
}
