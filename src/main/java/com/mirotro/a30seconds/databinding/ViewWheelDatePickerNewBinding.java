package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.itheima.wheelpicker.widgets.WheelYearPicker;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.view.date.WheelDaysPicker;
import com.mirotro.a30seconds.view.date.WheelMonthsPicker;

/**
 * A view binding class for the layout {@code view_wheel_date_picker_new.xml}.
 */
public final class ViewWheelDatePickerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelDaysPicker wheelDatePickerDay;

  @NonNull
  public final WheelMonthsPicker wheelDatePickerMonth;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  /**
   * Each picker has its own type. bind() passes them in only after all three were found.
   */
  private ViewWheelDatePickerNewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDaysPicker wheelDatePickerDay,
      @NonNull WheelMonthsPicker wheelDatePickerMonth,
      @NonNull WheelYearPicker wheelDatePickerYear) {
    this.rootView = rootView;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerYear = wheelDatePickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewWheelDatePickerNewBinding} without a parent.
   */
  @NonNull
  public static ViewWheelDatePickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewWheelDatePickerNewBinding} from the layout {@code view_wheel_date_picker_new.xml}.
   *
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent   The parent ViewGroup of the binding's root view.
   * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent view group. If true, the inflated view will be automatically added to the passed {@code parent}.
   * @return The newly created binding.
   */
  @NonNull
  public static ViewWheelDatePickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the LinearLayout from the layout and not parent.
    // The parent's layout params still apply.
    View root = inflater.inflate(R.layout.view_wheel_date_picker_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root view to a new {@link ViewWheelDatePickerNewBinding}.
   */
  @NonNull
  public static ViewWheelDatePickerNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups go day, then month, then year. The first id that is absent is the one
      // reported.
      id = R.id.wheel_date_picker_day;
      WheelDaysPicker wheelDatePickerDay = rootView.findViewById(id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      // If the view with this id is of another class, the assignment throws ClassCastException
      // rather than the missing-view message.
      WheelMonthsPicker wheelDatePickerMonth = rootView.findViewById(id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker wheelDatePickerYear = rootView.findViewById(id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups. A root of another type fails here with
      // ClassCastException.
      return new ViewWheelDatePickerNewBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerMonth, wheelDatePickerYear);
    }
    // The message carries a full name such as "com.mirotro.a30seconds:id/wheel_date_picker_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
