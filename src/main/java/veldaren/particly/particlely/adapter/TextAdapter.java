/*
 * Renders the shared VideoMaking.textArray as editable rows and keeps every edit in the JSON entry
 * it was read from. onBindViewHolder reads an entry's "type" to show either the typed field or the
 * tappable date/time label, and attaches keyboard listeners only to number rows. Tapping the label
 * opens a date picker or, when "is_time" is set, a 24-hour time picker. Both pickers write their
 * numeric fields into the entry and put the shown text on the label. A TextWatcher in each holder
 * then copies whatever text a row shows into the entry's "value", so the array, not the views,
 * holds the state.
 */
package veldaren.particly.particlely.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.activity.VideoMaking;

/**
 * Binds each entry of the shared VideoMaking.textArray to one row. An entry's "type" picks the
 * editor: "text", "counter" or "date". Picker results are written back into the same JSON object.
 */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the only view type getItemViewType reports, so the switch in onBindViewHolder always
     * takes its first case.
     */
    private static final int DEFAULT_VIEW_TYPE = 1;
    public Activity activity;
    /**
     * Held in a field so the OK button's listener can read the picker's current year, month and
     * day back out of the dialog. Each SelectDate call replaces it.
     */
    private DatePickerDialog dDatePickerDialog;
    public boolean is_time =false;
    /**
     * Shared by all rows. Each bind sets it from the entry's "type" (0 text, 1 counter, 2 date),
     * and the same bind reads it right after to decide whether the counter listeners are attached.
     * An entry whose type matches none of the three keeps the value left by the previous bind.
     */
    int  type = -1;



    public TextAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, which holds both editors; onBindViewHolder hides
        // whichever one the entry does not use.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_text_pickers, parent, false);
        return new CustomViewHolder(convertView);
    }

    /**
     * toggleSoftInput toggles rather than shows, so if the soft keyboard is already up this call
     * hides it.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }
  /**
   * Called when a counter field loses focus. Like showKeyboard, it toggles the keyboard state
   * rather than forcing it closed.
   */
  public void closeKeyboard(){
      InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

  }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case DEFAULT_VIEW_TYPE:
                CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                try {
                    // Each branch reads the entry again. A missing "type" key throws
                    // JSONException, which also skips the value and label setup below for this
                    // row.
                    if (VideoMaking.textArray.getJSONObject(position).getString("type").equals("text")) {
                        type = 0;
                        customViewHolder.date_time.setVisibility(View.GONE);
                        customViewHolder.et_name.setVisibility(View.VISIBLE);
                        customViewHolder.et_name.setInputType(InputType.TYPE_CLASS_TEXT);

                    } else if (VideoMaking.textArray.getJSONObject(position).getString("type").equals("counter")) {
                        customViewHolder.date_time.setVisibility(View.GONE);
                        customViewHolder.et_name.setVisibility(View.VISIBLE);
                        customViewHolder.et_name.setInputType(InputType.TYPE_CLASS_NUMBER);
                        type = 1;

                    } else if (VideoMaking.textArray.getJSONObject(position).getString("type").equals("date")) {
                        customViewHolder.date_time.setVisibility(View.VISIBLE);
                        // Date rows show only the label, which opens a picker on tap instead of
                        // taking typed input.
                        customViewHolder.et_name.setVisibility(View.GONE);
                        type = 2;

                    }

                    // Both views get the same stored value even though one is hidden. Each setText
                    // fires the holder's TextWatcher, which writes that same text straight back
                    // into "value".
                    customViewHolder.et_name.setText(VideoMaking.textArray.getJSONObject(position).optString("value"));
                    customViewHolder.date_time.setText(VideoMaking.textArray.getJSONObject(position).optString("value"));
                    // til_name shows the entry's "label"; optString returns an empty string when
                    // the key is absent.
                    customViewHolder.til_name.setText(VideoMaking.textArray.getJSONObject(position).optString("label"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Holders are recycled between rows, so a non-counter bind must clear the
                // listeners that a counter bind attached; the else branch does this.
                if (type == 1) {
                    customViewHolder.et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                            {
                                // Returning true consumes the IME "Go" action. Any other action
                                // returns false so the default handling runs.
                                if (actionId == EditorInfo.IME_ACTION_GO) {
                                    showKeyboard();
                                    return true;
                                }
                                return false;
                            }
                        }
                    });
                    customViewHolder.et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                                // Shows it (a toggle would hide a keyboard that is already up).
                                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                            }
                            if(!hasFocus){

                                closeKeyboard();
                            }
                        }
                    });
                } else {
                    customViewHolder.et_name.setOnEditorActionListener(null);
                    customViewHolder.et_name.setOnFocusChangeListener(null);
                }

                // A fresh listener is set on every bind, replacing the previous one. The bound
                // position is captured, and picker results are written to the entry at that index.
                customViewHolder.date_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // When is_time is set, the time picker opens; otherwise the date picker.
                            if (VideoMaking.textArray.getJSONObject(position).optBoolean("is_time")) {
                                OpenTimePicker(customViewHolder.date_time, position);
                            } else {
                                // The entry's "format" is a SimpleDateFormat pattern, used only
                                // for the text shown after OK.
                                SelectDate(customViewHolder.date_time, VideoMaking.textArray.getJSONObject(position).optString("format"), position);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker preset from the entry. On OK it stores the picked day, 1-based month and
     * year as numbers in the entry and shows the date formatted with the given pattern.
     */
    public void SelectDate(TextView date_text, String format, int position) throws ParseException {
        Calendar cal = Calendar.getInstance();
        int year = 0, month = 0, date = 0;
        try {
            // A non-empty "replaced_value" marks that a date was stored before. Only then are
            // "year", "month" and "date" read, so they must hold integer values.
            if (!VideoMaking.textArray.getJSONObject(position).optString("replaced_value").equalsIgnoreCase("")) {
                year = Integer.parseInt(VideoMaking.textArray.getJSONObject(position).optString("year"));
                // Stored 1-based; the dialog counts months from 0.
                month = Integer.parseInt(VideoMaking.textArray.getJSONObject(position).optString("month")) - 1;
                date = Integer.parseInt(VideoMaking.textArray.getJSONObject(position).optString("date"));

            } else {
                // Otherwise the picker opens on today's date from the device calendar.
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                date = cal.get(Calendar.DAY_OF_MONTH);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The date-set listener is null; the positive button set below replaces the default
            // one and reads the picker directly.
            dDatePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar, null, year, month, date);

            dDatePickerDialog.setCancelable(true);
            dDatePickerDialog.setCanceledOnTouchOutside(true);

            dDatePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    int year = dDatePickerDialog.getDatePicker().getYear();
                    // DatePicker months are 0-based, so the +1 gives the calendar month for
                    // storing and display. Picking the third month gives 2 + 1 = 3.
                    int month = dDatePickerDialog.getDatePicker().getMonth() + 1;
                    int day = dDatePickerDialog.getDatePicker().getDayOfMonth();

                    String day_string;
                    // Zero-pads to two digits for the yyyy-MM-dd string: day 5 becomes "05", and
                    // day 12 stays "12".
                    if (day > 9) {
                        day_string = day + "";
                    } else {
                        day_string = "0" + day;
                    }
                    String month_String;
                    if (month >= 9) {
                        month_String = month + "";
                    } else {
                        month_String = "0" + month;
                    }
                    String selectedDate = year + "-" + month_String + "-" + day_string;
                    try {
                        // Stored as ints under the same keys SelectDate reads on the next open.
                        // Month is 1-based here, matching the -1 applied when it is read back.
                        VideoMaking.textArray.getJSONObject(position).put("date", day);
                        VideoMaking.textArray.getJSONObject(position).put("month", month);
                        VideoMaking.textArray.getJSONObject(position).put("year", year);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The built string is parsed back into a Date only so it can be reformatted
                    // with the entry's own pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = null;
                    try {
                        d = sdf.parse(selectedDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);

                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    // Locale.getDefault() makes month and day names follow the device language.
                    // Setting the label also fires the holder's watcher, so this formatted string
                    // becomes the entry's "value".
                    SimpleDateFormat displayFormat = new SimpleDateFormat(format, Locale.getDefault());
                    date_text.setText(displayFormat.format(cal.getTime()));
                }
            });
            // Cancel only closes the dialog; the entry and the label keep their previous values.
            dDatePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dDatePickerDialog.dismiss();
                }
            });
            dDatePickerDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Opens a 24-hour time picker preset from the entry's stored "hour" and "minutes". On set it
     * writes both back as ints and shows the time on the label.
     */
    public void OpenTimePicker(TextView date_text, int position) {
        Calendar cal = Calendar.getInstance();
        int hour = 0, minute = 0;
        try {
            // A stored hour of "0" counts as no time set, so the picker starts at the current
            // time. A time saved at hour 0 therefore also reopens at the current time.
            if (!VideoMaking.textArray.getJSONObject(position).optString("hour").equalsIgnoreCase("0")) {
                hour = Integer.parseInt(VideoMaking.textArray.getJSONObject(position).optString("hour"));
                minute = Integer.parseInt(VideoMaking.textArray.getJSONObject(position).optString("minutes"));
            } else {
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        String hour;
                        String minutes;
                        // Pads each part to two digits: hour 7 and minute 5 give "07:05:00". The
                        // seconds are always "00".
                        if (hourOfDay > 9) {
                            hour = "" + hourOfDay;
                        } else {
                            hour = "0" + hourOfDay;
                        }
                        if (minute > 9) {
                            minutes = "" + minute;
                        } else {
                            minutes = "0" + minute;
                        }
                        String selectedDate = hour + ":" + minutes + ":" + "00";
                        // Through the holder's watcher, this label text becomes the entry's
                        // "value", next to the numeric "hour" and "minutes" saved below.
                        date_text.setText(selectedDate);
                        try {
                            VideoMaking.textArray.getJSONObject(position).put("hour", hourOfDay);
                            VideoMaking.textArray.getJSONObject(position).put("minutes", minute);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, hour, minute, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    @Override
    public int getItemCount() {
        // There is one row per entry of the shared array, so the array must exist before the
        // RecyclerView asks for a count.
        return VideoMaking.textArray.length();
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }


    /**
     * Holds both editors plus the label view. The same TextWatcher is added to both editors, so
     * whichever one is visible saves into the entry.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        EditText et_name;
        TextView date_time;
        TextView til_name;
        boolean isTime = false;

        CustomViewHolder(View view) {
            super(view);
            et_name = view.findViewById(R.id.et_name);
            date_time = view.findViewById(R.id.editText1);
            til_name = view.findViewById(R.id.til_name);
            // What is typed or picked goes into the entry's "value", so it outlives the row's view.
            TextWatcher keepValue = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        // Skips the write while the holder is not bound to a row, when
                        // getAdapterPosition returns NO_POSITION.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            VideoMaking.textArray.getJSONObject(getAdapterPosition()).put("value", s.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            et_name.addTextChangedListener(keepValue);
            date_time.addTextChangedListener(keepValue);
        }
    }
}
