/*
 * Holds references to the views of the statistics screen in R.layout.fragment_statistics: count,
 * time, date and average text views, two AAChartView charts, a radio group, setting and left/right
 * image buttons, and a SwipeRefreshLayout. The lookups run inside inflate itself, with no separate
 * bind method, so an instance comes only from inflate or the public constructor. Every looked-up
 * id must be present, even when its view is not kept as a field, and a missing one aborts with
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talmedex.simpletomato.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class StatisticsFragmentBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull TextView completeCountTv;

  public final @NonNull TextView completeTimeTv;

  public final @NonNull TextView completeTitle;

  public final @NonNull TextView dateTv;

  public final @NonNull AAChartView lineChartView;

  public final @NonNull AAChartView pieChartView;

  public final @NonNull TextView statAverageTv;

  public final @NonNull RadioGroup statRadioGroup;

  public final @NonNull ImageButton statSettingButton;

  public final @NonNull SwipeRefreshLayout statRefreshLayout;

  public final @NonNull ImageButton timeLeftButton;

  public final @NonNull ImageButton timeRightButton;

  /**
   * Receives every looked-up view but stores only the root and the twelve views declared as
   * fields; the radio buttons, statBg1, countTv, the two title views and timeTv are taken as
   * arguments without being stored.
   */
  public StatisticsFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull TextView completeCountTv, @NonNull TextView completeTimeTv,
      @NonNull TextView completeTitle, @NonNull TextView countTv, @NonNull TextView dateTv,
      @NonNull AAChartView lineChartView,
      @NonNull AAChartView pieChartView, @NonNull TextView statAverageTv, @NonNull View statBg1,
      @NonNull RadioButton statDayRbtn, @NonNull RadioButton statMonthRbtn,
      @NonNull RadioGroup statRadioGroup, @NonNull ImageButton statSettingButton,
      @NonNull SwipeRefreshLayout statRefreshLayout, @NonNull TextView statTitleBar,
      @NonNull TextView statTitleText, @NonNull RadioButton statYearRbtn,
      @NonNull ImageButton timeLeftButton, @NonNull ImageButton timeRightButton,
      @NonNull TextView timeTv) {
    this.root = root;
    this.completeCountTv = completeCountTv;
    this.completeTimeTv = completeTimeTv;
    this.completeTitle = completeTitle;
    this.dateTv = dateTv;
    this.lineChartView = lineChartView;
    this.pieChartView = pieChartView;
    this.statAverageTv = statAverageTv;
    this.statRadioGroup = statRadioGroup;
    this.statSettingButton = statSettingButton;
    this.statRefreshLayout = statRefreshLayout;
    this.timeLeftButton = timeLeftButton;
    this.timeRightButton = timeRightButton;
  }

  @Override
  public @NonNull View getRoot() {
    return root;
  }

  public static @NonNull StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is called with attach false so that
   * it returns the layout root, not parent, which the final ConstraintLayout cast relies on;
   * parent still lends its layout params.
   */
  public static @NonNull StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // The view joins parent before any lookup, so a missing id throws after the view is already
    // attached.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each step stores the id before its lookup, and a null result breaks out of the block with id
    // left on that view. Because the lookups run in a fixed order, if both date_tv and time_tv
    // were absent the message would name date_tv.
    missingId: {
      id = R.id.complete_count_tv;
      TextView completeCountTv = rootView.findViewById(id);
      if (completeCountTv == null) {
        break missingId;
      }

      id = R.id.complete_time_tv;
      TextView completeTimeTv = rootView.findViewById(id);
      if (completeTimeTv == null) {
        break missingId;
      }

      id = R.id.complete_title;
      TextView completeTitle = rootView.findViewById(id);
      if (completeTitle == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line_chart_view;
      AAChartView lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.pie_chart_view;
      AAChartView pieChartView = rootView.findViewById(id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.stat_average_tv;
      TextView statAverageTv = rootView.findViewById(id);
      if (statAverageTv == null) {
        break missingId;
      }

      id = R.id.stat_bg1;
      View statBg1 = rootView.findViewById(id);
      if (statBg1 == null) {
        break missingId;
      }

      id = R.id.stat_day_rbtn;
      RadioButton statDayRbtn = rootView.findViewById(id);
      if (statDayRbtn == null) {
        break missingId;
      }

      id = R.id.stat_month_rbtn;
      RadioButton statMonthRbtn = rootView.findViewById(id);
      if (statMonthRbtn == null) {
        break missingId;
      }

      id = R.id.stat_rg;
      RadioGroup statRadioGroup = rootView.findViewById(id);
      if (statRadioGroup == null) {
        break missingId;
      }

      id = R.id.stat_setting_ibtn;
      ImageButton statSettingButton = rootView.findViewById(id);
      if (statSettingButton == null) {
        break missingId;
      }

      id = R.id.stat_srl;
      SwipeRefreshLayout statRefreshLayout = rootView.findViewById(id);
      if (statRefreshLayout == null) {
        break missingId;
      }

      // statTitle and stat_title are two separate ids, and both are required.
      id = R.id.statTitle;
      TextView statTitleBar = rootView.findViewById(id);
      if (statTitleBar == null) {
        break missingId;
      }

      id = R.id.stat_title;
      TextView statTitleText = rootView.findViewById(id);
      if (statTitleText == null) {
        break missingId;
      }

      id = R.id.stat_year_rbtn;
      RadioButton statYearRbtn = rootView.findViewById(id);
      if (statYearRbtn == null) {
        break missingId;
      }

      id = R.id.time_left_btn;
      ImageButton timeLeftButton = rootView.findViewById(id);
      if (timeLeftButton == null) {
        break missingId;
      }

      id = R.id.time_right_btn;
      ImageButton timeRightButton = rootView.findViewById(id);
      if (timeRightButton == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new StatisticsFragmentBinding((ConstraintLayout) rootView, completeCountTv,
          completeTimeTv, completeTitle, countTv, dateTv, lineChartView, pieChartView,
          statAverageTv, statBg1, statDayRbtn, statMonthRbtn, statRadioGroup, statSettingButton,
          statRefreshLayout, statTitleBar, statTitleText, statYearRbtn, timeLeftButton,
          timeRightButton, timeTv);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
