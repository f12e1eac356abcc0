package com.qualeren.sdk.internal;

import bm.j_2;

import cm.c0_2;

import java.util.Map;

public abstract class LanguageCodes {
    /**
     * Keys are display names and values their constant form: upper case, spaces turned into
     * underscores, parentheses dropped, so "Cantonese (Yue)" maps to "CANTONESE_YUE" and "Persian
     * (Farsi)" to "PERSIAN_FARSI". Lookups need the exact display name. Near-synonyms stay
     * separate entries, such as Slovene and Slovenian, or Chinese, Mandarin and Mandarin Chinese.
     * Keys must stay unique, and every entry here follows the same value rule.
     */
    public static final Map languageNames = c0_2.C0(new j_2("Albanian", "ALBANIAN"), new j_2("Arabic", "ARABIC"), new j_2("Armenian", "ARMENIAN"), new j_2("Awadhi", "AWADHI"), new j_2("Azerbaijani", "AZERBAIJANI"), new j_2("Bashkir", "BASHKIR"), new j_2("Basque", "BASQUE"), new j_2("Belarusian", "BELARUSIAN"), new j_2("Bengali", "BENGALI"), new j_2("Bhojpuri", "BHOJPURI"), new j_2("Bosnian", "BOSNIAN"), new j_2("Brazilian Portuguese", "BRAZILIAN_PORTUGUESE"), new j_2("Bulgarian", "BULGARIAN"), new j_2("Cantonese (Yue)", "CANTONESE_YUE"), new j_2("Catalan", "CATALAN"), new j_2("Chhattisgarhi", "CHHATTISGARHI"), new j_2("Chinese", "CHINESE"), new j_2("Croatian", "CROATIAN"), new j_2("Czech", "CZECH"), new j_2("Danish", "DANISH"), new j_2("Dogri", "DOGRI"), new j_2("Dutch", "DUTCH"), new j_2("English", "ENGLISH"), new j_2("Estonian", "ESTONIAN"), new j_2("Faroese", "FAROESE"), new j_2("Finnish", "FINNISH"), new j_2("French", "FRENCH"), new j_2("Galician", "GALICIAN"), new j_2("Georgian", "GEORGIAN"), new j_2("German", "GERMAN"), new j_2("Greek", "GREEK"), new j_2("Gujarati", "GUJARATI"), new j_2("Haryanvi", "HARYANVI"), new j_2("Hindi", "HINDI"), new j_2("Hungarian", "HUNGARIAN"), new j_2("Indonesian", "INDONESIAN"), new j_2("Irish", "IRISH"), new j_2("Italian", "ITALIAN"), new j_2("Japanese", "JAPANESE"), new j_2("Javanese", "JAVANESE"), new j_2("Kannada", "KANNADA"), new j_2("Kashmiri", "KASHMIRI"), new j_2("Kazakh", "KAZAKH"), new j_2("Konkani", "KONKANI"), new j_2("Korean", "KOREAN"), new j_2("Kyrgyz", "KYRGYZ"), new j_2("Latvian", "LATVIAN"), new j_2("Lithuanian", "LITHUANIAN"), new j_2("Macedonian", "MACEDONIAN"), new j_2("Maithili", "MAITHILI"), new j_2("Malay", "MALAY"), new j_2("Maltese", "MALTESE"), new j_2("Mandarin", "MANDARIN"), new j_2("Mandarin Chinese", "MANDARIN_CHINESE"), new j_2("Marathi", "MARATHI"), new j_2("Marwari", "MARWARI"), new j_2("Min Nan", "MIN_NAN"), new j_2("Moldovan", "MOLDOVAN"), new j_2("Mongolian", "MONGOLIAN"), new j_2("Montenegrin", "MONTENEGRIN"), new j_2("Nepali", "NEPALI"), new j_2("Norwegian", "NORWEGIAN"), new j_2("Oriya", "ORIYA"), new j_2("Pashto", "PASHTO"), new j_2("Persian (Farsi)", "PERSIAN_FARSI"), new j_2("Polish", "POLISH"), new j_2("Portuguese", "PORTUGUESE"), new j_2("Punjabi", "PUNJABI"), new j_2("Rajasthani", "RAJASTHANI"), new j_2("Romanian", "ROMANIAN"), new j_2("Russian", "RUSSIAN"), new j_2("Sanskrit", "SANSKRIT"), new j_2("Santali", "SANTALI"), new j_2("Serbian", "SERBIAN"), new j_2("Sindhi", "SINDHI"), new j_2("Sinhala", "SINHALA"), new j_2("Slovak", "SLOVAK"), new j_2("Slovene", "SLOVENE"), new j_2("Slovenian", "SLOVENIAN"), new j_2("Spanish", "SPANISH"), new j_2("Ukrainian", "UKRAINIAN"), new j_2("Urdu", "URDU"), new j_2("Uzbek", "UZBEK"), new j_2("Vietnamese", "VIETNAMESE"), new j_2("Welsh", "WELSH"), new j_2("Wu", "WU"));
}
