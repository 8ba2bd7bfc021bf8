package com.s.m.future.text;

/**
 * Extending this class shows that current class can support several languages for text output.
 */
public class JTextHolder {

    protected static String lang = null;

    /**
     * If you want to support several languages you need initialize holder via this method.
     * @param currentLang Provide ISO code of language like en, ru, de and etc.
     */
    protected static final void setupLang(String currentLang)
    {
        // Stored trimmed and lower-cased, so " EN" becomes "en"; lang stays null until this is
        // called.
        lang = currentLang.trim().toLowerCase();
    }

}
