/*
 * After each edit, rewrites the field's text so it holds at most one decimal point, touching the
 * Editable only when the text actually changed. It then passes the result to the
 * onTextChanged(String) hook.
 */
package com.mirovel.android.core.view.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field parseable: a typed comma (the Turkish decimal key) becomes a point and a
 * second separator is dropped. Subclasses get the cleaned text in onTextChanged(String).
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * True only while this watcher's own replace runs, so the nested afterTextChanged call it
     * causes returns at once.
     */
    private boolean editing;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editing) {
            return;
        }
        String text = editable.toString();
        StringBuilder cleaned = new StringBuilder();
        boolean separatorSeen = false;
        // Only the first separator is kept, as a point; later separators are dropped and other
        // characters pass through unchanged. Example: "12,5.3" gives "12.53".
        for (char c : text.toCharArray()) {
            if (c == ',' || c == '.') {
                if (separatorSeen) {
                    continue;
                }
                separatorSeen = true;
                c = '.';
            }
            cleaned.append(c);
        }
        String newText = cleaned.toString();
        if (!newText.equals(text)) {
            // Replacing calls the watchers again; this one skips that nested call.
            editing = true;
            editable.replace(0, editable.length(), newText);
            editing = false;
        }
        // Runs on every outer call, whether or not the text changed, always with the cleaned text;
        // the nested call from replace returns earlier and never gets here.
        onTextChanged(newText);
    }

    protected void onTextChanged(String newText) {
    }
}
