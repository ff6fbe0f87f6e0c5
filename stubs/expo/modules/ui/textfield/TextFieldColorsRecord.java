// Stand-in for Expo UI's TextFieldColorsRecord: the colours a text field may override, nullable.
package expo.modules.ui.textfield;

import android.graphics.Color;

import expo.modules.kotlin.records.Record;

/**
 * Holds forty-two Color fields, one for each text field part (text, container, cursor, indicator,
 * icons, label, placeholder, supporting text, prefix, suffix) in its focused, unfocused, disabled
 * or error state; each matching getter returns its field as stored, and any field never assigned
 * stays null.
 */
public class TextFieldColorsRecord implements Record {
    public Color focusedTextColor;
    public Color unfocusedTextColor;
    public Color disabledTextColor;
    public Color errorTextColor;
    public Color focusedContainerColor;
    public Color unfocusedContainerColor;
    public Color disabledContainerColor;
    public Color errorContainerColor;
    public Color cursorColor;
    public Color errorCursorColor;
    public Color focusedIndicatorColor;
    public Color unfocusedIndicatorColor;
    public Color disabledIndicatorColor;
    public Color errorIndicatorColor;
    public Color focusedLeadingIconColor;
    public Color unfocusedLeadingIconColor;
    public Color disabledLeadingIconColor;
    public Color errorLeadingIconColor;
    public Color focusedTrailingIconColor;
    public Color unfocusedTrailingIconColor;
    public Color disabledTrailingIconColor;
    public Color errorTrailingIconColor;
    public Color focusedLabelColor;
    public Color unfocusedLabelColor;
    public Color disabledLabelColor;
    public Color errorLabelColor;
    public Color focusedPlaceholderColor;
    public Color unfocusedPlaceholderColor;
    public Color disabledPlaceholderColor;
    public Color errorPlaceholderColor;
    public Color focusedSupportingTextColor;
    public Color unfocusedSupportingTextColor;
    public Color disabledSupportingTextColor;
    public Color errorSupportingTextColor;
    public Color focusedPrefixColor;
    public Color unfocusedPrefixColor;
    public Color disabledPrefixColor;
    public Color errorPrefixColor;
    public Color focusedSuffixColor;
    public Color unfocusedSuffixColor;
    public Color disabledSuffixColor;
    public Color errorSuffixColor;

    public Color getFocusedTextColor() { return focusedTextColor; }
    public Color getUnfocusedTextColor() { return unfocusedTextColor; }
    public Color getDisabledTextColor() { return disabledTextColor; }
    public Color getErrorTextColor() { return errorTextColor; }
    public Color getFocusedContainerColor() { return focusedContainerColor; }
    public Color getUnfocusedContainerColor() { return unfocusedContainerColor; }
    public Color getDisabledContainerColor() { return disabledContainerColor; }
    public Color getErrorContainerColor() { return errorContainerColor; }
    public Color getCursorColor() { return cursorColor; }
    public Color getErrorCursorColor() { return errorCursorColor; }
    public Color getFocusedIndicatorColor() { return focusedIndicatorColor; }
    public Color getUnfocusedIndicatorColor() { return unfocusedIndicatorColor; }
    public Color getDisabledIndicatorColor() { return disabledIndicatorColor; }
    public Color getErrorIndicatorColor() { return errorIndicatorColor; }
    public Color getFocusedLeadingIconColor() { return focusedLeadingIconColor; }
    public Color getUnfocusedLeadingIconColor() { return unfocusedLeadingIconColor; }
    public Color getDisabledLeadingIconColor() { return disabledLeadingIconColor; }
    public Color getErrorLeadingIconColor() { return errorLeadingIconColor; }
    public Color getFocusedTrailingIconColor() { return focusedTrailingIconColor; }
    public Color getUnfocusedTrailingIconColor() { return unfocusedTrailingIconColor; }
    public Color getDisabledTrailingIconColor() { return disabledTrailingIconColor; }
    public Color getErrorTrailingIconColor() { return errorTrailingIconColor; }
    public Color getFocusedLabelColor() { return focusedLabelColor; }
    public Color getUnfocusedLabelColor() { return unfocusedLabelColor; }
    public Color getDisabledLabelColor() { return disabledLabelColor; }
    public Color getErrorLabelColor() { return errorLabelColor; }
    public Color getFocusedPlaceholderColor() { return focusedPlaceholderColor; }
    public Color getUnfocusedPlaceholderColor() { return unfocusedPlaceholderColor; }
    public Color getDisabledPlaceholderColor() { return disabledPlaceholderColor; }
    public Color getErrorPlaceholderColor() { return errorPlaceholderColor; }
    public Color getFocusedSupportingTextColor() { return focusedSupportingTextColor; }
    public Color getUnfocusedSupportingTextColor() { return unfocusedSupportingTextColor; }
    public Color getDisabledSupportingTextColor() { return disabledSupportingTextColor; }
    public Color getErrorSupportingTextColor() { return errorSupportingTextColor; }
    public Color getFocusedPrefixColor() { return focusedPrefixColor; }
    public Color getUnfocusedPrefixColor() { return unfocusedPrefixColor; }
    public Color getDisabledPrefixColor() { return disabledPrefixColor; }
    public Color getErrorPrefixColor() { return errorPrefixColor; }
    public Color getFocusedSuffixColor() { return focusedSuffixColor; }
    public Color getUnfocusedSuffixColor() { return unfocusedSuffixColor; }
    public Color getDisabledSuffixColor() { return disabledSuffixColor; }
    public Color getErrorSuffixColor() { return errorSuffixColor; }
}
