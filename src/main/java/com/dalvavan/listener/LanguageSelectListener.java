package com.dalvavan.listener;

/**
 * Receives the chosen translation language code (e.g. "auto").
 */
public interface LanguageSelectListener {
    void onSelectLanguage(String language);
}
