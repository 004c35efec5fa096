/*
 * Provides an EditText whose input is shaped by a mask. init wires a MaskedTextWatcher into the
 * text change stream, a MaskedTextSelectionResolver that adjusts cursor moves, and a
 * MaskedTextFocusListener placed in front of any focus listener set by callers. The watcher
 * changes text and cursor through callbacks into this view, and saved state keeps the raw text
 * rather than the shown text.
 */
package fenrivik.widget.maskededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import fenrivik.components.common.maskedtext.MaskedTextFocusListener;
import fenrivik.components.common.maskedtext.MaskedTextSelectionResolver;
import fenrivik.components.common.maskedtext.MaskedTextWatcher;
import fenrivik.components.common.selectiontext.Selection;

public class MaskedEditText extends AppCompatEditText {

    public MaskedTextWatcher watcher;

    public MaskedTextSelectionResolver resolver;

    public MaskedTextFocusListener focusListener;

    public MaskedEditText(final Context context) {
        super(context);
        init();
    }

    public MaskedEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();

        // Only this constructor reads the MaskedEditText attributes; the one- and three-argument
        // forms leave the watcher at its defaults.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);

        this.watcher.setMask(a.getString(R.styleable.MaskedEditText_mask));
        this.watcher.setAllowedChars(a.getString(R.styleable.MaskedEditText_allowed_chars));
        this.watcher.setDeniedChars(a.getString(R.styleable.MaskedEditText_denied_chars));

        final String customCharReprString = a.getString(R.styleable.MaskedEditText_char_representation);
        if (customCharReprString == null) {
            // Without the attribute the placeholder character is '#'; otherwise only the first
            // character of the given string is used.
            this.watcher.setCharRepresentation('#');
        } else {
            this.watcher.setCharRepresentation(customCharReprString.charAt(0));
        }

        this.watcher.setKeepHint(a.getBoolean(R.styleable.MaskedEditText_keep_hint, false));

        // Runs after every attribute is applied, so the watcher cleans up with its final settings,
        // and reinstalls the focus listener.
        this.cleanUp();

        a.recycle();
    }

    public MaskedEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", superParcelable);
        // Saves the raw text, not the masked text on screen; restoring feeds it back through
        // setText.
        bundle.putString("text", getRawText());
        bundle.putBoolean("keepHint", isKeepHint());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState; the super state is
        // restored first, then the text, then keepHint, whose setter sets the text again from its
        // raw form.
        Bundle bundle = (Bundle) state;
        boolean keepHint = bundle.getBoolean("keepHint", false);
        Parcelable superState = bundle.getParcelable("super");
        super.onRestoreInstanceState(superState);
        String s = bundle.getString("text");
        setText(s);
        setKeepHint(keepHint);
        String message = "onRestoreInstanceState: " + s;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener focusChangeListener) {
        // Hands the caller's listener to focusListener instead of replacing it, so the mask's own
        // focus handling keeps running.
        focusListener.setListener(focusChangeListener);
    }

    public final void cleanUp() {
        this.watcher.cleanUp();
        super.setOnFocusChangeListener(focusListener);
    }

    public void setMask(final String mask) {
        this.watcher.setMask(mask);
        // The watcher is cleaned up after each mask or placeholder change, as in the XML
        // constructor.
        this.watcher.cleanUp();
    }

    public String getMask() {
        return this.watcher.getMask();
    }

    public String getRawText() {
        return this.watcher.getRawText().getText();
    }

    public void setCharRepresentation(final char c) {
        this.watcher.setCharRepresentation(c);
        this.watcher.cleanUp();
    }

    public char getCharRepresentation() {
        return this.watcher.getCharRepresentation();
    }

    public final void init() {
        this.watcher = new MaskedTextWatcher();
        this.resolver = new MaskedTextSelectionResolver(watcher, this::setSelection);
        final MaskedTextFocusListener focusListener = new MaskedTextFocusListener(resolver, watcher, this::setSelection);
        this.focusListener = focusListener;
        super.setOnFocusChangeListener(focusListener);
        this.watcher.setTextController(this::setText);
        this.watcher.setSelectionController(index -> {
            // Clears the resolver's selection-changed flag before a cursor move driven by the
            // watcher.
            resolver.setSelectionChanged(false);
            setSelection(index);
        });

        // Registered last, after the controllers it calls back into are in place.
        this.addTextChangedListener(this.watcher);
    }

    public boolean isKeepHint() {
        return watcher.isKeepHint();
    }

    public void setKeepHint(boolean keepHint) {
        watcher.setKeepHint(keepHint);
        // Sets the text again from its raw form, so the watcher processes the current input under
        // the new setting.
        setText(getRawText());
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // Called from the super constructor before init() has created the watcher
        if (watcher != null && watcher.isInitialized()) {
            Selection selection = new Selection(selStart, selEnd);
            // The resolver may move the requested range, given the current text length, and only
            // the adjusted range reaches the base class.
            Selection resolved = resolver.resolve(selection, getText().length());
            selStart = resolved.getStart();
            selEnd = resolved.getEnd();
        }

        super.onSelectionChanged(selStart, selEnd);
    }
}
