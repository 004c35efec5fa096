/*
 * Drives a masked input field. The three TextWatcher callbacks turn each edit of the shown text
 * into edits of the raw text, then afterTextChanged rebuilds the shown text from the mask and the
 * raw text and moves the cursor. maskToRaw and rawToMask, built by cleanUp, map between mask
 * offsets and slot indexes. Both controllers and the mask must be set before cleanUp runs, and
 * cleanUp must run before any edit is handled.
 */
package fenrivik.components.common.maskedtext;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import fenrivik.components.common.selectiontext.SelectionOffsetController;

/**
 * Keeps the raw characters typed into a field and shows them through a mask, where each
 * charRepresentation in the mask is a slot for one raw character and every other mask character is
 * shown as it is. The hint, if any, fills the empty slots.
 */
public class MaskedTextWatcher implements TextWatcher {

    /**
     * The watcher writes the shown text only through this, from cleanUp and afterTextChanged.
     */
    public interface TextController {
        void setText(CharSequence text);
    }

    /**
     * The characters typed into the slots, without the mask.
     */
    public static class RawText {
        private String text = "";

        public String getText() {
            return text;
        }

        public int getLength() {
            return text.length();
        }

        void remove(int start, int end) {
            // Bounds outside the text keep nothing on that side. For example, "12345" with
            // remove(1, 3) gives "1" + "45" = "145".
            String first = start > 0 && start <= text.length() ? text.substring(0, start) : "";
            String last = end >= 0 && end < text.length() ? text.substring(end) : "";
            text = first + last;
        }

        /**
         * Returns how many characters were inserted, at most as many as maxLength leaves room for.
         */
        int insert(String added, int start, int maxLength) {
            // Extra characters are cut: with "12", maxLength 4 and added "345", count is 2 and
            // "34" goes in.
            int count = Math.min(added.length(), maxLength - text.length());
            // start must lie within 0 and the current length.
            text = text.substring(0, start) + added.substring(0, count) + text.substring(start);
            return count;
        }
    }

    private TextController textController;
    private SelectionOffsetController selectionController;

    private String mask;
    private char charRepresentation;
    private String hint;
    private int hintColor;
    private boolean keepHint;
    private String allowedChars;
    private String deniedChars;

    private RawText rawText;
    /**
     * rawToMask[k] is the mask offset of slot k. maskToRaw[i] is the slot index at mask offset i,
     * or -1 for a fixed character.
     */
    private int[] rawToMask;
    private int[] maskToRaw;
    private int maxRawLength;
    private int lastValidMaskPosition;
    /**
     * The cursor offset to apply once the current edit is rebuilt.
     */
    private int selection;
    private boolean initialized;
    /**
     * Set when an edit starts past the last slot, so that onTextChanged inserts nothing.
     */
    private boolean ignore;
    /**
     * Each flag marks a callback as begun. Together they keep the callbacks in before, on, after
     * order and skip the calls raised by the watcher's own setText.
     */
    private boolean editingBefore;
    private boolean editingOnChanged;
    private boolean editingAfter;

    public void setTextController(TextController textController) {
        this.textController = textController;
    }

    public void setSelectionController(SelectionOffsetController selectionController) {
        this.selectionController = selectionController;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        // A new mask takes effect only at the next cleanUp, which rebuilds the maps.
        this.mask = mask;
    }

    public char getCharRepresentation() {
        return charRepresentation;
    }

    public void setCharRepresentation(char charRepresentation) {
        this.charRepresentation = charRepresentation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public boolean isKeepHint() {
        return keepHint;
    }

    public void setKeepHint(boolean keepHint) {
        this.keepHint = keepHint;
    }

    public void setAllowedChars(String allowedChars) {
        this.allowedChars = allowedChars;
    }

    public void setDeniedChars(String deniedChars) {
        this.deniedChars = deniedChars;
    }

    public RawText getRawText() {
        return rawText;
    }

    /**
     * Starts over with empty raw text and shows the empty mask. Call after changing the mask.
     */
    public void cleanUp() {
        initialized = false;
        if (mask == null || mask.isEmpty()) {
            return;
        }
        maskToRaw = new int[mask.length()];
        int[] slots = new int[mask.length()];
        int count = 0;
        // Example: the mask "(__) __" with '_' gives maskToRaw [-1, 0, 1, -1, -1, 2, 3] and
        // rawToMask [1, 2, 5, 6].
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == charRepresentation) {
                slots[count] = i;
                maskToRaw[i] = count++;
            } else {
                maskToRaw[i] = -1;
            }
        }
        if (count == 0) {
            throw new IllegalArgumentException("Mask must contain at least one representation char");
        }
        rawToMask = new int[count];
        System.arraycopy(slots, 0, rawToMask, 0, count);
        rawText = new RawText();
        selection = rawToMask[0];
        maxRawLength = count;
        lastValidMaskPosition = rawToMask[count - 1];

        // All flags are set so that the callbacks raised by this setText return at once.
        editingBefore = true;
        editingOnChanged = true;
        editingAfter = true;
        // Without a hint, empty raw text shows only the fixed characters before the first slot,
        // for example "(" for "(__) __".
        textController.setText(hint != null ? makeMaskedTextWithHint() : makeMaskedText());
        editingBefore = false;
        editingOnChanged = false;
        editingAfter = false;
        initialized = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!initialized || editingBefore) {
            return;
        }
        editingBefore = true;
        if (start > lastValidMaskPosition) {
            ignore = true;
        }
        // Erasing a fixed mask character erases the slot before it.
        int rangeStart = after == 0 ? erasingStart(start) : start;
        int end = start + count;
        int rawStart = -1;
        int rawEnd = -1;
        // Takes the first and last slot index found at mask offsets rangeStart to end, inclusive.
        for (int i = rangeStart; i <= end && i < mask.length(); i++) {
            if (maskToRaw[i] != -1) {
                if (rawStart == -1) {
                    rawStart = maskToRaw[i];
                }
                rawEnd = maskToRaw[i];
            }
        }
        // A change that reaches the mask's end removes through the end of the raw text.
        if (end == mask.length()) {
            rawEnd = rawText.getLength();
        }
        if (rawStart == rawEnd && rangeStart < end) {
            int newStart = previousValidPosition(rawStart - 1);
            if (newStart < rawStart) {
                rawStart = newStart;
            }
        }
        // rawStart stays -1 when the range holds no slot, and then nothing is removed.
        if (rawStart != -1) {
            rawText.remove(rawStart, rawEnd);
        }
        if (count > 0) {
            // The cursor moves to the slot at or before start.
            selection = previousValidPosition(start);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This acts only within a sequence begun by beforeTextChanged.
        if (!initialized || editingOnChanged || !editingBefore) {
            return;
        }
        editingOnChanged = true;
        // Deletions and ignored edits insert nothing, but the flag is already set, so
        // afterTextChanged still rebuilds.
        if (ignore || count <= 0) {
            return;
        }
        // Example with "(__) __": typing "5" at offset 5 of "(12) " inserts at slot 2. The raw
        // text becomes "125", the shown text "(12) 5" and the cursor 6.
        int rawStart = maskToRaw[nextValidPosition(start)];
        // Denied characters and characters outside allowedChars are dropped first.
        String added = clear(s.subSequence(start, start + count).toString());
        // The insert point is clamped to the raw length, so typing past the typed text appends.
        int inserted = rawText.insert(added, Math.min(rawStart, rawText.getLength()), maxRawLength);
        int rawPosition = rawStart + inserted;
        // When the raw text is full, the cursor goes one past the last slot.
        selection = nextValidPosition(rawPosition < rawToMask.length ? rawToMask[rawPosition] : lastValidMaskPosition + 1);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!initialized || editingAfter || !editingBefore || !editingOnChanged) {
            return;
        }
        editingAfter = true;
        // The hint shows while nothing is typed, or always when keepHint is set.
        textController.setText(hint != null && (keepHint || rawText.getLength() == 0)
            ? makeMaskedTextWithHint() : makeMaskedText());
        // selectionController must be set by now.
        selectionController.setSelection(selection);
        editingBefore = false;
        editingOnChanged = false;
        editingAfter = false;
        ignore = false;
    }

    /**
     * Moves a selection offset onto a slot, but never past the end of what was typed.
     */
    public int fixSelection(int selection) {
        // Example with "(__) __" and raw "12": lastValidPosition is 5, so 7 becomes 5, 0 becomes 1
        // and 3 becomes 5.
        return selection > lastValidPosition() ? lastValidPosition() : nextValidPosition(selection);
    }

    /**
     * The offset right after the last typed character.
     */
    public int lastValidPosition() {
        // Needs cleanUp to have run. A full raw text gives the offset after the last slot, 7 for
        // "(__) __"; an empty one gives the first slot.
        if (rawText.getLength() == maxRawLength) {
            return rawToMask[rawText.getLength() - 1] + 1;
        }
        return nextValidPosition(rawToMask[rawText.getLength()]);
    }

    private int erasingStart(int start) {
        while (start > 0 && maskToRaw[start] == -1) {
            start--;
        }
        return start;
    }

    private int nextValidPosition(int position) {
        while (position < lastValidMaskPosition && maskToRaw[position] == -1) {
            position++;
        }
        // Offsets past the last slot all become lastValidMaskPosition + 1.
        return position > lastValidMaskPosition ? lastValidMaskPosition + 1 : position;
    }

    private int previousValidPosition(int position) {
        while (position >= 0 && maskToRaw[position] == -1) {
            position--;
        }
        // With no slot at or before position, this falls back to the first slot.
        return position < 0 ? nextValidPosition(0) : position;
    }

    private String makeMaskedText() {
        // The text stops at the first empty slot, so raw "12" with "(__) __" shows "(12) ",
        // keeping the fixed characters before that slot.
        int length = rawText.getLength() < rawToMask.length ? rawToMask[rawText.getLength()] : mask.length();
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(maskToRaw[i] == -1 ? mask.charAt(i) : rawText.getText().charAt(maskToRaw[i]));
        }
        return text.toString();
    }

    /**
     * Empty slots show the hint's character for that slot, in the hint colour.
     */
    private CharSequence makeMaskedTextWithHint() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // hint is indexed by slot, so it must hold at least one character per slot.
        int firstSlot = rawToMask[0];
        for (int i = 0; i < mask.length(); i++) {
            int raw = maskToRaw[i];
            if (raw == -1) {
                text.append(mask.charAt(i));
            } else if (raw < rawText.getLength()) {
                text.append(rawText.getText().charAt(raw));
            } else {
                text.append(hint.charAt(raw));
            }
            // With keepHint, the colour runs from the first empty slot to the end, and nothing is
            // coloured once the raw text is full. Without keepHint this method runs only on empty
            // raw text, so everything from the first slot on is coloured.
            if ((keepHint && rawText.getLength() < rawToMask.length && i >= rawToMask[rawText.getLength()])
                    || (!keepHint && i >= firstSlot)) {
                text.setSpan(new ForegroundColorSpan(hintColor), i, i + 1, 0);
            }
        }
        return text;
    }

    private String clear(String text) {
        StringBuilder cleared = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // A null list imposes no rule. For example, allowed "0123456789" turns "1a2" into
            // "12".
            if ((deniedChars == null || deniedChars.indexOf(c) < 0)
                    && (allowedChars == null || allowedChars.indexOf(c) >= 0)) {
                cleared.append(c);
            }
        }
        return cleared.toString();
    }
}
