package com.renrolia.tokyodrift;

import java.util.Hashtable;

import unnamed.AssetCache;

/**
 * Texts in the phone's language, from the key=value table lang_<language>.txt in the resources.
 * A key with no text there is its own text, in English.
 */
public final class Localization
{
    /** The first two letters of the phone's microedition.locale, "en" when it has none. */
    public static String language;
    private static Hashtable texts;

    static
    {
        String locale = System.getProperty("microedition.locale");
        language = locale == null || locale.length() < 2 ? "en" : locale.substring(0, 2).toLowerCase();
        texts = AssetCache.loadTable("lang_" + language + ".txt");
    }

    /** The flag is not used by this game. */
    public static String get(String key, boolean flag)
    {
        String text = (String)texts.get(key);
        return text == null ? key : text;
    }
}
