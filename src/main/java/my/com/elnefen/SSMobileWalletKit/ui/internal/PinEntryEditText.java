/*
 * Limits entry to digits and to PIN_LENGTH characters, and watches each edit so that a registered
 * listener receives the text once it reaches that length. focusEntry and clearEntry let the owning
 * screen refocus or empty the field.
 */
package my.com.elnefen.SSMobileWalletKit.ui.internal;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Numeric entry for a 6-digit OTP; the listener is told when the sixth digit is typed.
 */
public class PinEntryEditText extends EditText {
    /**
     * Both the length filter and the completion check use this value, so changing it changes both.
     */
    public static final int PIN_LENGTH = 6;

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
        // Every constructor runs init, so the view behaves the same when built in code and when
        // inflated from XML.
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set from XML, and longer pasted text is cut to 6 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes 6 characters long. Deleting one digit and
                // typing it again calls the listener a second time, and a setText of 6 characters
                // also fires it.
                if (onPinEnteredListener != null && s.length() == PIN_LENGTH) {
                    // Passes the live Editable, so a listener that keeps it sees later edits; it
                    // should call toString to keep the value.
                    onPinEnteredListener.onPinEntered(s);
                }
            }
        });
    }

    /**
     * Passing null removes the listener. Text already complete before a listener is set is not
     * reported to it.
     */
    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    /**
     * Focuses the entry with the cursor at the end and opens the keyboard.
     */
    public void focusEntry() {
        requestFocus();
        // Puts the cursor after the last digit so further typing appends instead of inserting.
        setSelection(getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the input method may ignore.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearEntry() {
        // Empty text has length 0, so the watcher does not call the listener.
        setText("");
    }
}
