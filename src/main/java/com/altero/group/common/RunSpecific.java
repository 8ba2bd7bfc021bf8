/*
 * Holds the settings fixed for one run: platform, store and language, each set once in the
 * constructor. Each language pairs a short code with a character string. The data-versions address
 * stays a public mutable field.
 */
package com.altero.group.common;

public class RunSpecific {
    public enum Platform
    {
        Desktop,Android,iOS
    }
    public enum Language
    {
        /**
         * Both languages carry the identical string of ASCII letters, digits, space and
         * punctuation, so only the short code differs between them.
         */
        English("en", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?"),Vietnamese("vn", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\`~!@#$%^&*()_+{}|:\"<>?");

        private final String shortName;
        private final String charset;
        private Language(String shortName,String charSet)
        {
            this.shortName = shortName;
            this.charset = charSet;

        }

        public String getCharset() {
            return charset;
        }

        public String getShortName() {
            return shortName;
        }
    }
    public enum Store
    {
        Always,GooglePlay,Sms
    }
    public String url_dynamicDataVersions = "http://192.168.1.27:8080/dynamic-data-versions";
    public final Platform platform;
    public final Store store;
    public final Language language;
    public RunSpecific(Platform platform,Store store,Language language)
    {
        this.platform = platform;
        this.store = store;
        this.language = language;
    }
}
