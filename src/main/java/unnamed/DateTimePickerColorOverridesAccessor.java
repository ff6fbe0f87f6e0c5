/*
 * Builds, once at class load, a single RecordDescriptor for DateTimePickerColorOverrides that
 * lists 42 Color properties. Each property has a name, public visibility, a Field annotation
 * entry, a Color type descriptor and a fixed index. Every property descriptor points back to one
 * shared accessor instance, and that accessor maps the same index to a read or a write on a target
 * object. Reads go through the record's getter methods, while writes assign the record's fields
 * directly, casting the incoming value to Color. A property's index argument, its slot in the
 * array and its switch case in both methods must stay identical, or a lookup by index reaches the
 * wrong color.
 */
package unnamed;

import android.graphics.Color;

import expo.modules.kotlin.records.Field;
import expo.modules.ui.DateTimePickerColorOverrides;

/**
 * Generated property accessor for {@link DateTimePickerColorOverrides}: describes its 42 color
 * properties and reads or writes them by index.
 */
public final class DateTimePickerColorOverridesAccessor implements PropertyAccessor {
   /**
    * Assigned exactly once, at the end of the static initializer, after all 42 property
    * descriptors exist. Class initialization completes before any outside read of a static field
    * returns, so code that reaches DESCRIPTOR through this class always sees the finished
    * descriptor with its full property array.
    */
   public static final RecordDescriptor DESCRIPTOR;

   static {
      // One instance is created before any descriptor so that every property descriptor can hold a
      // reference to it. The accessor has no fields, so sharing it across all 42 descriptors costs
      // nothing. Each descriptor then dispatches its get and set back into this class with its own
      // index.
      DateTimePickerColorOverridesAccessor accessor = new DateTimePickerColorOverridesAccessor();
      // Each descriptor pairs a property name with the index the accessor switches on. Here that
      // index is 0, which __pika$PropertyGet answers with getContainerColor and __pika$PropertySet
      // answers by writing the containerColor field. The same annotation list and Color type
      // descriptor repeat for every property below; only the name and the index change.
      PropertyDescriptor containerColorProperty = new PropertyDescriptor(
         "containerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         0,
         accessor
      );
      // Indices rise by one per descriptor with no gaps, from 0 at the top to 41 at the end.
      // Adding a property in the middle means renumbering every later descriptor, its array slot
      // and its case in both switch statements.
      PropertyDescriptor titleContentColorProperty = new PropertyDescriptor(
         "titleContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         1,
         accessor
      );
      // The header-area colors take indices 0 through 5, ending with navigationContentColor at 5.
      // The year colors start right after, at 6.
      PropertyDescriptor headlineContentColorProperty = new PropertyDescriptor(
         "headlineContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         2,
         accessor
      );
      PropertyDescriptor weekdayContentColorProperty = new PropertyDescriptor(
         "weekdayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         3,
         accessor
      );
      PropertyDescriptor subheadContentColorProperty = new PropertyDescriptor(
         "subheadContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         4,
         accessor
      );
      PropertyDescriptor navigationContentColorProperty = new PropertyDescriptor(
         "navigationContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         5,
         accessor
      );
      PropertyDescriptor yearContentColorProperty = new PropertyDescriptor(
         "yearContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         6,
         accessor
      );
      // Year-related colors occupy indices 6 through 12. A lookup by index 9, for example, lands
      // on selectedYearContentColor in the array, in the getter switch and in the setter switch
      // alike.
      PropertyDescriptor disabledYearContentColorProperty = new PropertyDescriptor(
         "disabledYearContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         7,
         accessor
      );
      PropertyDescriptor currentYearContentColorProperty = new PropertyDescriptor(
         "currentYearContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         8,
         accessor
      );
      PropertyDescriptor selectedYearContentColorProperty = new PropertyDescriptor(
         "selectedYearContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         9,
         accessor
      );
      PropertyDescriptor disabledSelectedYearContentColorProperty = new PropertyDescriptor(
         "disabledSelectedYearContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         10,
         accessor
      );
      PropertyDescriptor selectedYearContainerColorProperty = new PropertyDescriptor(
         "selectedYearContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         11,
         accessor
      );
      PropertyDescriptor disabledSelectedYearContainerColorProperty = new PropertyDescriptor(
         "disabledSelectedYearContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         12,
         accessor
      );
      // Day colors begin at 13 and continue through 22, covering the plain, disabled, selected,
      // today and in-range variants in that order.
      PropertyDescriptor dayContentColorProperty = new PropertyDescriptor(
         "dayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         13,
         accessor
      );
      PropertyDescriptor disabledDayContentColorProperty = new PropertyDescriptor(
         "disabledDayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         14,
         accessor
      );
      PropertyDescriptor selectedDayContentColorProperty = new PropertyDescriptor(
         "selectedDayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         15,
         accessor
      );
      PropertyDescriptor disabledSelectedDayContentColorProperty = new PropertyDescriptor(
         "disabledSelectedDayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         16,
         accessor
      );
      PropertyDescriptor selectedDayContainerColorProperty = new PropertyDescriptor(
         "selectedDayContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         17,
         accessor
      );
      PropertyDescriptor disabledSelectedDayContainerColorProperty = new PropertyDescriptor(
         "disabledSelectedDayContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         18,
         accessor
      );
      // The today entries use index 19 for content and 20 for the border. The border color is the
      // only non-content, non-container color among the day entries.
      PropertyDescriptor todayContentColorProperty = new PropertyDescriptor(
         "todayContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         19,
         accessor
      );
      PropertyDescriptor todayDateBorderColorProperty = new PropertyDescriptor(
         "todayDateBorderColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         20,
         accessor
      );
      // The selection-range pair uses 21 for content and 22 for container. These are the last
      // day-related indices before dividerColor at 23.
      PropertyDescriptor dayInSelectionRangeContentColorProperty = new PropertyDescriptor(
         "dayInSelectionRangeContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         21,
         accessor
      );
      PropertyDescriptor dayInSelectionRangeContainerColorProperty = new PropertyDescriptor(
         "dayInSelectionRangeContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         22,
         accessor
      );
      PropertyDescriptor dividerColorProperty = new PropertyDescriptor(
         "dividerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         23,
         accessor
      );
      // Clock dial properties use indices 24 through 27, followed by selectorColor at 28.
      PropertyDescriptor clockDialColorProperty = new PropertyDescriptor(
         "clockDialColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         24,
         accessor
      );
      PropertyDescriptor clockDialSelectedContentColorProperty = new PropertyDescriptor(
         "clockDialSelectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         25,
         accessor
      );
      PropertyDescriptor clockDialContentColorProperty = new PropertyDescriptor(
         "clockDialContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         26,
         accessor
      );
      PropertyDescriptor clockDialUnselectedContentColorProperty = new PropertyDescriptor(
         "clockDialUnselectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         27,
         accessor
      );
      PropertyDescriptor selectorColorProperty = new PropertyDescriptor(
         "selectorColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         28,
         accessor
      );
      // Period selector colors use the seven indices 29 through 35, starting with the border color
      // and then the container and content triples.
      PropertyDescriptor periodSelectorBorderColorProperty = new PropertyDescriptor(
         "periodSelectorBorderColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         29,
         accessor
      );
      PropertyDescriptor periodSelectorSelectedContainerColorProperty = new PropertyDescriptor(
         "periodSelectorSelectedContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         30,
         accessor
      );
      PropertyDescriptor periodSelectorContainerColorProperty = new PropertyDescriptor(
         "periodSelectorContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         31,
         accessor
      );
      PropertyDescriptor periodSelectorUnselectedContainerColorProperty = new PropertyDescriptor(
         "periodSelectorUnselectedContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         32,
         accessor
      );
      PropertyDescriptor periodSelectorSelectedContentColorProperty = new PropertyDescriptor(
         "periodSelectorSelectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         33,
         accessor
      );
      PropertyDescriptor periodSelectorContentColorProperty = new PropertyDescriptor(
         "periodSelectorContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         34,
         accessor
      );
      PropertyDescriptor periodSelectorUnselectedContentColorProperty = new PropertyDescriptor(
         "periodSelectorUnselectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         35,
         accessor
      );
      // Time selector colors use indices 36 through 41, the last six valid positions. They mirror
      // the period selector's container and content triples but have no border entry.
      PropertyDescriptor timeSelectorSelectedContainerColorProperty = new PropertyDescriptor(
         "timeSelectorSelectedContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         36,
         accessor
      );
      PropertyDescriptor timeSelectorContainerColorProperty = new PropertyDescriptor(
         "timeSelectorContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         37,
         accessor
      );
      PropertyDescriptor timeSelectorUnselectedContainerColorProperty = new PropertyDescriptor(
         "timeSelectorUnselectedContainerColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         38,
         accessor
      );
      PropertyDescriptor timeSelectorSelectedContentColorProperty = new PropertyDescriptor(
         "timeSelectorSelectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         39,
         accessor
      );
      PropertyDescriptor timeSelectorContentColorProperty = new PropertyDescriptor(
         "timeSelectorContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         40,
         accessor
      );
      // Index 41 is the highest any descriptor uses, so it sets the array length of 42 and the
      // upper bound of both switch statements.
      PropertyDescriptor timeSelectorUnselectedContentColorProperty = new PropertyDescriptor(
         "timeSelectorUnselectedContentColor",
         Visibility.PUBLIC,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, Field.class, AnnotationArgs.EMPTY)},
         TypeDescriptors.of(Color.class, true, null),
         41,
         accessor
      );
      // The array length must equal the number of descriptors and the highest case plus one: 42
      // slots for indices 0 through 41. Any slot left unassigned would stay null inside the record
      // descriptor.
      PropertyDescriptor[] properties = new PropertyDescriptor[42];
      // Each descriptor is stored at the slot equal to its own index argument, so properties[i]
      // and the accessor's case i always name the same color. For example, slot 23 holds
      // dividerColor, which case 23 reads with getDividerColor and writes to the dividerColor
      // field.
      properties[0] = containerColorProperty;
      properties[1] = titleContentColorProperty;
      properties[2] = headlineContentColorProperty;
      properties[3] = weekdayContentColorProperty;
      properties[4] = subheadContentColorProperty;
      properties[5] = navigationContentColorProperty;
      properties[6] = yearContentColorProperty;
      properties[7] = disabledYearContentColorProperty;
      properties[8] = currentYearContentColorProperty;
      properties[9] = selectedYearContentColorProperty;
      properties[10] = disabledSelectedYearContentColorProperty;
      properties[11] = selectedYearContainerColorProperty;
      properties[12] = disabledSelectedYearContainerColorProperty;
      properties[13] = dayContentColorProperty;
      properties[14] = disabledDayContentColorProperty;
      properties[15] = selectedDayContentColorProperty;
      properties[16] = disabledSelectedDayContentColorProperty;
      properties[17] = selectedDayContainerColorProperty;
      properties[18] = disabledSelectedDayContainerColorProperty;
      properties[19] = todayContentColorProperty;
      properties[20] = todayDateBorderColorProperty;
      properties[21] = dayInSelectionRangeContentColorProperty;
      properties[22] = dayInSelectionRangeContainerColorProperty;
      properties[23] = dividerColorProperty;
      properties[24] = clockDialColorProperty;
      properties[25] = clockDialSelectedContentColorProperty;
      properties[26] = clockDialContentColorProperty;
      properties[27] = clockDialUnselectedContentColorProperty;
      properties[28] = selectorColorProperty;
      properties[29] = periodSelectorBorderColorProperty;
      properties[30] = periodSelectorSelectedContainerColorProperty;
      properties[31] = periodSelectorContainerColorProperty;
      properties[32] = periodSelectorUnselectedContainerColorProperty;
      properties[33] = periodSelectorSelectedContentColorProperty;
      properties[34] = periodSelectorContentColorProperty;
      properties[35] = periodSelectorUnselectedContentColorProperty;
      properties[36] = timeSelectorSelectedContainerColorProperty;
      properties[37] = timeSelectorContainerColorProperty;
      properties[38] = timeSelectorUnselectedContainerColorProperty;
      properties[39] = timeSelectorSelectedContentColorProperty;
      properties[40] = timeSelectorContentColorProperty;
      properties[41] = timeSelectorUnselectedContentColorProperty;
      // The record-level descriptor ties together the target class, a PropAnnotation entry for the
      // class itself, the ordered property array and an empty type parameter list. It is built
      // last because it needs the fully filled array.
      DESCRIPTOR = new RecordDescriptor(
         DateTimePickerColorOverrides.class,
         new AnnotationDescriptor[]{new AnnotationDescriptor(4, PropAnnotation.class, AnnotationArgs.EMPTY)},
         properties,
         PropertyMetaHolder.EMPTY_TYPE_PARAMETERS
      );
   }

   /**
    * Reads one color from target by index and returns it as Object. The target must be a
    * DateTimePickerColorOverrides; any other non-null type fails the cast with ClassCastException
    * before a getter runs. For a valid index, the result is exactly what that getter returns, with
    * no conversion.
    */
   @Override
   public final Object __pika$PropertyGet(Object target, int index) {
      // Cases 0 to 41 mirror the descriptor indices one to one. Changing one side alone would make
      // a descriptor read a different color than its name says.
      switch (index) {
         case 0:
            // The cast sits inside each case, so an index outside 0 to 41 reaches the default
            // branch without touching target at all.
            return ((DateTimePickerColorOverrides)target).getContainerColor();
         case 1:
            return ((DateTimePickerColorOverrides)target).getTitleContentColor();
         case 2:
            // Index 2 reads headlineContentColor through its getter, matching properties[2] and
            // case 2 of the setter.
            return ((DateTimePickerColorOverrides)target).getHeadlineContentColor();
         case 3:
            return ((DateTimePickerColorOverrides)target).getWeekdayContentColor();
         case 4:
            return ((DateTimePickerColorOverrides)target).getSubheadContentColor();
         case 5:
            return ((DateTimePickerColorOverrides)target).getNavigationContentColor();
         case 6:
            return ((DateTimePickerColorOverrides)target).getYearContentColor();
         case 7:
            return ((DateTimePickerColorOverrides)target).getDisabledYearContentColor();
         case 8:
            return ((DateTimePickerColorOverrides)target).getCurrentYearContentColor();
         case 9:
            return ((DateTimePickerColorOverrides)target).getSelectedYearContentColor();
         case 10:
            return ((DateTimePickerColorOverrides)target).getDisabledSelectedYearContentColor();
         case 11:
            return ((DateTimePickerColorOverrides)target).getSelectedYearContainerColor();
         case 12:
            return ((DateTimePickerColorOverrides)target).getDisabledSelectedYearContainerColor();
         case 13:
            return ((DateTimePickerColorOverrides)target).getDayContentColor();
         case 14:
            return ((DateTimePickerColorOverrides)target).getDisabledDayContentColor();
         case 15:
            return ((DateTimePickerColorOverrides)target).getSelectedDayContentColor();
         case 16:
            return ((DateTimePickerColorOverrides)target).getDisabledSelectedDayContentColor();
         case 17:
            return ((DateTimePickerColorOverrides)target).getSelectedDayContainerColor();
         case 18:
            return ((DateTimePickerColorOverrides)target).getDisabledSelectedDayContainerColor();
         case 19:
            return ((DateTimePickerColorOverrides)target).getTodayContentColor();
         case 20:
            // Index 20 reads the today border color, the one border entry among the day indices 13
            // to 22.
            return ((DateTimePickerColorOverrides)target).getTodayDateBorderColor();
         case 21:
            return ((DateTimePickerColorOverrides)target).getDayInSelectionRangeContentColor();
         case 22:
            return ((DateTimePickerColorOverrides)target).getDayInSelectionRangeContainerColor();
         case 23:
            // Index 23 reads dividerColor, the single property between the day group and the clock
            // dial group.
            return ((DateTimePickerColorOverrides)target).getDividerColor();
         case 24:
            return ((DateTimePickerColorOverrides)target).getClockDialColor();
         case 25:
            return ((DateTimePickerColorOverrides)target).getClockDialSelectedContentColor();
         case 26:
            return ((DateTimePickerColorOverrides)target).getClockDialContentColor();
         case 27:
            return ((DateTimePickerColorOverrides)target).getClockDialUnselectedContentColor();
         case 28:
            return ((DateTimePickerColorOverrides)target).getSelectorColor();
         case 29:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorBorderColor();
         case 30:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorSelectedContainerColor();
         case 31:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorContainerColor();
         case 32:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorUnselectedContainerColor();
         case 33:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorSelectedContentColor();
         case 34:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorContentColor();
         case 35:
            return ((DateTimePickerColorOverrides)target).getPeriodSelectorUnselectedContentColor();
         case 36:
            return ((DateTimePickerColorOverrides)target).getTimeSelectorSelectedContainerColor();
         case 37:
            return ((DateTimePickerColorOverrides)target).getTimeSelectorContainerColor();
         case 38:
            return ((DateTimePickerColorOverrides)target).getTimeSelectorUnselectedContainerColor();
         case 39:
            return ((DateTimePickerColorOverrides)target).getTimeSelectorSelectedContentColor();
         case 40:
            return ((DateTimePickerColorOverrides)target).getTimeSelectorContentColor();
         case 41:
            // Index 41 is the last valid case; any larger index falls to the default branch below.
            return ((DateTimePickerColorOverrides)target).getTimeSelectorUnselectedContentColor();
         default:
            // An index outside 0 to 41, such as 42 or -1, is reported through ErrorReporter.fail
            // with the index as its text, for example the string 42.
            ErrorReporter.fail(String.valueOf(index));
            // This line runs only if ErrorReporter.fail returns normally. The caller then receives
            // null, which looks the same as a getter that returned null.
            return null;
      }
   }

   /**
    * Writes one color into target by index, assigning the field directly rather than calling a
    * setter. The target must be a DateTimePickerColorOverrides, and value must be a Color or null.
    * A null value passes the cast and is stored as is. Any other type raises ClassCastException
    * before the assignment, leaving the field unchanged.
    */
   @Override
   public final void __pika$PropertySet(Object target, int index, Object value) {
      // Case numbers match __pika$PropertyGet exactly. A value written at index i is the one read
      // back at index i, provided that getter returns the field it names.
      switch (index) {
         case 0:
            ((DateTimePickerColorOverrides)target).containerColor = (Color)value;
            // Each case returns right after its single assignment, so no other field is touched.
            // Control never falls through into the next case or into the default branch.
            return;
         case 1:
            ((DateTimePickerColorOverrides)target).titleContentColor = (Color)value;
            return;
         case 2:
            ((DateTimePickerColorOverrides)target).headlineContentColor = (Color)value;
            return;
         case 3:
            ((DateTimePickerColorOverrides)target).weekdayContentColor = (Color)value;
            return;
         case 4:
            ((DateTimePickerColorOverrides)target).subheadContentColor = (Color)value;
            return;
         case 5:
            ((DateTimePickerColorOverrides)target).navigationContentColor = (Color)value;
            return;
         case 6:
            ((DateTimePickerColorOverrides)target).yearContentColor = (Color)value;
            // The record stores the reference it is given, not a copy, so later changes to that
            // Color object, if it has any mutable state, are visible through the record.
            return;
         case 7:
            ((DateTimePickerColorOverrides)target).disabledYearContentColor = (Color)value;
            return;
         case 8:
            ((DateTimePickerColorOverrides)target).currentYearContentColor = (Color)value;
            return;
         case 9:
            ((DateTimePickerColorOverrides)target).selectedYearContentColor = (Color)value;
            return;
         case 10:
            ((DateTimePickerColorOverrides)target).disabledSelectedYearContentColor = (Color)value;
            return;
         case 11:
            ((DateTimePickerColorOverrides)target).selectedYearContainerColor = (Color)value;
            return;
         case 12:
            ((DateTimePickerColorOverrides)target).disabledSelectedYearContainerColor = (Color)value;
            return;
         case 13:
            ((DateTimePickerColorOverrides)target).dayContentColor = (Color)value;
            return;
         case 14:
            ((DateTimePickerColorOverrides)target).disabledDayContentColor = (Color)value;
            return;
         case 15:
            ((DateTimePickerColorOverrides)target).selectedDayContentColor = (Color)value;
            return;
         case 16:
            ((DateTimePickerColorOverrides)target).disabledSelectedDayContentColor = (Color)value;
            return;
         case 17:
            ((DateTimePickerColorOverrides)target).selectedDayContainerColor = (Color)value;
            return;
         case 18:
            ((DateTimePickerColorOverrides)target).disabledSelectedDayContainerColor = (Color)value;
            return;
         case 19:
            ((DateTimePickerColorOverrides)target).todayContentColor = (Color)value;
            return;
         case 20:
            ((DateTimePickerColorOverrides)target).todayDateBorderColor = (Color)value;
            // Index 20 writes todayDateBorderColor, keeping the same position it has in the
            // descriptor array and the getter switch.
            return;
         case 21:
            ((DateTimePickerColorOverrides)target).dayInSelectionRangeContentColor = (Color)value;
            return;
         case 22:
            ((DateTimePickerColorOverrides)target).dayInSelectionRangeContainerColor = (Color)value;
            return;
         case 23:
            ((DateTimePickerColorOverrides)target).dividerColor = (Color)value;
            return;
         case 24:
            ((DateTimePickerColorOverrides)target).clockDialColor = (Color)value;
            return;
         case 25:
            ((DateTimePickerColorOverrides)target).clockDialSelectedContentColor = (Color)value;
            return;
         case 26:
            ((DateTimePickerColorOverrides)target).clockDialContentColor = (Color)value;
            return;
         case 27:
            ((DateTimePickerColorOverrides)target).clockDialUnselectedContentColor = (Color)value;
            return;
         case 28:
            ((DateTimePickerColorOverrides)target).selectorColor = (Color)value;
            return;
         case 29:
            ((DateTimePickerColorOverrides)target).periodSelectorBorderColor = (Color)value;
            // Index 29 starts the period selector range, 29 to 35, in the same order as the
            // descriptors.
            return;
         case 30:
            ((DateTimePickerColorOverrides)target).periodSelectorSelectedContainerColor = (Color)value;
            return;
         case 31:
            ((DateTimePickerColorOverrides)target).periodSelectorContainerColor = (Color)value;
            return;
         case 32:
            ((DateTimePickerColorOverrides)target).periodSelectorUnselectedContainerColor = (Color)value;
            return;
         case 33:
            ((DateTimePickerColorOverrides)target).periodSelectorSelectedContentColor = (Color)value;
            return;
         case 34:
            ((DateTimePickerColorOverrides)target).periodSelectorContentColor = (Color)value;
            return;
         case 35:
            ((DateTimePickerColorOverrides)target).periodSelectorUnselectedContentColor = (Color)value;
            return;
         case 36:
            ((DateTimePickerColorOverrides)target).timeSelectorSelectedContainerColor = (Color)value;
            // Index 36 starts the time selector range, 36 to 41, which ends the valid indices.
            return;
         case 37:
            ((DateTimePickerColorOverrides)target).timeSelectorContainerColor = (Color)value;
            return;
         case 38:
            ((DateTimePickerColorOverrides)target).timeSelectorUnselectedContainerColor = (Color)value;
            return;
         case 39:
            ((DateTimePickerColorOverrides)target).timeSelectorSelectedContentColor = (Color)value;
            return;
         case 40:
            ((DateTimePickerColorOverrides)target).timeSelectorContentColor = (Color)value;
            return;
         case 41:
            ((DateTimePickerColorOverrides)target).timeSelectorUnselectedContentColor = (Color)value;
            return;
         default:
            // An out-of-range index writes nothing and is reported through ErrorReporter.fail with
            // the index as text. If that call returns, the method ends with target unchanged.
            ErrorReporter.fail(String.valueOf(index));
      }
   }
}
