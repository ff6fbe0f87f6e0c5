/*
 * Describes the color properties of TextFieldColorsRecord as a RecordDescriptor and gives read and
 * write access to them by integer id. The static descriptor lists the record class, one
 * class-level PropAnnotation and forty-two Color properties. Each property carries a Field
 * annotation, an id from 0 to 41, and the single shared accessor instance. Code holding the
 * descriptor can pass a record and a property's id to __pika$PropertyGet or __pika$PropertySet,
 * which switch on that id to call the matching getter or assign the matching field. The ids in the
 * descriptor and the case labels in both switches must stay in step, and any other id is handed to
 * ErrorReporter.report.
 */
package unnamed;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;
import expo.modules.ui.textfield.TextFieldColorsRecord;

/**
 * Has no instance fields, so the one instance made in the static block can serve every property of
 * every record. Both methods depend only on their arguments.
 */
public final class TextFieldColorsAccessors implements PropertyAccessor {

    /**
     * Built once during class initialization and never reassigned, since it is final. Reading it
     * from another class runs that initialization first, so outside code never sees it as null. In
     * the property array, each entry's position equals its id, so entry i and case i in both
     * switches name the same property.
     */
    public static final RecordDescriptor descriptor;

    static {
        // Created before the descriptor because every PropertyDescriptor below takes it as its
        // last argument. Making it inside the class's own static initializer works because the
        // class has no instance state that could still be uninitialized at that point.
        TextFieldColorsAccessors accessors = new TextFieldColorsAccessors();
        // Arguments come in this order: the record class, the class-level annotation list, the
        // property list and the FieldSlot list. Every property entry has the same shape: its name,
        // PUBLIC visibility, a Field annotation with empty args, a type from
        // TypeDescriptors.of(Color.class, true, null), its id, and the shared accessors. Each name
        // is the matching getter name with get dropped and the next letter lowercased, so
        // getFocusedTextColor gives focusedTextColor. Each name is also the field that the setter
        // assigns. Every FieldSlot entry is FieldSlot(2).
        descriptor = new RecordDescriptor(
                TextFieldColorsRecord.class,
                new AnnotationDescriptor[]{
                        new AnnotationDescriptor(4, PropAnnotation.class, AnnotationArgs.EMPTY),
                },
                new PropertyDescriptor[]{
                        new PropertyDescriptor(
                                "focusedTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                0,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                1,
                                accessors),
                        new PropertyDescriptor(
                                "disabledTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                2,
                                accessors),
                        new PropertyDescriptor(
                                "errorTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                3,
                                accessors),
                        new PropertyDescriptor(
                                "focusedContainerColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                4,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedContainerColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                5,
                                accessors),
                        new PropertyDescriptor(
                                "disabledContainerColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                6,
                                accessors),
                        new PropertyDescriptor(
                                "errorContainerColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                7,
                                accessors),
                        new PropertyDescriptor(
                                "cursorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                8,
                                accessors),
                        new PropertyDescriptor(
                                "errorCursorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                9,
                                accessors),
                        new PropertyDescriptor(
                                "focusedIndicatorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                10,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedIndicatorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                11,
                                accessors),
                        new PropertyDescriptor(
                                "disabledIndicatorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                12,
                                accessors),
                        new PropertyDescriptor(
                                "errorIndicatorColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                13,
                                accessors),
                        new PropertyDescriptor(
                                "focusedLeadingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                14,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedLeadingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                15,
                                accessors),
                        new PropertyDescriptor(
                                "disabledLeadingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                16,
                                accessors),
                        new PropertyDescriptor(
                                "errorLeadingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                17,
                                accessors),
                        new PropertyDescriptor(
                                "focusedTrailingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                18,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedTrailingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                19,
                                accessors),
                        new PropertyDescriptor(
                                "disabledTrailingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                20,
                                accessors),
                        new PropertyDescriptor(
                                "errorTrailingIconColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                21,
                                accessors),
                        new PropertyDescriptor(
                                "focusedLabelColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                22,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedLabelColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                23,
                                accessors),
                        new PropertyDescriptor(
                                "disabledLabelColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                24,
                                accessors),
                        new PropertyDescriptor(
                                "errorLabelColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                25,
                                accessors),
                        new PropertyDescriptor(
                                "focusedPlaceholderColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                26,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedPlaceholderColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                27,
                                accessors),
                        new PropertyDescriptor(
                                "disabledPlaceholderColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                28,
                                accessors),
                        new PropertyDescriptor(
                                "errorPlaceholderColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                29,
                                accessors),
                        new PropertyDescriptor(
                                "focusedSupportingTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                30,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedSupportingTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                31,
                                accessors),
                        new PropertyDescriptor(
                                "disabledSupportingTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                32,
                                accessors),
                        new PropertyDescriptor(
                                "errorSupportingTextColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                33,
                                accessors),
                        new PropertyDescriptor(
                                "focusedPrefixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                34,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedPrefixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                35,
                                accessors),
                        new PropertyDescriptor(
                                "disabledPrefixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                36,
                                accessors),
                        new PropertyDescriptor(
                                "errorPrefixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                37,
                                accessors),
                        new PropertyDescriptor(
                                "focusedSuffixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                38,
                                accessors),
                        new PropertyDescriptor(
                                "unfocusedSuffixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                39,
                                accessors),
                        new PropertyDescriptor(
                                "disabledSuffixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                40,
                                accessors),
                        new PropertyDescriptor(
                                "errorSuffixColor",
                                Visibility.PUBLIC,
                                new AnnotationDescriptor[]{
                                        new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY),
                                },
                                TypeDescriptors.of(Color.class, true, null),
                                41,
                                accessors),
                },
                new FieldSlot[]{
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                        new FieldSlot(2),
                }
        );
    }

    /**
     * Reads one color from a TextFieldColorsRecord by the id the descriptor gave it, for ids 0 to
     * 41, and returns the getter's result. obj must be a TextFieldColorsRecord: a null obj throws
     * NullPointerException when the getter is called, and any other type throws ClassCastException
     * at the cast. A getter that returns null and an unknown id both yield null, so a null result
     * alone cannot tell the two cases apart.
     */
    @Override
    public Object __pika$PropertyGet(Object obj, int id) {
        // Dispatch uses only the id. The obj type is checked by the cast inside each case, not
        // before the switch, so an unknown id with an obj of the wrong type still reaches the
        // default branch without throwing.
        switch (id) {
            // Ids 0 to 3 are the text colors in the order focused, unfocused, disabled, error, and
            // every four-member block below uses that same order. For example, id 2 reads
            // getDisabledTextColor, matching the third entry of the descriptor's property array.
            case 0:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedTextColor();
            case 1:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedTextColor();
            case 2:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledTextColor();
            case 3:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorTextColor();
            // Ids 4 to 7 are the container colors. Within a block, the id is the block's first id
            // plus the state position, so the error container color is 4 + 3 = 7.
            case 4:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedContainerColor();
            case 5:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedContainerColor();
            case 6:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledContainerColor();
            case 7:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorContainerColor();
            // Ids 8 and 9 form the only two-member block, cursorColor and errorCursorColor. The
            // next block therefore starts at 8 + 2 = 10 rather than at 12.
            case 8:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getCursorColor();
            case 9:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorCursorColor();
            // Ids 10 to 13 are the indicator colors. Unfocused is 10 + 1 = 11, and error is 10 + 3
            // = 13.
            case 10:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedIndicatorColor();
            case 11:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedIndicatorColor();
            case 12:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledIndicatorColor();
            case 13:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorIndicatorColor();
            // Ids 14 to 17 are the leading icon colors. Disabled is 14 + 2 = 16, which reads
            // getDisabledLeadingIconColor.
            case 14:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedLeadingIconColor();
            case 15:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedLeadingIconColor();
            case 16:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledLeadingIconColor();
            case 17:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorLeadingIconColor();
            // Ids 18 to 21 are the trailing icon colors, laid out like the leading icon block four
            // ids earlier. Subtracting 4 from a trailing id gives the leading id for the same
            // state: 21 - 4 = 17 for error.
            case 18:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedTrailingIconColor();
            case 19:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedTrailingIconColor();
            case 20:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledTrailingIconColor();
            case 21:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorTrailingIconColor();
            // Ids 22 to 25 are the label colors. Error is 22 + 3 = 25, matching the 26th entry of
            // the property array because positions start at zero.
            case 22:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedLabelColor();
            case 23:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedLabelColor();
            case 24:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledLabelColor();
            case 25:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorLabelColor();
            // Ids 26 to 29 are the placeholder colors. 26 is the sum of the earlier block sizes: 4
            // text + 4 container + 2 cursor + 4 indicator + 4 leading + 4 trailing + 4 label.
            case 26:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedPlaceholderColor();
            case 27:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedPlaceholderColor();
            case 28:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledPlaceholderColor();
            case 29:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorPlaceholderColor();
            // Ids 30 to 33 are the supporting text colors. Focused is 30 because the placeholder
            // block before it ends at 29.
            case 30:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedSupportingTextColor();
            case 31:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedSupportingTextColor();
            case 32:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledSupportingTextColor();
            case 33:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorSupportingTextColor();
            // Ids 34 to 37 are the prefix colors. Disabled is 34 + 2 = 36, which reads
            // getDisabledPrefixColor.
            case 34:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedPrefixColor();
            case 35:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedPrefixColor();
            case 36:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledPrefixColor();
            case 37:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorPrefixColor();
            // Ids 38 to 41 are the suffix colors, the last block. 41 is the highest id, so the
            // property array has 42 entries, and a new property would take id 42 and need a case
            // here and in the setter.
            case 38:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getFocusedSuffixColor();
            case 39:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getUnfocusedSuffixColor();
            case 40:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getDisabledSuffixColor();
            case 41:
                //noinspection RedundantCast,DataFlowIssue
                return ((TextFieldColorsRecord) obj).getErrorSuffixColor();
            // Reached for any negative id or any id above 41. obj is never cast on this path, so
            // its type does not matter here.
            default:
                // String.valueOf turns the id into its decimal text, so id 42 is reported as "42"
                // and -1 as "-1". No record or property name is included.
                ErrorReporter.report(String.valueOf(id));
                // The method must return a value, and null here is the same value a getter
                // returning null would give. Callers that need to detect a bad id cannot rely on
                // the return value alone.
                return null;
        }
    }

    /**
     * Writes one color into a TextFieldColorsRecord by id, assigning the field directly instead of
     * calling a setter. Java allows that access from this package only because those fields are
     * public. value is cast to Color, so a null value passes the cast and stores null, while a
     * non-Color value throws ClassCastException and the field keeps its old value. A null obj
     * throws NullPointerException, a wrong type throws ClassCastException, and an unknown id
     * leaves obj untouched.
     */
    @Override
    public void __pika$PropertySet(Object obj, int id, Object value) {
        // Uses the same id mapping as the getter's switch, so writing with id n and reading with
        // id n target the property of the same name. The break in each case keeps one call to
        // exactly one field.
        switch (id) {
            // Ids 0 to 3 write the text colors in the order focused, unfocused, disabled, error.
            // Id 0 writes focusedTextColor, the name carried by the descriptor's first entry.
            case 0:
                ((TextFieldColorsRecord) obj).focusedTextColor = (Color) value;
                // Without this break the switch would fall through and also assign value to
                // unfocusedTextColor, and then to each later field until it reached a break.
                break;
            case 1:
                ((TextFieldColorsRecord) obj).unfocusedTextColor = (Color) value;
                break;
            case 2:
                ((TextFieldColorsRecord) obj).disabledTextColor = (Color) value;
                break;
            case 3:
                ((TextFieldColorsRecord) obj).errorTextColor = (Color) value;
                break;
            // Ids 4 to 7 write the container colors. Id 6 is 4 + 2 and writes
            // disabledContainerColor, leaving the other three container fields as they were.
            case 4:
                ((TextFieldColorsRecord) obj).focusedContainerColor = (Color) value;
                break;
            case 5:
                ((TextFieldColorsRecord) obj).unfocusedContainerColor = (Color) value;
                break;
            case 6:
                ((TextFieldColorsRecord) obj).disabledContainerColor = (Color) value;
                break;
            case 7:
                ((TextFieldColorsRecord) obj).errorContainerColor = (Color) value;
                break;
            // Ids 8 and 9 form the two-member cursor block. Writing id 9 changes only
            // errorCursorColor and leaves cursorColor unchanged.
            case 8:
                ((TextFieldColorsRecord) obj).cursorColor = (Color) value;
                break;
            case 9:
                ((TextFieldColorsRecord) obj).errorCursorColor = (Color) value;
                break;
            // Ids 10 to 13 write the indicator colors. Focused starts the block at 10, and error
            // is 13.
            case 10:
                ((TextFieldColorsRecord) obj).focusedIndicatorColor = (Color) value;
                break;
            case 11:
                ((TextFieldColorsRecord) obj).unfocusedIndicatorColor = (Color) value;
                break;
            case 12:
                ((TextFieldColorsRecord) obj).disabledIndicatorColor = (Color) value;
                break;
            case 13:
                ((TextFieldColorsRecord) obj).errorIndicatorColor = (Color) value;
                break;
            // Ids 14 to 17 write the leading icon colors. Unfocused is 14 + 1 = 15.
            case 14:
                ((TextFieldColorsRecord) obj).focusedLeadingIconColor = (Color) value;
                break;
            case 15:
                ((TextFieldColorsRecord) obj).unfocusedLeadingIconColor = (Color) value;
                break;
            case 16:
                ((TextFieldColorsRecord) obj).disabledLeadingIconColor = (Color) value;
                break;
            case 17:
                ((TextFieldColorsRecord) obj).errorLeadingIconColor = (Color) value;
                break;
            // Ids 18 to 21 write the trailing icon colors, each four above the leading icon id for
            // the same state. For example, focused is 14 + 4 = 18.
            case 18:
                ((TextFieldColorsRecord) obj).focusedTrailingIconColor = (Color) value;
                break;
            case 19:
                ((TextFieldColorsRecord) obj).unfocusedTrailingIconColor = (Color) value;
                break;
            case 20:
                ((TextFieldColorsRecord) obj).disabledTrailingIconColor = (Color) value;
                break;
            case 21:
                ((TextFieldColorsRecord) obj).errorTrailingIconColor = (Color) value;
                break;
            // Ids 22 to 25 write the label colors. Disabled is 22 + 2 = 24 and writes
            // disabledLabelColor.
            case 22:
                ((TextFieldColorsRecord) obj).focusedLabelColor = (Color) value;
                break;
            case 23:
                ((TextFieldColorsRecord) obj).unfocusedLabelColor = (Color) value;
                break;
            case 24:
                ((TextFieldColorsRecord) obj).disabledLabelColor = (Color) value;
                break;
            case 25:
                ((TextFieldColorsRecord) obj).errorLabelColor = (Color) value;
                break;
            // Ids 26 to 29 write the placeholder colors. Error is 26 + 3 = 29.
            case 26:
                ((TextFieldColorsRecord) obj).focusedPlaceholderColor = (Color) value;
                break;
            case 27:
                ((TextFieldColorsRecord) obj).unfocusedPlaceholderColor = (Color) value;
                break;
            case 28:
                ((TextFieldColorsRecord) obj).disabledPlaceholderColor = (Color) value;
                break;
            case 29:
                ((TextFieldColorsRecord) obj).errorPlaceholderColor = (Color) value;
                break;
            // Ids 30 to 33 write the supporting text colors. Unfocused is 30 + 1 = 31.
            case 30:
                ((TextFieldColorsRecord) obj).focusedSupportingTextColor = (Color) value;
                break;
            case 31:
                ((TextFieldColorsRecord) obj).unfocusedSupportingTextColor = (Color) value;
                break;
            case 32:
                ((TextFieldColorsRecord) obj).disabledSupportingTextColor = (Color) value;
                break;
            case 33:
                ((TextFieldColorsRecord) obj).errorSupportingTextColor = (Color) value;
                break;
            // Ids 34 to 37 write the prefix colors. Focused is 34, which directly follows 33, the
            // last supporting text id.
            case 34:
                ((TextFieldColorsRecord) obj).focusedPrefixColor = (Color) value;
                break;
            case 35:
                ((TextFieldColorsRecord) obj).unfocusedPrefixColor = (Color) value;
                break;
            case 36:
                ((TextFieldColorsRecord) obj).disabledPrefixColor = (Color) value;
                break;
            case 37:
                ((TextFieldColorsRecord) obj).errorPrefixColor = (Color) value;
                break;
            // Ids 38 to 41 write the suffix colors, the last block. Error is 38 + 3 = 41, the
            // highest id either switch accepts.
            case 38:
                ((TextFieldColorsRecord) obj).focusedSuffixColor = (Color) value;
                break;
            case 39:
                ((TextFieldColorsRecord) obj).unfocusedSuffixColor = (Color) value;
                break;
            case 40:
                ((TextFieldColorsRecord) obj).disabledSuffixColor = (Color) value;
                break;
            case 41:
                ((TextFieldColorsRecord) obj).errorSuffixColor = (Color) value;
                break;
            // Any id outside 0 to 41 ends here. value is neither cast nor stored, so a non-Color
            // value paired with an unknown id does not throw ClassCastException.
            default:
                // Reports the id in the same decimal form as the getter's default branch, so both
                // paths give the same text for the same id, such as "-1".
                ErrorReporter.report(String.valueOf(id));
                // No field of obj is changed on this path, so the record keeps all of its colors.
                break;
        }
    }
}
